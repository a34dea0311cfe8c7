/*
 * Serializable chat list entry with public fields. A new instance starts with chatIsShowInMain at
 * 3001 and every other field at Java defaults of 0 or null.
 */
package com.mimeno.beauty.entity;

import java.io.Serializable;

public class ChatHistoryBean implements Serializable {

    public String content;
    public int chatNoRead;
    public int type;
    public long topTime;
    public long dataTime;
    public int dnd;
    public int chatIsShowInMain = 3001; //聊天是否在主页面显示
    public String chatUserId;
    public String chatPhotoUrl;
    public String title;
    public int msgType;
    public String tableName;
    public String groupId;
    public int groupType;
    public String adminId;

}
