/*
 * Shows a module's hot activities as a horizontal row of images. Tapping one opens its web page
 * with the activity name as the title. setData hands the activity list to the adapter, whose
 * holders load each image from a URL resolved by CdnUrlUtils and receive clicks through
 * BaseViewHolder2. Layout manager, adapter and spacing are set up in the constructors, so setData
 * can be called right after creation.
 */
package com.mimeno.app.market.myview.choiceness;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;

import java.util.List;

/**
 * Description 热门活动
 */

public class HotActView extends LinearLayout {
    private Context context;
    private View rootView;
    private RecyclerView recyclerView;
    private HotActAdapter adapter;

    public HotActView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HotActView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HotActView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(
                com.mimeno.res.AppResources.Layout2.mimeno_game_home_item_type_hot_act, this);

        setupRecyclerView();
        setupListeners();
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(com.mimeno.res.AppResources.Id.mimeno_game_home_item_type_hot_act_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new HotActAdapter(this.context);
        recyclerView.setAdapter(adapter);
        // Arguments run left, right, top, bottom, so each item gets 5dp left, 0 right, and 5dp
        // above and below. With no right offset, the left offset alone separates neighbours.
        recyclerView.addItemDecoration(new HotActItemDecoration(
                DensityUtil.dpToPx(getContext(), 5),
                0,
                DensityUtil.dpToPx(getContext(), 5),
                DensityUtil.dpToPx(getContext(), 5)
        ));

    }

    public void setData(GameModeuleListSC.DataBean data) {
        // data must be non-null. A null or empty activityList is ignored, leaving earlier items on
        // screen.
        if (data.activityList != null && !data.activityList.isEmpty()) {
            adapter.setItems(data.activityList);
        }
    }

    private void setupListeners() {
    }


    private class HotActAdapter extends RecyclerView.Adapter {
        private LayoutInflater inflater;
        private List<GameModeuleListSC.DataBean.HotActBean> items;

        public HotActAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setItems(List<GameModeuleListSC.DataBean.HotActBean> lst) {
            items = lst;
            notifyDataSetChanged();
        }

        public HotActViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item root's XML layout parameters are not applied.
            View v = inflater.inflate(com.mimeno.res.AppResources.Layout2.mimeno_item_game_hot_act, null);
            return new HotActViewHolder(v);
        }

        public void bindItemViewHolder(HotActViewHolder holder, int position) {
            // items is non-null whenever getItemCount is above 0, so binding never sees a null
            // list.
            holder.bindHotAct(items.get(position));
        }

        @Override
        public int getItemCount() {
            // 0 before setItems is first called.
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((HotActViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }

    protected class HotActViewHolder extends BaseViewHolder2 {
        private ImageView imageView;

        public HotActViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onInitializeView() {
            imageView = (ImageView) findViewById(com.mimeno.res.AppResources.Id.mimeno_item_game_hot_act_img);
            // Sizes each activity image with the small preset of ViewSizeUtils.
            ViewSizeUtils.applySmallSize(imageView.getContext(), imageView);
        }

        public void bindHotAct(GameModeuleListSC.DataBean.HotActBean data) {
            // Calls the base class's setData; this class's own override calls bindHotAct, so
            // calling it here would recurse.
            super.setData(data);

            ImageLoaderUtil.displayWithLoading(HotActView.this.context, CdnUrlUtils.resolveUrl(data.img_url), imageView, true);
        }

        public void handleItemClick(GameModeuleListSC.DataBean.HotActBean data) {
            // Opens the activity's web_url, passing the game id turned into text by string
            // concatenation and activity_name as the page title.
            ActivityNavigator.getInstance().forwardToCommonWithTitle(HotActView.this.getContext(), data.web_url, data.game_id + "", data.activity_name);
        }

        @Override
        public void onItemViewClick(Object data) {
            handleItemClick((GameModeuleListSC.DataBean.HotActBean) data);
        }

        @Override
        public void setData(Object data) {
            // Entry point for an untyped item; it casts the item and binds it the same way
            // bindHotAct does.
            bindHotAct((GameModeuleListSC.DataBean.HotActBean) data);
        }
    }

    private class HotActItemDecoration extends RecyclerView.ItemDecoration {
        int left, top, bottom, right;

        public HotActItemDecoration(int left, int right, int top, int bottom) {
            // Fields are stored by name rather than by argument position, so callers must pass
            // left, right, top, bottom in that order.
            this.left = left;
            this.right = right;
            this.bottom = bottom;
            this.top = top;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Sets all four sides on every call, with the same values for every item.
            outRect.left = left;
            outRect.top = top;
            outRect.bottom = bottom;
            outRect.right = right;
        }
    }
}
