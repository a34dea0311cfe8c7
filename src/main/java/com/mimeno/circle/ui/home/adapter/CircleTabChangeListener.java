/*
 * Receives CircleTabManager's notices after a new item is added or an existing one is removed.
 */
package com.mimeno.circle.ui.home.adapter;

import com.mimeno.app.circle.entity.CircleTabItem;

public interface CircleTabChangeListener {
    void onItemAdded(CircleTabItem item);

    void onItemRemoved(CircleTabItem item);
}
