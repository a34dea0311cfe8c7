/*
 * Response wrapper delivering OpenRedPacketBean details with ApiError status.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class OpenRedPacketSC extends ApiError {
    public OpenRedPacketBean Data;
}
