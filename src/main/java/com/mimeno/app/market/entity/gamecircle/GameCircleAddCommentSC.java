/*
 * Adds to ApiError a Data holder for a new comment's id.
 */
package com.mimeno.app.market.entity.gamecircle;

import com.mimeno.data.paging.ApiError;

public class GameCircleAddCommentSC extends ApiError {
    public GameCircleAddCommentDataBean Data;
}
