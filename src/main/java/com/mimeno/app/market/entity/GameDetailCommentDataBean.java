/*
 * Detail comment response: Data pairs a GameDetailScore with a page of comments in
 * GameDetailComment.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

/**
 * 详情页评论
 */
public class GameDetailCommentDataBean extends ApiError {
    public GameDetailCommentData Data;

    public static class GameDetailCommentData{
        public GameDetailScore scoreCount;
        //评论集合

        public GameDetailComment evaluateList;

    }
}
