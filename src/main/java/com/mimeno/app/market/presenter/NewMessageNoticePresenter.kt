/*
 * Loads and updates the new-message notice settings for a NewMessageNoticeView through
 * HttpClientCommon. Both methods check connectivity first. When offline, they report code -1 with
 * a localized message and send no request. Otherwise, the network callback passes the result, or
 * the error code and message, on to the view.
 */
package com.mimeno.app.market.presenter

import android.content.Context
import com.mimeno.app.R
import com.mimeno.app.market.base.callback.BasePresenter
import com.mimeno.app.market.http.HttpClientCommon
import com.mimeno.app.market.myview.NewMessageNoticeView
import com.mimeno.app.market.util.NetworkUtil
import com.mimeno.common.entity.NewMessageNoticeDataSC
import com.mimeno.data.paging.ApiError
import com.mimeno.data.paging.PageCallback

class NewMessageNoticePresenter(
        private val context: Context
) : BasePresenter<NewMessageNoticeView>() {

    fun loadNoticeConfig() {
        if (!NetworkUtil.isNetworkAvailable()) {
            mView?.showFailure(-1, context.resources.getString(R.string.mimeno_network_not_available))
        } else {
            HttpClientCommon.getNewMessageNoticeConfig(object : PageCallback<NewMessageNoticeDataSC> {
                // The callbacks use !!, so the view must still be attached and a success must
                // carry a non-null body.
                override fun onSuccess(sc: NewMessageNoticeDataSC?) {
                    mView!!.showNewMessageNotice(sc!!)
                }

                override fun onFailure(exception: Throwable?, errorCode: Int, errorMessage: String?, firstLoad: Boolean) {
                    mView!!.showFailure(errorCode, errorMessage)
                }
            })
        }
    }

    fun updateNoticeConfig(changeAfterStatus: String, qKey: String) {
        if (!NetworkUtil.isNetworkAvailable()) {
            mView?.showFailure(-1, context.resources.getString(R.string.mimeno_network_not_available))
        } else {
            HttpClientCommon.updateNewMessageNoticeConfig(changeAfterStatus, qKey, object : PageCallback<ApiError> {
                override fun onSuccess(result: ApiError?) {
                    // qKey goes back unchanged with the result, so the view can tell which setting
                    // the reply belongs to.
                    mView!!.showUpdateResult(result!!, qKey)
                }

                override fun onFailure(throwable: Throwable?, errorCode: Int, errorMessage: String?, firstLoad: Boolean) {
                    mView!!.showFailure(errorCode, errorMessage)
                }
            })
        }
    }

}
