/*
 * Recharge-record response that adds one page of records in Data to the ApiError fields.
 */
package com.mimeno.cpa.openapi.json;

import com.mimeno.cpa.openapi.bean.UserRechargeRecordData;
import com.mimeno.data.paging.ApiError;

public class UserRechargeRecordSC extends ApiError{
    public UserRechargeRecordData Data;
}
