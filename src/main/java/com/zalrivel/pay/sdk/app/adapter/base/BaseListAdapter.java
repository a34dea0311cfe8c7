/*
 * A generic list adapter that keeps its items in its own list. It inflates a row from the
 * subclass's layout only when the list view offers no recycled row, and stores the subclass's
 * ViewHolder in the row's tag so recycled rows reuse it. Subclasses supply only getLayoutId and
 * createViewHolder; setItems replaces the contents and asks the list to redraw.
 */
package com.zalrivel.pay.sdk.app.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	public Context context;
	public LayoutInflater inflater;
	protected List<T> items;
	private final Object lock = new Object();

	public BaseListAdapter(Context context) {
		init(context,new ArrayList<T>());
	}

	private void init(Context context, List<T> items) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	/**
	 * @return 返回item文件的资源ID
	 */
	public abstract int getLayoutId();

	public abstract ViewHolder<T> createViewHolder(int position,
			View convertView);

	public void setItems(List<T> items) {
		 synchronized (lock) {
			 if(this.items == null){
				 this.items = new ArrayList<T>();
			 }
		 	this.items.clear();
		 	// Copies the caller's elements into the adapter's own list rather than keeping a
		 	// reference to the caller's list; a null argument makes addAll throw.
		 	this.items.addAll(items);
		 }
		 notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (items != null ? items.size() : 0);
	}

	@Override
	public T getItem(int position) {
		// An index out of range is caught and yields null instead of an exception.
		try {
			return items != null ? items.get(position) : null;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder<T> viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(getLayoutId(), null);
			viewHolder = createViewHolder(position, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder<T>) convertView.getTag();
		}

		viewHolder.bind(convertView, position, getItem(position));

		return convertView;
	}
}
