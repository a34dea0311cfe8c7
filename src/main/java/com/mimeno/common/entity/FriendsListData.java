/*
 * Payload of the friends-list response: the friend entries, plus a count that is handed to the
 * view alongside them.
 */
package com.mimeno.common.entity;

import java.io.Serializable;
import java.util.List;

public class FriendsListData implements Serializable {

    private static final long serialVersionUID = -7954013937908643293L;
    public List<FriendsListBean> friendsList;
    public int beUserInviteFriendUnreadNum;
}
