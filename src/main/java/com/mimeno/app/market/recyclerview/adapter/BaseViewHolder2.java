package com.mimeno.app.market.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of a BaseRecyclerAdapter item: keeps its context and the item it shows. It finds
 * its views once, in {@link #onInitializeView()}, and hears a tap on its row in
 * {@link #onItemViewClick(Object)}.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    protected Context context;
    protected Object data;
    protected BaseRecyclerAdapter.OnItemClickListener itemClickListener;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        onInitializeView();
    }

    /** Finds the item's views; the constructor calls it once the item view is set. */
    public void onInitializeView() {
    }

    /** The row was tapped and the adapter has no item listener; data is the bound item. */
    public void onItemViewClick(Object data) {
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
