/*
 * ApiError subclass whose Data carries one UserInfoBean.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

public class UserInfoSC extends ApiError {
    public UserInfoBean Data;
}
