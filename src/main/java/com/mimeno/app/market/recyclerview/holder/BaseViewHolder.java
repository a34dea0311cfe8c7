package com.mimeno.app.market.recyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A holder that inflates its own layout into the parent and sets up its views once, in
 * {@link #onInitializeView()}; {@link #setData} then gives it the item to show.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected T data;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        onInitializeView();
    }

    public abstract void onInitializeView();

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
