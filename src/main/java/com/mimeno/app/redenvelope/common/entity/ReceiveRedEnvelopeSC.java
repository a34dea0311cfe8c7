/*
 * Server response carrying ReceiveRedEnvelopeData in Data next to the ApiError fields.
 */
package com.mimeno.app.redenvelope.common.entity;

import com.mimeno.data.paging.ApiError;

/**
 * Description:领取红包结果实体类
 */

public class ReceiveRedEnvelopeSC extends ApiError{
    public ReceiveRedEnvelopeData Data;
}
