/*
 * Holds one game tag: an int tagId, a name and an icon string. The fields are public and also read
 * through getters. There are no setters, so code changes a value by assigning the field directly.
 */
package com.mimeno.app.market.entity;

public class GameclassifyTag {

    //游戏标签id
    public int tagId;

    //游戏标签名称
    public String tagName;

    //游戏标签icon
    public String icon;

    /**
     * Leaves tagId at 0 and tagName and icon null until the public fields are assigned.
     */
    public GameclassifyTag() {
    }

    /**
     * 游戏标签
     */
    public GameclassifyTag(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    /**
     * The two-argument constructor above leaves icon null; this one fills all three fields.
     */
    public GameclassifyTag(int tagId, String tagName, String icon) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.icon = icon;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "GameclassifyTag{" +
                "tagId=" + tagId +
                ", tagName='" + tagName + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
