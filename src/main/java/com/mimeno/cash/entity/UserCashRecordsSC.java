/*
 * Response wrapper that adds a UserCashRecordsData page, in Data, to ApiError.
 */
package com.mimeno.cash.entity;

import com.mimeno.data.paging.ApiError;

public class UserCashRecordsSC extends ApiError {
    public UserCashRecordsData Data;
}
