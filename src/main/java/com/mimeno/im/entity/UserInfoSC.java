/*
 * Server reply extending ApiError, carrying one UserInfoBean as Data.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class UserInfoSC extends ApiError {

    public UserInfoBean Data;
}
