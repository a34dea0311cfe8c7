/*
 * Response for comment and reply lists: ApiError fields plus Data.page.dataList. Within this
 * class, the name CircleAllMessageListPageObject means the nested class, not the top-level one.
 */
package com.mimeno.video.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

/**
 * Describe: 查看全部评论
 */
public class VideoAllCommentBean extends ApiError {
    public VideoBean Data;

    public class VideoBean {
        public CircleAllMessageListPageObject page;
    }

    public class CircleAllMessageListPageObject extends PageInfo {
        private static final long serialVersionUID = -2465931186593838311L;
        public List<CircleAllMessageBean> dataList;
    }
}
