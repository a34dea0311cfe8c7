/*
 * Same shape as GameDetailCommentDataBean, except that the comment page is GameDetailCommentNew
 * holding GameDetailCommentList items.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

/**
 * 详情页评论
 */
public class GameDetailCommentDataNewBean extends ApiError {
    public GameDetailCommentData Data;

    public static class GameDetailCommentData{
        public GameDetailScore scoreCount;
        //评论集合

        public GameDetailCommentNew evaluateList;

    }
}
