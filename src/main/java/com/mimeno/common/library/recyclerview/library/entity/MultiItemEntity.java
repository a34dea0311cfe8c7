package com.mimeno.common.library.recyclerview.library.entity;

/**
 * An item of a BaseMultiItemQuickAdapter: its type picks the layout it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}
