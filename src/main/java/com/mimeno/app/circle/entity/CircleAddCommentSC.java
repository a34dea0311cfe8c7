/*
 * Response type that adds a CircleAddCommentDataBean Data payload to ApiError.
 */
package com.mimeno.app.circle.entity;

import com.mimeno.data.paging.ApiError;

public class CircleAddCommentSC extends ApiError {
    public CircleAddCommentDataBean Data;
}
