/*
 * Serializable display info for a chat participant: avatar, user name, nickname and group
 * nickname.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <des> 聊天用户信息
 */

public class ChatUserInfo implements Serializable {

    public String userHead;
    public String userName;
    public String nickName;
    public String userGroupRemark;//群昵称
}
