/*
 * Connects ItemTouchHelper gestures to an ItemTouchAdapter. Long-press drags reorder rows through
 * moveItem, and onSwiped removes a row through removeItem. Rows of view type Integer.MIN_VALUE,
 * the pinned ones, cannot move. Drag start and end are forwarded to SelectableViewHolder.
 */
package com.mimeno.circle.ui.home.channel.listener;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.mimeno.circle.ui.home.channel.holder.SelectableViewHolder;

public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private ItemTouchAdapter adapter;
    private int mode = 1; // 滑动模式

    public ItemTouchCallback(ItemTouchAdapter adapter, int swipeDirs) {
        this.adapter = adapter;
        this.mode = swipeDirs;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Pinned rows get no drag or swipe directions, so ItemTouchHelper never picks them up.
        if (viewHolder.getItemViewType() == Integer.MIN_VALUE) {
            return makeMovementFlags(0, 0);
        }

        // Other rows drag in all four directions, and their swipe directions are zero.
        return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        // A drop onto a row of another view type is refused, which keeps dragged rows out of the
        // pinned area. On acceptance the adapter moves the item at once.
        if (viewHolder.getItemViewType() != viewHolder1.getItemViewType()) {
            return false;
        }
        adapter.moveItem(viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        adapter.removeItem(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than idle means a drag or swipe has just started on this holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof SelectableViewHolder) {
                ((SelectableViewHolder) viewHolder).onSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores full opacity once the gesture ends.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof SelectableViewHolder) {
            ((SelectableViewHolder) viewHolder).onCleared();
        }
    }
}
