/*
 * Wheel adapter over a fixed array: each element is shown in a styled bare TextView whose text is
 * the element's string form followed by label. The item count is the array length, so items must
 * be non-null.
 */
package com.zalrivel.pay.sdk.app.common.view.wheel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The simple Array wheel adapter
 *
 * @param <T>
 *            the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelAdapter {

	// items
	private T items[];
	/**
	 * Appended after each item's text in getView; it starts empty, so the text is unchanged by
	 * default.
	 */
	private String label = "";

	/**
	 * Each item is shown as a plain TextView (resource -1) built from context.
	 */
	public ArrayWheelAdapter(Context context, T items[]) {
		this.context = context;
		this.items = items;
		itemResourceId = -1;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getView(int index, View cachedView, ViewGroup parent) {
		if (index >= 0 && index < getItemsCount()) {
			View view = cachedView;
			TextView textView;
			if (view == null) {
				view = createView(itemResourceId, parent);
			}
			textView = getTextView(view, itemTextResourceId);
			if (null != textView) {
				CharSequence text = getItemText(index);
				if (text == null) {
					text = "";
				}
				// Text and label are joined as strings, so any styling spans on a CharSequence
				// item are lost in the displayed text.
				textView.setText(text + label);

				if (itemResourceId == -1) {
					configureTextView(textView);
				}
			}
			return view;
		}
		return null;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < items.length) {
			T item = items[index];
			// CharSequence items are returned as they are, keeping their spans; other items use
			// toString, so elements must be non-null.
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return item.toString();
		}
		return null;
	}
}
