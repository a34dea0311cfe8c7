/*
 * Response whose Data field carries the user's wallet total.
 */
package com.mimeno.cpa.pay.ali.json;

import com.mimeno.data.paging.ApiError;
import com.mimeno.cpa.pay.ali.bean.UserMoney;

/**
 * 获取用户象牙球请求
 */
public class UserMoneySC extends ApiError {

    public UserMoney Data;

}
