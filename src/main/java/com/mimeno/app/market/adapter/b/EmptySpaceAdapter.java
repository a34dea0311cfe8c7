/*
 * Puts one caller-supplied view into a vlayout DelegateAdapter as a single item. The count is
 * fixed at one and binding does nothing, so the view appears exactly as it was passed in.
 */
package com.mimeno.app.market.adapter.b;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class EmptySpaceAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private View contentView;

    public EmptySpaceAdapter(@NonNull View contentView) {
        this.contentView = contentView;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call wraps the same contentView. With one item and one view type a single holder is
        // normally enough, since a view can have only one parent.
        return new EmptySpaceAdapter.EmptySpaceViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    private class EmptySpaceViewHolder extends RecyclerView.ViewHolder {

        private EmptySpaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
