/*
 * Lets the touch callback move or remove list items by position.
 */
package com.mimeno.circle.ui.home.channel.listener;

public interface ItemTouchAdapter<T> {
    // 列表数据项交换
    boolean moveItem(int fromPosition, int toPosition);

    // 移除列表项
    void removeItem(int position);
}
