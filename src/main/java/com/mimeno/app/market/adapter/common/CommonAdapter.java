package com.mimeno.app.market.adapter.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 的通用适配器：一种布局，数据为列表，子类在 convert 中填充列表项
 */
public class CommonAdapter<T> extends BaseAdapter {
    protected final Activity activity;
    protected final AbsListView listView;
    protected final int itemLayoutId;
    public List<T> data;

    public CommonAdapter(Activity activity, AbsListView listView, int itemLayoutId) {
        this(activity, listView, itemLayoutId, null);
    }

    public CommonAdapter(Activity activity, AbsListView listView, int itemLayoutId, List<T> data) {
        this.activity = activity;
        this.listView = listView;
        this.itemLayoutId = itemLayoutId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public Activity getActivity() {
        return activity;
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> items) {
        data.clear();
        addAll(items);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof CommonViewHolder) {
            holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
        } else {
            holder = createHolder(parent, position);
        }
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected CommonViewHolder createHolder(ViewGroup parent, int position) {
        return new CommonViewHolder(activity, parent, itemLayoutId, position);
    }

    protected void convert(CommonViewHolder holder, T item, int position) {
        convert((ViewHolder) holder, item, position);
    }

    protected void convert(ViewHolder holder, T item, int position) {
    }
}
