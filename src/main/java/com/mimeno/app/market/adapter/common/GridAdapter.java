package com.mimeno.app.market.adapter.common;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.List;

/**
 * 网格的通用适配器，网格项持有者为 GridViewHolder
 */
public class GridAdapter<T> extends CommonAdapter<T> {

    public GridAdapter(Activity activity, AbsListView gridView, int itemLayoutId) {
        super(activity, gridView, itemLayoutId);
    }

    public GridAdapter(Activity activity, AbsListView gridView, int itemLayoutId, List<T> data) {
        super(activity, gridView, itemLayoutId, data);
    }

    @Override
    protected CommonViewHolder createHolder(ViewGroup parent, int position) {
        return new GridViewHolder(getActivity(), parent, itemLayoutId, position);
    }

    @Override
    protected void convert(CommonViewHolder holder, T item, int position) {
        convert((GridViewHolder) holder, item, position);
    }

    protected void convert(GridViewHolder holder, T item, int position) {
        convert((ViewHolder) holder, item, position);
    }
}
