/*
 * ApiError response carrying one CommentDetailData under Data.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.data.paging.ApiError;

public class CommentDetailBeanSC extends ApiError {
    public CommentDetailData Data;
}
