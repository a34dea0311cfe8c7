/*
 * Response wrapper: ApiError fields plus the CommentDetailData payload in Data.
 */
package com.mimeno.video.entity;

import com.mimeno.data.paging.ApiError;

/**
 * 对应的是所有消息列表+热门消息列表
 */
public class CommentDetailBeanSC extends ApiError {
    public CommentDetailData Data;
}
