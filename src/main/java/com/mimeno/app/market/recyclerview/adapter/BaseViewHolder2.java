package com.mimeno.app.market.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of a BaseRecyclerAdapter item: keeps its context and the item it shows.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    protected Context context;
    protected Object data;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        onInitializeView();
    }

    /** Finds the item's views; the constructor calls it once the item view is set. */
    public void onInitializeView() {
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
