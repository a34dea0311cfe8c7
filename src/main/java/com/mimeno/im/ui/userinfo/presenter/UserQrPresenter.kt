/*
 * Fetches QR code data through HttpClientCommon.getUserQrCode and hands its Data field to the
 * attached UserQrView, or an error code and message on failure. Connectivity is checked first.
 * Without it, no request is sent and the view gets code -1 with a localized message.
 */
package com.mimeno.im.ui.userinfo.presenter

import android.content.Context
import com.mimeno.app.market.base.callback.BasePresenter
import com.mimeno.app.market.entity.user.UserQrDataSC
import com.mimeno.app.market.http.HttpClientCommon
import com.mimeno.app.market.util.NetworkUtil
import com.mimeno.im.ImResource
import com.mimeno.im.ui.userinfo.view.UserQrView
import com.mimeno.data.paging.PageCallback

class UserQrPresenter(context: Context) : BasePresenter<UserQrView>() {

    private val appContext: Context = context

    fun loadQrCode() {
        if (!NetworkUtil.isNetworkAvailable()) {
            mView?.showFailure(
                -1,
                appContext.resources.getString(
                    ImResource.ImString.mimeno_network_not_available
                )
            )
            return
        }
        // Each call sends a new request; overlapping loads are not prevented.
        HttpClientCommon.getUserQrCode(object : PageCallback<UserQrDataSC> {

            override fun onSuccess(sc: UserQrDataSC?) {
                // The reply is dropped if the view has detached before it arrives.
                val view = mView ?: return
                // sc is forced non-null, so a null reply throws while the view is still attached.
                view.showUserQr(sc!!.Data)
            }

            override fun onFailure(
                errorCode: Throwable?, errType: Int, errMessage: String?, extra: Boolean
            ) {
                val view = mView ?: return
                view.showFailure(errType, errMessage)
            }
        })
    }
}
