/*
 * Holds the row data for the channel adapters in one list that subclasses read directly, and
 * reports its size as the item count. setItems replaces the contents in place and redraws every
 * row.
 */
package com.mimeno.circle.ui.home.channel.adapter;

import android.support.v7.widget.RecyclerView;

import com.mimeno.circle.ui.home.channel.listener.ItemTouchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 封装item列表
 */

public abstract class DataListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements ItemTouchAdapter<T> {

    protected List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
