/*
 * Friends-list response: the ApiError fields plus the FriendsListData payload in Data.
 */
package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

public class FriendsListDataSC extends ApiError {

    public FriendsListData Data;
}
