/*
 * Receives a position and its item just before the item leaves the list.
 */
package com.mimeno.circle.ui.home.channel.listener;

public interface OnItemRemoveListener<T> {
    void onItemRemove(int position, T item);
}
