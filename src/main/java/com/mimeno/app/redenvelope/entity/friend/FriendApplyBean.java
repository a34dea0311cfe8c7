/*
 * Plain serializable holder of one entry in a friend-apply list, with public mutable fields and no
 * logic or validation.
 */
package com.mimeno.app.redenvelope.entity.friend;

import java.io.Serializable;

public class FriendApplyBean implements Serializable {
    private static final long serialVersionUID = -2001675118255335120L;
    public int userId;//邀请好友的id
    public String userCode;//好友关系记录id
    public String userName;
    public String userImages;
    public String userMobile;
    public int inviteStatus;//验证状态
    public String inviteVerifiTips;//验证信息
}
