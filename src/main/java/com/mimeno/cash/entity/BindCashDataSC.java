/*
 * Response wrapper that adds a BindCashDataBean payload, in Data, to the fields of ApiError.
 */
package com.mimeno.cash.entity;

import com.mimeno.data.paging.ApiError;

public class BindCashDataSC extends ApiError {
    public BindCashDataBean Data;
}
