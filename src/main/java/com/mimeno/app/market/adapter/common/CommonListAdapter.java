package com.mimeno.app.market.adapter.common;

import android.app.Activity;
import android.widget.AbsListView;

import java.util.List;

/**
 * 列表数据的通用适配器
 */
public class CommonListAdapter<T> extends CommonAdapter<T> {

    public CommonListAdapter(Activity activity, AbsListView listView, int itemLayoutId) {
        super(activity, listView, itemLayoutId);
    }

    public CommonListAdapter(Activity activity, AbsListView listView, int itemLayoutId, List<T> data) {
        super(activity, listView, itemLayoutId, data);
    }
}
