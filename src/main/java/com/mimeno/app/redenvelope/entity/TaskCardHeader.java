/*
 * A list row with only header text, reporting item type 0 so it stays distinct from cards, which
 * report 1.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

public class TaskCardHeader implements MultiItemEntity {
    public String header;

    public TaskCardHeader() {
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
