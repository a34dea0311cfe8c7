/*
 * Response wrapper carrying a single UserSearchData, not a list.
 */
package com.mimeno.app.redenvelope.entity.friend;

import com.mimeno.data.paging.ApiError;

public class UserSearchSC extends ApiError {
    public UserSearchData Data;
}
