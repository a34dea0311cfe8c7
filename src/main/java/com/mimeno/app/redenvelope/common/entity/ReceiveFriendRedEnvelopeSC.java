/*
 * Server response that wraps ReceiveFriendRedEnvelopeData in Data alongside the ApiError fields.
 */
package com.mimeno.app.redenvelope.common.entity;

import com.mimeno.data.paging.ApiError;

/**
 * Description:领取好友红包结果实体类
 */

public class ReceiveFriendRedEnvelopeSC extends ApiError{
    public ReceiveFriendRedEnvelopeData Data;
}
