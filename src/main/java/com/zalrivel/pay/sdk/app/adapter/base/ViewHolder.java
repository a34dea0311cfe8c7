package com.zalrivel.pay.sdk.app.adapter.base;

import android.view.View;

/**
 * Binds one list row to its item; BaseListAdapter keeps it in the row's tag.
 */
public abstract class ViewHolder<T> {
    public abstract void bind(View convertView, int position, T item);
}
