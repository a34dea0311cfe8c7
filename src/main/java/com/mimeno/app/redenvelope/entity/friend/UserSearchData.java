/*
 * Serializable holder of a looked-up user. Both status and isFriend are ints, with no limit on
 * their values here.
 */
package com.mimeno.app.redenvelope.entity.friend;

import java.io.Serializable;

public class UserSearchData implements Serializable {
    private static final long serialVersionUID = 4487704146304801945L;
    public int id;//好友邀请关系id
    public String userCode;//好友ID
    public String userName;//用户名
    public String userImages;//用户头像
    public String userMobile;//手机号
    public int status;//好友关系
    public int isFriend;// 是否好友
}
