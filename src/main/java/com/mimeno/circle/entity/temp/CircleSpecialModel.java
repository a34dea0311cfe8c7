package com.mimeno.circle.entity.temp;

import java.io.Serializable;

/**
 * One row of the channel/tag picker: a channel title (itemType 1) or one of its tags (itemType 2).
 */
public class CircleSpecialModel implements Serializable {
    public int id;
    public String name;
    public int itemType;
    public int itemTitleId;
    public String tagType;
    public boolean isSelect;

    public CircleSpecialModel(int id, String name, int itemType) {
        this.id = id;
        this.name = name;
        this.itemType = itemType;
    }

    public CircleSpecialModel(int id, String name, String tagType, int itemType, int itemTitleId) {
        this.id = id;
        this.name = name;
        this.tagType = tagType;
        this.itemType = itemType;
        this.itemTitleId = itemTitleId;
    }
}
