/*
 * CirclePresenter turns view requests into network calls through CircleVideoApi2, CircleVideoApi
 * and HttpClientCommon, then pushes the results back to the attached DynamicDetailView. Most
 * methods first check the network and, when offline, report code -1 with a localized message and
 * return without sending anything. Each request gets an anonymous PageCallback whose onSuccess
 * forwards to a local helper that checks mView before touching it, because the view can be
 * detached by the time the response arrives. Failures go to showFailure, except for the list
 * loaders, which call showLoading, and the reward claim, which ignores them. Report-type data goes
 * into the ReportDataCache singleton rather than to the view.
 */
package com.mimeno.video.circle.presenter

import android.content.Context

import com.mimeno.app.circle.entity.CircleAddCommentSC
import com.mimeno.app.circle.entity.CircleTabItemSC
import com.mimeno.app.circle.entity.CommentConfig
import com.mimeno.app.circle.entity.DynamicDetailSC
import com.mimeno.app.circle.entity.ReportDataSC
import com.mimeno.app.circle.playback.ReportDataCache
import com.mimeno.app.market.base.callback.BasePresenter
import com.mimeno.app.market.http.HttpClientCommon
import com.mimeno.app.market.util.DyLog
import com.mimeno.app.market.util.NetworkUtil
import com.mimeno.core.res.Res
import com.mimeno.common.util.UnityServiceDataHelper
import com.mimeno.data.paging.ApiError
import com.mimeno.data.paging.PageCallback
import com.mimeno.video.api.CircleVideoApi
import com.mimeno.video.api.CircleVideoApi2
import com.mimeno.video.detail.DynamicDetailView

/**
 * context is only used to resolve the offline message string, while mView comes from BasePresenter
 * and can be null at any moment, so every callback reads it through a null check.
 */
class CirclePresenter(private val context: Context) :
    BasePresenter<DynamicDetailView>() {

    //加载详情
    fun loadDynamicDetail(circleContentId: String, publishUserId: String, type: Int, category: Int, mode: Int, needRefresh: Boolean, source: String) {
        // Offline path: the view gets code -1 with the localized text, and msg may itself be null
        // because resources is read with a safe call.
        if (!NetworkUtil.isNetworkAvailable()) {
            val msg = context.resources?.getString(Res.StringIds.mimeno_network_not_available)
            mView?.showFailure(-1, msg)
            return
        }

        // needRefresh is not sent to the server; the callback captures it and hands it to
        // showDetail together with the response Data.
        CircleVideoApi2.getDynamicDetail(circleContentId, publishUserId, type, category, mode, source,
            object : PageCallback<DynamicDetailSC> {
                override fun onSuccess(item: DynamicDetailSC) {
                    onDetailLoaded(item as DynamicDetailSC)
                }

                fun onDetailLoaded(gameCircleItemDataDetailSC: DynamicDetailSC) {
                    val detailData = gameCircleItemDataDetailSC.Data
                    // If Data is null or the view is gone, nothing is shown and no failure is
                    // reported, so the view is left in its previous state.
                    if (detailData != null && mView != null) {
                        mView!!.showDetail(detailData, needRefresh)
                    }
                }

                override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {
                    mView?.showFailure(code, msg)
                }
            })
    }


    //关注用户
    fun attentionUser(toUserId: String, id: String) {
        if (!NetworkUtil.isNetworkAvailable()) {
            val msg = context.resources?.getString(Res.StringIds.mimeno_network_not_available)
            mView?.showFailure(-1, msg)
            return
        }

        // Following and unfollowing both go through praise, and only the third argument differs: 1
        // here, 0 in cancelAttentionUser; on success this one only hides the loading state.
        CircleVideoApi2.praise(toUserId, id, 1,
            object : PageCallback<ApiError> {
                override fun onSuccess(item: ApiError) {
                    onAttentionSuccess(item as ApiError)
                }

                fun onAttentionSuccess(baseHttpBean: ApiError) {
                    mView?.hideLoading()
                }

                override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {
                    mView?.showFailure(code, msg)
                }
            })
    }

    //取消关注
    fun cancelAttentionUser(toUserId: String, id: String) {
        if (!NetworkUtil.isNetworkAvailable()) {
            val msg = context.resources?.getString(Res.StringIds.mimeno_network_not_available)
            mView?.showFailure(-1, msg)
            return
        }

        // The same praise call with 0; on success the view is asked to refresh instead of just
        // hiding loading.
        CircleVideoApi2.praise(toUserId, id, 0,
            object : PageCallback<ApiError> {
                override fun onSuccess(item: ApiError) {
                    onCancelSuccess(item as ApiError)
                }

                fun onCancelSuccess(baseHttpBean: ApiError) {
                    mView?.onRefresh()
                }

                override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {
                    mView?.showFailure(code, msg)
                }
            })
    }

    /**
     * Unlike attentionUser, this goes through CircleVideoApi2.attention with the caller's type
     * value, and on success it calls the view's onRetry.
     */
    fun followUser(type: Int, attentionUserId: String) {
        if (!NetworkUtil.isNetworkAvailable()) {
            val msg = context.resources?.getString(Res.StringIds.mimeno_network_not_available)
            mView?.showFailure(-1, msg)
            return
        }

        CircleVideoApi2.attention(type, attentionUserId,
            object : PageCallback<ApiError> {
                override fun onSuccess(item: ApiError) {
                    onFollowSuccess(item as ApiError)
                }

                fun onFollowSuccess(baseHttpBean: ApiError) {
                    mView?.onRetry()
                }

                override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {
                    mView?.showFailure(code, msg)
                }
            })
    }

    //主页
    fun loadCircleHomePage(option: Int, uid: Int) {
        // No network check here, so an offline request ends in onFailure, which only calls
        // showLoading and discards the code and message.
        CircleVideoApi.fetchRecommendVideos(option, uid, object : PageCallback<CircleTabItemSC> {
            override fun onSuccess(item: CircleTabItemSC) {
                onHomePageLoaded(item as CircleTabItemSC?)
            }

            fun onHomePageLoaded(data: CircleTabItemSC?) {
                if (mView != null && data != null) {
                    mView!!.showCircleTab(data)
                }
            }

            override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {
                mView?.showLoading()
            }
        })
    }

    /**
     * 发表评论
     */
    fun addComment(commentContent: String, circleContentId: Int, config: CommentConfig?) {
        // A null config returns before the network check, so the caller gets no failure callback
        // at all.
        if (config == null) return
        if (!NetworkUtil.isNetworkAvailable()) {
            val msg = context.resources?.getString(Res.StringIds.mimeno_network_not_available)
            mView?.showFailure(-1, msg)
            return
        }
        // The config id is sent as a string alongside the Int circleContentId, and two empty
        // strings fill the parameter positions before commentContent.
        val circleContentIdStr = config.id.toString()
        val commentType = config.commentType
        val fromUserId = config.fromUserId
        val productServiceFlag = config.productServiceFlag
        val circleServices = config.circleContentServices

        CircleVideoApi2.addComment(circleContentId, circleContentIdStr, "", "", commentContent, commentType, fromUserId,
            productServiceFlag, circleServices, object : PageCallback<CircleAddCommentSC> {
                override fun onSuccess(item: CircleAddCommentSC) {
                    onCommentAdded(item as CircleAddCommentSC?)
                }

                fun onCommentAdded(addComment: CircleAddCommentSC?) {
                    // applyServiceBeans runs on every successful response, before any view or
                    // payload check, so it still happens when the view is detached or the reply is
                    // empty.
                    UnityServiceDataHelper.applyServiceBeans(config.productServiceFlag, config.circleContentServices)
                    val reply = addComment?.Data
                    // A comment is passed on only when the view, the response, its Data and
                    // circleMessage are all non-null, and the !! below depends on this check. The
                    // view gets the circleContentId parameter, not config.id.
                    if (mView != null && addComment != null && reply != null && reply.circleMessage != null) {
                        val circleMessage = reply.circleMessage
                        val returnMsg = reply.returnMsg
                        mView!!.onCommentReply(circleMessage!!, circleContentId, returnMsg)
                    }
                }

                override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {
                    mView?.showFailure(code, msg)
                }
            })
    }

    //节目
    fun loadCircleShow(tabType: Int, tabId: Int, orderType: Int, showId: String, pageNo: Int) {
        if (!NetworkUtil.isNetworkAvailable()) {
            val msg = context.resources?.getString(Res.StringIds.mimeno_network_not_available)
            mView?.showFailure(-1, msg)
            return
        }

        // pageNo is passed through unchanged because the presenter keeps no paging state, so the
        // caller has to track which page comes next.
        CircleVideoApi2.getTabList(tabType, tabId, orderType, showId, pageNo,
            object : PageCallback<CircleTabItemSC> {
                override fun onSuccess(item: CircleTabItemSC) {
                    onShowLoaded(item as CircleTabItemSC)
                }

                fun onShowLoaded(data: CircleTabItemSC) {
                    if (mView != null) {
                        mView!!.showCircleTab(data)
                    }
                }

                override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {
                    mView?.showLoading()
                }
            })
    }

    //列表
    fun loadCircleList(isRefresh: Boolean, lookingType: Int, isPoppular: Int, page: Int, pageSize: Int) {
        // Like loadCircleHomePage, this skips the network check and turns any failure into
        // showLoading.
        CircleVideoApi.fetchLikeVideos(lookingType, isPoppular, page, pageSize, object : PageCallback<CircleTabItemSC> {
            override fun onSuccess(item: CircleTabItemSC) {
                onListLoaded(item as CircleTabItemSC?)
            }

            fun onListLoaded(data: CircleTabItemSC?) {
                if (data != null && mView != null) {
                    mView!!.showCircleTab(data)
                }
            }

            override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {
                mView?.showLoading()
            }
        })
    }

    //按 action 获取列表
    fun doCircleAction(action: String, circleContentId: String, userId: String,
                       getType: String, page: Int, pageSize: Int) {
        if (!NetworkUtil.isNetworkAvailable()) {
            val msg = context.resources?.getString(Res.StringIds.mimeno_network_not_available)
            mView?.showFailure(-1, msg)
            return
        }

        // action selects which list the server returns. The result goes to the same showCircleTab
        // as every other loader, so the view cannot tell which request produced it.
        CircleVideoApi2.getCircleList(action, circleContentId, userId, getType, page, pageSize,
            object : PageCallback<CircleTabItemSC> {
                override fun onSuccess(item: CircleTabItemSC) {
                    onActionSuccess(item as CircleTabItemSC?)
                }

                fun onActionSuccess(data: CircleTabItemSC?) {
                    if (data != null && mView != null)
                        mView!!.showCircleTab(data)
                }

                override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {
                    mView?.showLoading()
                }
            })
    }

    /**
     * On success the view's showError receives the contentId, and the empty onFailure means a
     * failed claim never reaches the view.
     */
    fun claimReadReward(contentId: String) {
        if (!NetworkUtil.isNetworkAvailable()) {
            val msg = context.resources?.getString(Res.StringIds.mimeno_network_not_available)
            mView?.showFailure(-1, msg)
            return
        }
        HttpClientCommon.getClassRoomReadReward(contentId, object : PageCallback<ApiError> {
            override fun onSuccess(item: ApiError) {
                onClaimSuccess(item as ApiError)
            }

            fun onClaimSuccess(baseHttpBean: ApiError) {
                if (mView != null)
                    mView?.showError(contentId)
            }

            override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {

            }
        })
    }

    //評論的舉報類型信息
    fun loadCircleComments() {
        // Offline it returns silently, because the result only fills the report cache and has no
        // view to notify.
        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }
        HttpClientCommon.getCircleComment(ReportCallback())
    }

    /**
     * As a nested rather than inner class it cannot reach mView, so its only effect is on the
     * ReportDataCache singleton.
     */
    private class ReportCallback : PageCallback<ReportDataSC> {
        override fun onSuccess(item: ReportDataSC) {
            handleReport(item as ReportDataSC?)
        }

        fun handleReport(data: ReportDataSC?) {
            if (data?.Data != null) {
                // When Data is null the cache keeps whatever it held before; otherwise the cached
                // reports are replaced with the new ones.
                ReportDataCache.getInstance().replaceReports(data.Data)
            }
        }

        override fun onFailure(throwable: Throwable, code: Int, msg: String, isServerData: Boolean) {
            // A failure is only logged at debug level, and the cache stays unchanged.
            DyLog.logDebug("alex", "getReportContent onFailure")
        }
    }
}
