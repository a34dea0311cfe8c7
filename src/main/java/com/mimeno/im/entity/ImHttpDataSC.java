/*
 * Response wrapper delivering an ImHttpData batch of offline messages with ApiError status.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

/**
 * <des> im底层数据
 */

public class ImHttpDataSC extends ApiError {

    public ImHttpData Data;

}
