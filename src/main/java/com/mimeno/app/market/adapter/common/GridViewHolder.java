package com.mimeno.app.market.adapter.common;

import android.content.Context;
import android.view.ViewGroup;

/**
 * GridAdapter 的网格项持有者
 */
public class GridViewHolder extends CommonViewHolder {

    public GridViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }
}
