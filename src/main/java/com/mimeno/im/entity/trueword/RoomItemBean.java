package com.mimeno.im.entity.trueword;

import java.io.Serializable;
import java.util.List;

/**
 * 真心话房间列表的一项
 */
public class RoomItemBean implements Serializable {
    public int id;
    public String groupName;
    public int userId;
    public List<String> iconList;
    public double addMoney;
    public int currMemberNumber;
    public int memberNumberTop;
    public int friendNum;
    /** 1 已满, 2 可加入 */
    public int status;
    public boolean selfGroup;
    public int isPrivateChat;
    public int type;
}
