/*
 * Declares the Retrofit endpoints for circle short videos and comments. Every method is a
 * form-encoded POST whose @FieldMap entries become the form fields, with its path resolved against
 * the base URL given by CircleVideoApi.createApi. Each returns an Observable of the parsed body;
 * Retrofit rejects a map holding a null key or value.
 */
package com.mimeno.video.api.service;

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.data.paging.ApiError;
import com.mimeno.video.entity.VideoAllCommentBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CircleVideoService {

    /**
     * 喜欢视频列表
     */
    @FormUrlEncoded
    @POST("circle/smallVideoLike.do")
    Observable<CircleTabItemSC> fetchLikeVideos(@FieldMap Map<String, String> params);

    /**
     * 推荐视频列表
     */
    @FormUrlEncoded
    @POST("circle/smallVideoRecommend.do")
    Observable<CircleTabItemSC> fetchRecommendVideos(@FieldMap Map<String, String> params);

    /**
     * Top-level comment page; its entries arrive in Data.page.dataList of VideoAllCommentBean.
     */
    @FormUrlEncoded
    @POST("circle/getCircleCommentsList.do")
    Observable<VideoAllCommentBean> getCommentList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circle/deleteCircleComment.do")
    Observable<ApiError> deleteComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circle/addCircleComment.do")
    Observable<ApiError> addComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circle/getCircleReplyCommentsList.do")
    Observable<VideoAllCommentBean> getReplyList(@FieldMap Map<String, String> params);

}
