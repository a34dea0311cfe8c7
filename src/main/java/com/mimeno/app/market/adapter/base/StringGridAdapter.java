package com.mimeno.app.market.adapter.base;

import android.app.Activity;
import android.widget.AbsListView;

import java.util.List;

/**
 * 文字网格的适配器
 */
public class StringGridAdapter<T> extends BaseListAdapter<T> {

    public StringGridAdapter(Activity activity, AbsListView listView, int itemLayoutId, List<T> datas) {
        super(activity, listView, itemLayoutId, datas);
    }
}
