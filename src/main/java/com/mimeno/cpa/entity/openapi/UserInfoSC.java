/*
 * Response wrapper adding a PersonalInfo payload to ApiError's fields.
 */
package com.mimeno.cpa.entity.openapi;

import com.mimeno.data.paging.ApiError;

public class UserInfoSC extends ApiError {
    public PersonalInfo Data;
}
