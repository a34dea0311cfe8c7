package com.mimeno.common.library.recyclerview.library.entity;

import java.util.List;

/**
 * An item that holds sub items, which the adapter shows below it while it is expanded.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
