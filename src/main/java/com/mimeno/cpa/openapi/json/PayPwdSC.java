/*
 * Pay-password response that adds the PayPwd payload in Data to the ApiError fields.
 */
package com.mimeno.cpa.openapi.json;

import com.mimeno.cpa.openapi.bean.PayPwd;
import com.mimeno.data.paging.ApiError;

public class PayPwdSC extends ApiError {
    public PayPwd Data;
}
