package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * 分享的目标的状态bean
 *
 */
public class ShareHeadImgBean implements Serializable {
    /**
     * Holds either a friend id or a group id; type tells which.
     */
    public String groupId; //群或好友的id
    public String headImgUrl; //群或好友的头像
    public String name; //群名称或昵称
    public int type; //1好友 2群聊 3项目群 4至尊群
    public int groupType;//群聊表示类型
}
