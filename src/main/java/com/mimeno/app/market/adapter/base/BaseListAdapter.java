package com.mimeno.app.market.adapter.base;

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
public class BaseListAdapter<T> extends BaseAdapter {
    protected final Activity activity;
    protected final AbsListView listView;
    protected final int itemLayoutId;
    public List<T> data;

    public BaseListAdapter(Activity activity, AbsListView listView, int itemLayoutId) {
        this(activity, listView, itemLayoutId, null);
    }

    public BaseListAdapter(Activity activity, AbsListView listView, int itemLayoutId, List<T> data) {
        this.activity = activity;
        this.listView = listView;
        this.itemLayoutId = itemLayoutId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public Activity getActivity() {
        return activity;
    }

    public List<T> getDatas() {
        return data;
    }

    public int getDataCount() {
        return data.size();
    }

    public boolean containsBean(T bean) {
        return data.contains(bean);
    }

    public boolean contains(Object object) {
        return data.contains(object);
    }

    public void add(T bean) {
        data.add(bean);
        notifyDataSetChanged();
    }

    public void addAll(List<T> beans) {
        if (beans != null) {
            data.addAll(beans);
        }
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> beans) {
        data.clear();
        addAll(beans);
    }

    public void remove(T bean) {
        data.remove(bean);
        notifyDataSetChanged();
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
        AdapterHelper helper = getAdapterHelper(position, convertView, parent);
        convert(helper, getItem(position), position);
        return helper.getConvertView();
    }

    protected AdapterHelper getAdapterHelper(int position, View convertView, ViewGroup parent) {
        if (convertView != null && convertView.getTag() instanceof AdapterHelper) {
            AdapterHelper helper = (AdapterHelper) convertView.getTag();
            helper.position = position;
            return helper;
        }
        return createHelper(parent, position);
    }

    protected AdapterHelper createHelper(ViewGroup parent, int position) {
        return new AdapterHelper(activity, parent, itemLayoutId, position);
    }

    protected void convert(AdapterHelper helper, T item, int position) {
        convert((ViewHolder) helper, item, position);
    }

    protected void convert(ViewHolder holder, T item, int position) {
    }
}
