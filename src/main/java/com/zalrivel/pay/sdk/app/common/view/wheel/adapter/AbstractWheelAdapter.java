/*
 * Builds item views for a wheel-style picker: getView reuses a cached view or creates one through
 * createView, finds its label with getTextView and fills it from the subclass's getItemText.
 * Resource id -1 means a bare TextView created from context, and such views are also styled by
 * configureTextView. Resource id 0 means no view. Subclasses must set context before views are
 * requested, and also inflater if they use a real layout resource.
 */
package com.zalrivel.pay.sdk.app.common.view.wheel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 *
 * 实现最基本的列表的样式的内容
 *
 */
public abstract class AbstractWheelAdapter extends WheelViewAdapter {

	/**
	 * Both start at zero, which configureTextView treats as "keep the TextView's own color or
	 * size".
	 */
	private int itemTextSize;
	private int itemTextColor;

	/**
	 * 布局加装的类
	 */
	protected LayoutInflater inflater;

    /**
     * itemResourceId - Item布局资源
     * itemTextResourceId - 标签的ID
     * emptyItemResourceId - 当Item为null时的布局值
     */
	protected int itemResourceId;
	protected int itemTextResourceId;
	protected int emptyItemResourceId;

    protected Context context;

	/**
	 * @see WheelViewAdapter#getView(int, View, ViewGroup)
	 */
	@Override
	public View getView(int index, View cachedView, ViewGroup parent) {
		// An index out of range gets null instead of a view.
		if (index >= 0 && index < getItemsCount()) {
			View view = cachedView;
			TextView textView;
			if (view == null) {
				view = createView(itemResourceId, parent);
			}
			// With itemTextResourceId 0 the root view itself must be the TextView; a root of
			// another type gives null here and the text is left unset.
			textView = getTextView(view, itemTextResourceId);
			if (null != textView) {
				CharSequence text = getItemText(index);
				if (text == null) {
					text = "";
				}
				textView.setText(text);

				// -1 means the item is a plain TextView that is styled here
				if (itemResourceId == -1) {
					configureTextView(textView);
				}

			}
			return view;
		}
		return null;
	}

	/**
	 * Maps a resource id to a view: 0 gives null, -1 gives a new TextView, and any other value is
	 * inflated without being attached to parent, so the caller adds it.
	 */
	public View createView(int itemResource, ViewGroup parent) {
		switch (itemResource) {
		case 0:
			return null;
		case -1:
			return new TextView(context);
		}
		return inflater.inflate(itemResource, parent, false);
	}

	/**
	 * @see WheelViewAdapter#getEmptyView(View, ViewGroup)
	 */
	@Override
	public View getEmptyView(View cachedView, ViewGroup parent) {
		View view = cachedView;
		if (view == null) {
			view = createView(emptyItemResourceId, parent);
		}
		if (emptyItemResourceId == -1 && view instanceof TextView) {
			configureTextView((TextView) view);
		}

		return view;
	}

    /**
     * 获取text视图
     * @param view -
     * @param textResource -
     * @return -
     */
	public TextView getTextView(View view, int textResource) {
		TextView text = null;
		try {
			// If findViewById returns a view that is not a TextView, the cast fails and is
			// rethrown as IllegalStateException.
			if (textResource == 0 && view instanceof TextView) {
				text = (TextView) view;
			} else if (textResource != 0) {
				text = (TextView) view.findViewById(textResource);
			}
		} catch (ClassCastException e) {
			Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
			throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
		}
		return text;
	}

    /**
     * 获取Item Text
     * @param index -
     * @return -
     */
	protected abstract CharSequence getItemText(int index);

    /**
     * 配置TextView
     * @param view -
     */
	protected void configureTextView(TextView view) {
		// Example: itemTextSize 18 becomes setTextSize(18) in scaled pixels, while 0 keeps the
		// default. Padding below is 20 pixels above and below the text.
		if (itemTextColor != 0) {
			view.setTextColor(itemTextColor);
		}
        view.setGravity(Gravity.CENTER);
		if (itemTextSize > 0) {
			view.setTextSize(itemTextSize);
		}
		view.setEllipsize(TextUtils.TruncateAt.END);
		view.setLines(1);
		view.setPadding(0, 20, 0, 20);
	}
}
