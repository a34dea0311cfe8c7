package com.mimeno.app.market.adapter.base;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.List;

/**
 * 通用列表适配器，列表项持有者为 CommonViewHolder
 */
public class CommonAdapter<T> extends BaseListAdapter<T> {

    public CommonAdapter(Activity activity, AbsListView listView, int itemLayoutId) {
        super(activity, listView, itemLayoutId);
    }

    public CommonAdapter(Activity activity, AbsListView listView, int itemLayoutId, List<T> datas) {
        super(activity, listView, itemLayoutId, datas);
    }

    @Override
    protected AdapterHelper createHelper(ViewGroup parent, int position) {
        return new CommonViewHolder(getActivity(), parent, itemLayoutId, position);
    }

    @Override
    protected void convert(AdapterHelper helper, T item, int position) {
        convert((CommonViewHolder) helper, item, position);
    }

    protected void convert(CommonViewHolder holder, T item, int position) {
        convert((ViewHolder) holder, item, position);
    }

    /**
     * 单个列表项的数据刷新：此处不做处理，子类按需覆盖
     */
    public void refreshData(Object itemData) {
    }
}
