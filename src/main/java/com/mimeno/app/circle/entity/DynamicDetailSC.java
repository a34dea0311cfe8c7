/*
 * Response type adding a DynamicDetailData Data payload to ApiError.
 */
package com.mimeno.app.circle.entity;

import com.mimeno.data.paging.ApiError;

public class DynamicDetailSC extends ApiError {
    public DynamicDetailData Data;
}
