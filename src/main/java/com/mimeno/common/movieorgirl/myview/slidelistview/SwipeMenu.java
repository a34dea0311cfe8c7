package com.mimeno.common.movieorgirl.myview.slidelistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons behind one row, in the order they were added (left to right).
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
