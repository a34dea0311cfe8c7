package com.mimeno.im.event;

/**
 * 群已创建: 打开该群的聊天面板
 */
public class ImCreateGroupEvent {
    public String groupId;
    public String groupName;
    public int groupType;
    public String adminId;
    public String photoUrl;
}
