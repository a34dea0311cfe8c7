/*
 * Lets RecyclerView rows be dragged up and down through ItemTouchHelper and reports each move to
 * an OnItemMoveListener, with swiping turned off. The listener's return value becomes onMove's
 * result, which tells ItemTouchHelper whether the move was accepted.
 */
package com.mimeno.app.market.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class DragItemCallback extends ItemTouchHelper.Callback {

    /**
     * Must not be null, since onMove calls it without a check.
     */
    OnItemMoveListener listener;

    public interface OnItemMoveListener {
        boolean onItemMove(int i, int j);
    }

    public DragItemCallback(OnItemMoveListener listener) {
        this.listener = listener;
    }

    /**
     * 设置滑动类型标记
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //设置拖拽方向为上下
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        //不允许侧滑
        final int swipeFlags = 0;
        //将方向参数设置进去
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 当用户拖拽Item发生时回调
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        //得到当拖拽的viewHolder的Position
        int srcPosition = srcViewHolder.getAdapterPosition();
        //拿到当前拖拽到的目标位置
        int targetPosition = targetViewHolder.getAdapterPosition();
        // Both positions are passed on unchecked, and getAdapterPosition gives
        // RecyclerView.NO_POSITION for a holder whose position is not yet known.
        return listener.onItemMove(srcPosition, targetPosition);

    }

    /**
     * 当用户侧滑Item时回调
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //如果要做侧滑的话就将swipeFlags不要设置为0
    }
}
