/*
 * Serializable data for the friend invitation dialog: friend avatar strings, a friend count and
 * description text.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：好友邀请弹窗分享好友数
 *
 */

public class FriendsInfo implements Serializable{
    private static final long serialVersionUID = 2302687999210389363L;

    public List<String> friendsIcon; // 好友头像
    public int friendNum; // 好友人数
    public String desc; // 描述
}
