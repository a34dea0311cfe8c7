package com.zalrivel.pay.sdk.app.common.view.wheel.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a wheel view: how many, the view of each, and the view shown where there is none.
 */
public abstract class WheelViewAdapter {
	public abstract int getItemsCount();

	public abstract View getView(int index, View convertView, ViewGroup parent);

	public abstract View getEmptyView(View convertView, ViewGroup parent);
}
