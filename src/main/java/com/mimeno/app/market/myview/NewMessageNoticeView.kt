/*
 * Contract for the notice presenter to send loaded notice settings and key-tagged update results.
 * Failure reporting comes from ResultListener.
 */
package com.mimeno.app.market.myview

import com.mimeno.app.market.base.callback.ResultListener
import com.mimeno.common.entity.NewMessageNoticeDataSC
import com.mimeno.data.paging.ApiError

interface NewMessageNoticeView : ResultListener {

    fun showNewMessageNotice(sc: NewMessageNoticeDataSC)

    fun showUpdateResult(sc: ApiError, qKey: String)
}
