package com.mimeno.app.market.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

/**
 * BaseListAdapter 的列表项持有者
 */
public class AdapterHelper extends ViewHolder {

    public AdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }
}
