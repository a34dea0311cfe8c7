/*
 * Response for sharing a group promotion. It carries the group id, the group owner's id and the
 * group name inside a serializable payload.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * <des> 群推广分享
 */

public class GroupPromotionShareBean extends ApiError {

    public GroupPromotionShare Data;

    public static class GroupPromotionShare implements Serializable {
        public int id;//群ID
        public int userId;//群主ID
        public String groupName;//群名称
    }

}
