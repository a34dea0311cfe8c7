package com.mimeno.common.library.recyclerview.library.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Told when an item of a BaseItemDraggableAdapter starts, moves and ends a drag.
 */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
