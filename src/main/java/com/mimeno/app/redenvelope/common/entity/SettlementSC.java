/*
 * Server response that carries SettlementData in Data next to the ApiError fields.
 */
package com.mimeno.app.redenvelope.common.entity;

import com.mimeno.data.paging.ApiError;

/**
 * Description:结算结果实体类
 */

public class SettlementSC extends ApiError{
    public SettlementData Data;
}
