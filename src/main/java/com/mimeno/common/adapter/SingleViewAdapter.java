/*
 * Puts one prebuilt view into a vlayout DelegateAdapter as a single-item section, such as a header
 * above other sections. The section uses a one-column grid layout and reports exactly one item of
 * view type 1. The adapter wraps the given view in a holder without binding any data.
 */
package com.mimeno.common.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public class SingleViewAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private View headerView;

    public SingleViewAdapter(@NonNull View headerView){
        this.headerView = headerView;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new GridLayoutHelper(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder only wraps headerView, so whatever the caller has put in that view is what
        // appears.
        return new HeaderViewHolder(headerView);
    }

    /**
     * Left empty because the view carries its own content and there is nothing per position to
     * bind.
     */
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

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
