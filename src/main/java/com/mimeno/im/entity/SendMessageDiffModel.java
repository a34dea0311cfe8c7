/*
 * Extra sender details attached to one-to-one messages: avatar, name and group type.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * 单聊发送消息附加属性实体
 */

public class SendMessageDiffModel implements Serializable {
    public String userImg; //头像
    public String userName; //用户名
    public int groupType; //群聊为7
}
