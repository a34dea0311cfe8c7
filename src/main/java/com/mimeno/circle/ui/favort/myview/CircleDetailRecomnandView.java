/*
 * Shows a vertical list of recommended circle items and a search icon. Construction inflates the
 * layout, gives the list a linear layout manager and creates the adapter without attaching it.
 * setData supplies the items, attaches the adapter and installs an item-click handler. That
 * handler records this view's source id on the shared DynamicDetailAdParams instance and opens the
 * tapped item's dynamic detail page. The search icon opens search through a click guard that drops
 * taps coming too quickly.
 */
package com.mimeno.circle.ui.favort.myview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.DynamicDetailAdParams;
import com.mimeno.circle.ui.favort.adapter.RecommandAdapter;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.util.PageRouter;

import java.util.List;

public class CircleDetailRecomnandView extends LinearLayout {

    /**
     * Context kept from the constructor for PageRouter calls made from click handlers.
     */
    private Context context;

    private RecommandAdapter adapter;

    private List<CircleTabItem> items;

    private String sourceId;

    private RefreshRecyclerView recyclerView;
    private ImageView imageView;

    public CircleDetailRecomnandView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CircleDetailRecomnandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CircleDetailRecomnandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(CircleResources.Layout2.mimeno_circle_detail_recomnand, this);
        bindView();
        bindEvent();
    }

    private void bindView() {
        recyclerView = (RefreshRecyclerView) findViewById(CircleResources.Id.recommand_info);
        imageView = (ImageView) findViewById(CircleResources.Id.mimeno_circle_bottom_search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is only attached in setData, so the list stays empty until setData is
        // called.
        adapter = new RecommandAdapter();
    }

    private void bindEvent() {

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickGuard reports as a fast click within the 5000 window is ignored
                // instead of opening search again.
                if (!ClickGuard.isFastClick(5000)) {
                    PageRouter.openSearch(context,6,"","content");
                }
            }
        });
    }

    /**
     * Each call replaces the items and source id, re-attaches the adapter and installs a new click
     * listener, so calling it again swaps the content in place.
     */
    public void setData(String sourceId, List<CircleTabItem> items) {
        this.sourceId = sourceId;
        this.items = items;
        adapter.setNewData(this.items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up through the field adapter. A null item means nothing is opened
                // for that tap.
                CircleTabItem circleTabItem = CircleDetailRecomnandView.this.adapter.getItem(position);
                if (circleTabItem != null) {
                    // The source id is set before navigation, so it is already stored when
                    // openDynamicDetail runs.
                    DynamicDetailAdParams.getInstance().setFromContentSource(CircleDetailRecomnandView.this.sourceId);
                    PageRouter.openDynamicDetail(context,String.valueOf(circleTabItem.id));
                }
            }
        });
    }
}
