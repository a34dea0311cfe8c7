package com.mimeno.video.api.service;

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.data.paging.ApiError;
import com.mimeno.video.entity.VideoAllCommentBean;

import io.reactivex.k;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each method posts its map as form fields. A null value in the map makes Retrofit throw before
 * anything is sent.
 */
public interface CircleVideoService {

    /**
     * 喜欢视频列表
     */
    @FormUrlEncoded
    @POST("circle/smallVideoLike.do")
    k<CircleTabItemSC> fetchLikeVideos(@FieldMap Map<String, String> params);

    /**
     * 推荐视频列表
     */
    @FormUrlEncoded
    @POST("circle/smallVideoRecommend.do")
    k<CircleTabItemSC> fetchRecommendVideos(@FieldMap Map<String, String> params);

    /**
     * Used both for top-level comments and, through messageType, for other comment kinds.
     */
    @FormUrlEncoded
    @POST("circle/getCircleCommentsList.do")
    k<VideoAllCommentBean> getCommentList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circle/deleteCircleComment.do")
    k<ApiError> deleteComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circle/addCircleComment.do")
    k<ApiError> addComment(@FieldMap Map<String, String> params);

    /**
     * Shares the response type of getCommentList, so both lists are parsed the same way.
     */
    @FormUrlEncoded
    @POST("circle/getCircleReplyCommentsList.do")
    k<VideoAllCommentBean> getReplyList(@FieldMap Map<String, String> params);

}
