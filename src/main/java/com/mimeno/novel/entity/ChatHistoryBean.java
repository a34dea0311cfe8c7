/*
 * Holds one chat conversation summary as public serializable fields. Only chatIsShowInMain has a
 * set default, 3001; every other field keeps the Java default of 0, false or null.
 */
package com.mimeno.novel.entity;

import java.io.Serializable;

public class ChatHistoryBean implements Serializable {

    public long dataTime; //聊天时间

    public String title; //昵称

    public String content; //聊天内容

    public int msgType; //1为文本 3为语音;

    public long topTime;

    public int dnd;

    public String chatUserId; //其他用户的ID

    public String adminId;//接收到消息的用户的ID

    public String chatPhotoUrl;//其他用户的头像

    public int chatNoRead; //未读消息数量

    public String tableName;

    public String groupId;

    public int type;

    public int groupType; //群聊天的类型（0表示普通群，1表示支持群）

    public int chatIsShowInMain = 3001;

}
