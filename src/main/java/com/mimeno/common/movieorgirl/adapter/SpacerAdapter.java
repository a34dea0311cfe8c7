/*
 * Supplies exactly one item to a vlayout DelegateAdapter list, showing a view the caller built
 * beforehand.
 */
package com.mimeno.common.movieorgirl.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public class SpacerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private View spacerView;

    public SpacerAdapter(@NonNull View spacerView) {
        this.spacerView = spacerView;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One column, so the spacer spans the full row.
        return new GridLayoutHelper(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wraps the same caller-owned view instead of inflating one, so the view's content and
        // layout are fixed by the caller.
        return new SpacerViewHolder(spacerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    private class SpacerViewHolder extends RecyclerView.ViewHolder {

        private SpacerViewHolder(View view) {
            super(view);
        }
    }
}
