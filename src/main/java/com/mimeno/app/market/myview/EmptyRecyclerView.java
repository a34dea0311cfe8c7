/*
 * RecyclerView that trades visibility with an external empty view. An observer registered on the
 * current adapter re-runs updateEmptyState on change, insert and remove notifications. When the
 * item count is zero, this list is hidden and the empty view is shown.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only these three notifications can change the item count, so moves and in-place range
     * changes are not observed.
     */
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 当 RecyclerView 的 adapter 的 ItemCount 为 0 时，将 emptyView 显示在界面上
     */
    private void updateEmptyState(){
        // Nothing happens until both an empty view and an adapter exist, which is why setAdapter
        // and setEmptyView each re-run this check.
        if (emptyView != null && getAdapter() != null){
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            // The list itself goes GONE while empty, so the empty view takes its place instead of
            // overlapping it.
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is detached from the outgoing adapter so that later changes to it can no
        // longer toggle visibility here.
        final Adapter currentAdapter = getAdapter();
        if (currentAdapter != null){
            currentAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null){
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        // Syncs at once with the new adapter's count, or does nothing when the adapter is null.
        updateEmptyState();
    }

    /**
     * Can be called before or after setAdapter; the recheck covers both orders.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

}
