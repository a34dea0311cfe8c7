/*
 * Response wrapper pairing ApiError status with a ChatLimitBean of chat restrictions.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

/**
 * <des> 聊天限制
 */

public class ChatLimitSC extends ApiError {

    public ChatLimitBean Data;
}
