/*
 * Serializable search-result record; levelStep is an int here but a String in
 * FriendMayKnowCommonData.
 */
package com.mimeno.app.redenvelope.entity.friend;

import java.io.Serializable;

public class UserSearchBean implements Serializable {
    private static final long serialVersionUID = 8407813175172180595L;
    public int userId;//用户ID
    public String userName;//用户昵称
    public String userIcon;//用户头像
    public String userPhone;//用户手机号
    public int levelStep;//等级
    public int vipLevel;//vip等级
}
