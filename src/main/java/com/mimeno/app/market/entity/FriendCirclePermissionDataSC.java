package com.mimeno.app.market.entity;

/**
 * 朋友圈权限页的一个格子：成员（头像、名字），或"加成员"(type 2)、"减成员"(type 3)
 */
public class FriendCirclePermissionDataSC {
    private String icon;
    private String name;
    /**
     * 2 加成员，3 减成员，其余为普通成员
     */
    private int type;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
