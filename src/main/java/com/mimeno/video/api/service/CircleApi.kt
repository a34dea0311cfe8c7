package com.mimeno.video.api.service

import com.mimeno.app.circle.entity.CircleAddCommentSC
import com.mimeno.app.circle.entity.CircleTabItemSC
import com.mimeno.app.circle.entity.DynamicDetailSC
import com.mimeno.data.paging.ApiError

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 圈子 服务端（Retrofit）.
 */
interface CircleApi {

    /**
     * post:circlePraise.do 点赞.
     */
    @POST("circle/circlePraise.do")
    @FormUrlEncoded
    fun circlePraise(@FieldMap params: Map<String, String>): Observable<ApiError>

    /**
     * post：getCircleDynamicHomePage.do 首页.
     */
    @POST("circle/getCircleDynamicHomePage.do")
    @FormUrlEncoded
    fun getCircleDynamicHomePage(@FieldMap params: Map<String, String>): Observable<CircleTabItemSC>

    /**
     * post：attentionCircleUser.do 关注用户.
     */
    @POST("circle/attentionCircleUser.do")
    @FormUrlEncoded
    fun attentionCircleUser(@FieldMap params: Map<String, String>): Observable<ApiError>

    /**
     * post：smallVideoFriend.do 小视频列表.
     */
    @POST("circle/smallVideoFriend.do")
    @FormUrlEncoded
    fun smallVideoFriend(@FieldMap params: Map<String, String>): Observable<CircleTabItemSC>

    /**
     * post:addCircleComment.do 评论.
     */
    @POST("circle/addCircleComment.do")
    @FormUrlEncoded
    fun addCircleComment(@FieldMap params: Map<String, String>): Observable<CircleAddCommentSC>

    /**
     * post： getCircleDynamicDetail.do 获取详情.
     */
    @POST("circle/getCircleDynamicDetail.do")
    @FormUrlEncoded
    fun getCircleDynamicDetail(@FieldMap params: Map<String, String>): Observable<DynamicDetailSC>


}
