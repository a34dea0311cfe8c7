/*
 * Callbacks that report list positions as items are moved, swapped, dropped or removed during drag
 * editing.
 */
package com.mimeno.circle.ui.home.drag;

public interface ItemDragListener {
    void onItemMove(int fromPosition, int toPosition);

    void onItemSwap(int fromPosition, int toPosition);

    void onItemDrop(int fromPosition, int toPosition);

    void onItemRemove(int position);
}
