package com.mimeno.app.market.entity;

/**
 * One row of the account settings list: its title, its content (text, or the avatar's URL when
 * type is 1) and its type.
 */
public class CenterSettingInfoEntity {

    private String title;
    private String cotent;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCotent() {
        return cotent;
    }

    public void setCotent(String cotent) {
        this.cotent = cotent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
