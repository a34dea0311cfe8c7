/*
 * Response wrapper that adds a user-info payload to the fields inherited from ApiError.
 */
package com.mimeno.cpa.entity;

import com.mimeno.data.paging.ApiError;

/**
 * @function :实名认证用户数据
 */

public class CPAUserDataBean extends ApiError {
    public CPAUserInfo Data;
}
