/*
 * Adds to ApiError a Data field holding one page of comments.
 */
package com.mimeno.app.market.entity.gamecircle;

import com.mimeno.data.paging.ApiError;

public class GameCircleMoreCommentSC extends ApiError{
    public GameCircleMoreComment Data;
}
