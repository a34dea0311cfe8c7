package com.mimeno.app.market.adapter.common;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 列表项的视图持有者：与 adapter.base.ViewHolder 是同一个类，这个包的列表用这个名字
 */
public class ViewHolder extends com.mimeno.app.market.adapter.base.ViewHolder {

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
    }
}
