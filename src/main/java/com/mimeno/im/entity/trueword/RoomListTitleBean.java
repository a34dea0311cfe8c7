package com.mimeno.im.entity.trueword;

import java.io.Serializable;

/**
 * 房间列表头部: 用户的匿名身份
 */
public class RoomListTitleBean implements Serializable {
    public String icon;
    public String name;
}
