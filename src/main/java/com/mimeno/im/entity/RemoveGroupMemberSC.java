/*
 * Server reply to removing group members: it extends ApiError and carries the result in a nested
 * payload that says whether the group was dissolved.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

/**
 * 移除群聊成员服务器返回数据
 */

public class RemoveGroupMemberSC extends ApiError {

    public RemoveGroupMember Data;

    public class RemoveGroupMember {
        public boolean isDestroy;//是否解散群聊
    }
}
