/*
 * Told of a drag move, using positions from before the list changes.
 */
package com.mimeno.circle.ui.home.channel.listener;

public interface OnItemMoveListener {
    boolean onItemMove(int fromPosition, int toPosition);
}
