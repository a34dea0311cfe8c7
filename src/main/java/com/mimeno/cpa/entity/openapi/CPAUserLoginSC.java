/*
 * Response wrapper adding a GameUserInfo payload to ApiError's fields.
 */
package com.mimeno.cpa.entity.openapi;

import com.mimeno.data.paging.ApiError;

public class CPAUserLoginSC extends ApiError {
    public GameUserInfo Data;
}
