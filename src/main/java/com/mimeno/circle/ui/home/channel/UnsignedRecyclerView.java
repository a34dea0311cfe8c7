/*
 * Shows the grid of channels that can still be added, using a non-scrolling 4-column layout. Data
 * and a listener are stored by chained setters, and setup() builds the adapter and layout manager
 * once, then passes them on.
 */
package com.mimeno.circle.ui.home.channel;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.mimeno.circle.entity.home.CircleTypeData;
import com.mimeno.circle.ui.home.channel.adapter.UnselectedChannelAdapter;
import com.mimeno.circle.ui.home.channel.listener.OnItemRemoveListener;

import java.util.List;

/**
 * @des 待添加频道列表
 */
public class UnsignedRecyclerView extends RecyclerView {

    private UnselectedChannelAdapter adapter;
    private DragGridLayoutManager layoutManager;

    private List<CircleTypeData> datas;//待添加数据
    private boolean signed = false;//待添加栏目数据标示
    private OnItemRemoveListener dataListener;//数据监听

    public UnsignedRecyclerView(Context context) {
        super(context);
    }

    public UnsignedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnsignedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so getDatas returns that same list.
     */
    public UnsignedRecyclerView setDatas(List<CircleTypeData> list) {
        //赋值数据
        signed = false;
        this.datas = list;
        return this;
    }

    public UnsignedRecyclerView setDataListener(OnItemRemoveListener listener) {
        //设置点击频道添加修改数据的监听器
        this.dataListener = listener;
        return this;
    }

    /**
     * Can be called again; the adapter and layout manager are reused, and the data and listener
     * are handed over only when they are non-null.
     */
    public void setup() {
        if (adapter == null) {
            adapter = new UnselectedChannelAdapter();
        }
        setAdapter(adapter);//设置适配器
        if (layoutManager == null) {
            layoutManager = new DragGridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        }
        setLayoutManager(layoutManager);
        if (datas != null) {
            if (signed && adapter instanceof UnselectedChannelAdapter) {
                //有标示，且是待添加频道的适配器
                adapter.setChannels(datas);
            } else {
                adapter.setItems(datas);
            }
        }
        if (dataListener != null) {
            adapter.setRemoveListener(dataListener);
        }
    }

    /**
     * Does nothing before setup(), when there is no adapter yet.
     */
    public void addItem(CircleTypeData data) {
        //添加item
        if (adapter != null) {
            adapter.addItem(data);
        }
    }

    public List<CircleTypeData> getDatas() {
        return datas;
    }

}
