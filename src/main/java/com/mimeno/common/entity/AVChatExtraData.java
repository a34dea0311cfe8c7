/*
 * Serializable carrier for the account, group and user details used to start an audio/video chat,
 * with participants keyed by string in users.
 */
package com.mimeno.common.entity;

import com.mimeno.im.entity.ChatUserInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * 构造开始用户音视频数据信息
 *
 */

public class AVChatExtraData implements Serializable {
    public String account;
    public String groupId;
    public String avatar ;// 头像地址
    public String name;// 用户昵称
    public boolean disableLog = false;
    public boolean isTrueWordRoom = false;  // 是否是真心话房间
    public int groupType;  //房间类型（0：P2P，1：私聊群组，2：珍爱密友，4：红名群，5：真心话房间）
    public Map<String, ChatUserInfo> users;

}
