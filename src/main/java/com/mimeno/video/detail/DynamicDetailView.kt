/*
 * Defines the callbacks a dynamic detail screen implements on top of ResultListener: loading and
 * error display, detail rendering with a refresh flag, refresh and retry, comment replies and
 * circle tabs.
 */
package com.mimeno.video.detail

import com.mimeno.app.circle.entity.CircleTabItemSC
import com.mimeno.app.circle.entity.DynamicDetailCommentItem
import com.mimeno.app.circle.entity.DynamicDetailData
import com.mimeno.app.market.base.callback.ResultListener

interface DynamicDetailView : ResultListener {

    fun showLoading()

    fun hideLoading()

    fun showDetail(data: DynamicDetailData, isNeedRefresh: Boolean)

    fun showError(msg: String)

    fun onRefresh()

    fun onRetry()

    /**
     * 回复评论回调
     */
    fun onCommentReply(commentItem: DynamicDetailCommentItem, position: Int, msg: String)

    fun showCircleTab(item: CircleTabItemSC)

}
