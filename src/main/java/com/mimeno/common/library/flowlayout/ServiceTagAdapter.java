package com.mimeno.common.library.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The service tags of a TagFlowLayoutNew: one view per item, built by {@link #getView}. The
 * list can be edited through the adapter; each edit builds the tags again.
 */
public abstract class ServiceTagAdapter<T> {
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public ServiceTagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public List<T> getList() {
        return mTagDatas;
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public List<T> subList(int fromIndex, int toIndex) {
        return mTagDatas.subList(fromIndex, toIndex);
    }

    public void add(T t) {
        mTagDatas.add(t);
        notifyDataChanged();
    }

    public void add(int index, T t) {
        mTagDatas.add(index, t);
        notifyDataChanged();
    }

    public void remove(int index) {
        mTagDatas.remove(index);
        notifyDataChanged();
    }

    public void set(int index, T t) {
        mTagDatas.set(index, t);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayoutNew parent, int position, T t);
}
