package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <des> 本地聊天记录实体
 */

public class ChatHistoryBean implements Serializable {
    public String adminId;//管理员id
    public String chatUserId;//聊天用户ID
    /**
     * chatIsShowInMain starts at 3001 on construction, so a new entry reads 3001 until it is set.
     */
    public int chatIsShowInMain = 3001;//主页是否展示
    public String tableName;//聊天记录表名
    public String title;
    public String content;
    public String chatPhotoUrl;//头像
    public int chatNoRead;//未读数量
    public long dataTime;//时间
    /**
     * topTime is kept apart from dataTime, so the pin time and the last-message time are tracked
     * separately.
     */
    public long topTime;//置顶时间
    public int type;//类型 1单聊 2群聊
    public String groupId;//群id
    public int msgType;//消息类型 1 文本 2 红包 3 提现 4 音频 5 图片
    public int dnd;
    public int groupType;//1官方群 2普通群 3 活动群
}
