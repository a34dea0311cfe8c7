/*
 * Shows one page of the chat bottom toolbar as a four-column grid of tool items and reports a
 * tapped item to the FunctionView.OnFunctionClickListener given at construction.
 */
package com.mimeno.common.library.chat.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.adapter.FunctionAdapter;
import com.mimeno.common.library.chat.entity.ImChatBottomToolBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FunctionPageView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {

    private List<ImChatBottomToolBean> items;
    private boolean editable;
    private FunctionAdapter adapter;
    private FunctionView.OnFunctionClickListener listener;

    public FunctionPageView(@NonNull Context context) {
        // The one-argument constructor gives an empty, non-editable page with no listener, so taps
        // on it do nothing.
        this(context, new ArrayList<>(), false, null);
    }

    public FunctionPageView(@NonNull Context context, List<ImChatBottomToolBean> items, boolean editable, FunctionView.OnFunctionClickListener listener) {
        super(context);
        this.items = items;
        this.editable = editable;
        this.listener = listener;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_im_fragment_function, this, true);
        RecyclerView recyclerView = findViewById(ResourceIds.Id.mimeno_im_rv_function);
        recyclerView.setLayoutManager(RecyclerLayoutFactory.createGridLayoutManager(getContext(), 4));
        // The item list and the editable flag go straight to FunctionAdapter, which draws the
        // cells.
        adapter = new FunctionAdapter(items, editable);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter ba, View view, int position) {
        // A tap is ignored when no listener was supplied.
        if (listener == null || adapter == null) {
            return;
        }
        ImChatBottomToolBean item = adapter.getItem(position);
        // Only a null item is skipped, so the empty placeholder beans that FunctionView pads onto
        // a short last page are still reported when tapped.
        if (item != null) {
            listener.onFunctionClick(item);
        }
    }
}
