/*
 * Describes one row in a multi-type channel list. The channel fields come from data, and itemType,
 * returned through getItemType, tells the list which of the four TYPE row kinds to draw.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.io.Serializable;

public class CircleTypeData implements MultiItemEntity, Serializable {
    /**
     * channel_name	string	频道名称
     * need_login	int	是否需要登录 0代表不需要，1代表需要
     * sort_num	int	排序 数值越大排序越靠前
     */
    private static final long serialVersionUID = 4834133965981161892L;

    public String channel_name;
    public String id;
    public int need_login;
    public int sort_num;


    /**
     * 选中状态
     */
    public boolean isSelected;

    /**
     * Leaves itemType at 0, which matches none of the four TYPE constants, so setItemType must
     * follow.
     */
    public CircleTypeData() {
    }

    /**
     * Sets only the name, id and row type; need_login and sort_num stay 0, and isSelected stays
     * false.
     */
    public CircleTypeData(int type, String channelName, String channelId) {
        this.channel_name = channelName;
        this.id = channelId;
        this.itemType = type;
    }

    private int itemType;

    /**
     * 我的频道头
     */
    public static final int TYPE_MY_CHANNEL_TITLE = 1;
    /**
     * 其他频道头
     */
    public static final int TYPE_OTHER_CHANNEL_TITLE = 2;

    /**
     * 我的频道
     */
    public static final int TYPE_MY_CHANNEL = 3;
    /**
     * 其他频道
     */
    public static final int TYPE_OTHER_CHANNEL = 4;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
