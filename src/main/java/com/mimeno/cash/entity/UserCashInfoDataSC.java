/*
 * Response wrapper that adds a UserCashInfoDataBean payload, in Data, to ApiError.
 */
package com.mimeno.cash.entity;

import com.mimeno.data.paging.ApiError;

public class UserCashInfoDataSC extends ApiError {
    public UserCashInfoDataBean Data;
}
