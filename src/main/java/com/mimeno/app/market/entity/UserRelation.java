/*
 * Relation list response: Data adds a UserRelationInfo list to the PageInfo fields.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class UserRelation extends ApiError {

    public UserRelationData Data;

    public static class UserRelationData extends PageInfo{
        public List<UserRelationInfo> dataList;
    }

}
