/*
 * Issues circle and short-video network requests. Each public method puts its arguments into a
 * ParamsBuilder map, passes that map to a CircleApi endpoint, and hands the call to
 * BaseNetWork.applyDyPostListener together with a PageCallback that receives the result. Every
 * method returns the RxJava Disposable, which callers keep so they can dispose the request.
 * createApi is called once per request, so the circle base URL is read again on every call.
 */
package com.mimeno.video.api

import android.text.TextUtils
import com.mimeno.app.circle.entity.CircleAddCommentSC
import com.mimeno.app.circle.entity.CircleTabItemSC
import com.mimeno.app.circle.entity.DynamicDetailSC
import com.mimeno.app.circle.share.ShareUrls
import com.mimeno.app.market.http.base.BaseNetWork
import com.mimeno.app.market.http.retryfactory.CommonRetryFactory
import com.mimeno.data.paging.ApiError
import com.mimeno.data.paging.PageCallback
import com.mimeno.video.api.service.CircleApi
import io.reactivex.disposables.Disposable

object CircleVideoApi2 {

    /**
     * Builds a fresh CircleApi against ShareUrls' circle URL, using CommonRetryFactory for the
     * common retry behaviour.
     */
    private fun createApi(): CircleApi {
        val baseUrl= ShareUrls.getCircleApiUrl()
        // The trailing slash is appended here, so the base URL is used without one.
        return BaseNetWork.getCommonNetApi(CircleApi::class.java,"$baseUrl/", CommonRetryFactory())
    }



    /**
     * Sends a praise for one content item. Numeric arguments are converted to strings before being
     * put into the map.
     */
    fun praise(toUserId: String, circleContentId: String, praiseType: Int, listener: PageCallback<ApiError>): Disposable =BaseNetWork.applyDyPostListener(createApi().circlePraise(
            BaseNetWork.ParamsBuilder().build().also {
                it.put("toUserId", toUserId)
                it.put("circleContentId", circleContentId)
                it.put("praiseType", praiseType.toString())
                // objectType is always "101" for praise, whatever the caller passes.
                it.put("objectType", "101")
            }), listener)



    /**
     * Fetches one page of a dynamic's detail; curPage and pageData select the page.
     */
    fun getDynamicDetail(circleContentId: String, publishUserId: String, objectType: Int,
                         curPage: Int, pageData: Int, source: String, listener: PageCallback<DynamicDetailSC>): Disposable =BaseNetWork.applyDyPostListener(createApi().getCircleDynamicDetail(
            BaseNetWork.ParamsBuilder().build().also{
                it.put("circleContentId", circleContentId)

                // publishUserId and objectType are sent only together, and only when publishUserId
                // is non-empty; otherwise objectType is dropped.
                if (!TextUtils.isEmpty(publishUserId)) {
                    it.put("publishUserId", publishUserId)
                    it.put("objectType", objectType.toString())
                }

                it.put("curPage", curPage.toString())
                it.put("pageData", pageData.toString())
                // ver is a fixed value sent with every detail request.
                it.put("ver", "20171028")
                it.put("dy_statistics_source", source)
            }), listener)

    /**
     * Follows or unfollows a user. Here the values are chained into the builder before build,
     * while the other methods call put on the built map.
     */
    fun attention(attentionType: Int, attentionUserId: String, listener: PageCallback<ApiError>): Disposable =
            BaseNetWork.applyDyPostListener(createApi().attentionCircleUser(BaseNetWork.ParamsBuilder()
                    .put("attentionType", attentionType.toString())
                    .put("attentionUserId", attentionUserId).build()),
                    listener)



    @JvmStatic
    fun addComment(syncTranspond: Int, circleContentId: String, commentId: String, commentIntroduce: String,
                   commentContent: String, messageType: Int, toUserId: String, productServiceFlag: Int,
                   circleContentServices: String, listener: PageCallback<CircleAddCommentSC>): Disposable =
            BaseNetWork.applyDyPostListener(createApi().addCircleComment( BaseNetWork.ParamsBuilder().build().also {
                // All nine fields are always sent, including empty strings such as an empty
                // commentId.
                it.put("circleContentId", circleContentId)//动态id
                it.put("commentIntroduce", commentIntroduce)
                it.put("commentContent", commentContent)//评论内容
                it.put("commentId", commentId)
                it.put("messageType", messageType.toString())
                it.put("toUserId", toUserId)
                it.put("syncTranspond", syncTranspond.toString())
                it.put("productServiceFlag", productServiceFlag.toString())
                it.put("circleContentServices", circleContentServices)
            }), listener)





    /**
     * Loads a page of the circle home feed bounded by startId and endId. The Int values are passed
     * to put unconverted.
     */
    fun getTabList(gType: Int, endId: Int, startId: Int, showId: String, pageData: Int, listener: PageCallback<CircleTabItemSC>): Disposable =
            BaseNetWork.applyDyPostListener(createApi()
                    .getCircleDynamicHomePage(BaseNetWork.ParamsBuilder().put("endId", endId).put("gType", gType)
                            .put("startId", startId).put("showId", showId).put("pageData", pageData)
                            .build()), listener)


    //获取小视频的列表
    fun getCircleList(action:String,circleContentId: String, userId: String, getType: String, curPage: Int, pageData: Int, listener: PageCallback<CircleTabItemSC>): Disposable =BaseNetWork.applyDyPostListener(createApi()
            .smallVideoFriend(
                BaseNetWork.ParamsBuilder()
                    .build()
                    .also {
                        // The caller's getType goes out under the key "type", and action is sent
                        // alongside the paging values.
                        it.put("type",getType)
                        it.put("userId",userId)
                        it.put("circleContentId",circleContentId)
                        it.put("curPage",curPage.toString())
                        it.put("pageData",pageData.toString())
                        it.put("action",action)
                    }
            ), listener)

}
