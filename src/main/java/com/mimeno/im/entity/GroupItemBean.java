package com.mimeno.im.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <des> 群聊列表item
 */

public class GroupItemBean implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable. Changing it stops existing
     * copies from deserializing.
     */
    private static final long serialVersionUID = -2460560835056678765L;
    public int id;
    public String groupName;
    public int totalAmount;
    public String groupIcon;//群图标
    public int currMemberNumber;// 当前群成员数
    public List<String> iconList;//头像列表
    public List<String> nameList;//名字列表
    public int userId;// 用户Id
    public int type;// 群类型(1单聊 2群聊 3陌生人聊天)
    public String bType;
    public int isPrivateChat;// 1 私聊开启 2私聊关闭
    public boolean selfGroup;//是不是自己的群
    /**
     * memberNumberTop caps currMemberNumber, for example 150 members of a 500 limit.
     */
    public int memberNumberTop;//当前群成员的上限
    public int status;//1正常2过期3解散4禁止聊天
    public int friendNum;//群聊好友数

}
