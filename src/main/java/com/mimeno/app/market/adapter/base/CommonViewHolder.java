package com.mimeno.app.market.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

/**
 * CommonAdapter 的列表项持有者
 */
public class CommonViewHolder extends AdapterHelper {

    public CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }
}
