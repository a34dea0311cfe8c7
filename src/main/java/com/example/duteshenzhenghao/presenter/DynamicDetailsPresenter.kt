/*
 * Loads the detail record for one content item and sends subscribe requests through
 * DuteRequestHelper, reporting to the attached DuteDynamicDetailsView. Each call wraps its reply
 * in a PageCallback that forwards success data to the view through showResult and failure codes
 * and messages to showFailure; when mView is null the result is discarded.
 */
package com.example.duteshenzhenghao.presenter

import android.content.Context
import com.mimeno.app.market.base.callback.BasePresenter
import com.mimeno.circle.dute.api.DuteRequestHelper
import com.mimeno.common.entity.dute.DuteDynamicDetailsDataSC
import com.mimeno.common.entity.dute.SubscribeDataSC
import com.mimeno.data.paging.PageCallback
import com.example.duteshenzhenghao.view.DuteDynamicDetailsView

class DynamicDetailsPresenter(private val context: Context) : BasePresenter<DuteDynamicDetailsView>() {

    fun loadDynamicDetails(contentid: String, userId: String) {
        DuteRequestHelper.getDynamicDetails(context, contentid, userId, object : PageCallback<DuteDynamicDetailsDataSC> {
            override fun onSuccess(data: DuteDynamicDetailsDataSC?) {
                showResult(data as DuteDynamicDetailsDataSC?)
            }

            private fun showResult(data: DuteDynamicDetailsDataSC?) {
                // The !! makes a null success payload throw NullPointerException instead of
                // reaching showDetails.
                mView?.showDetails(data!!)
            }

            override fun onFailure(error: Throwable?, code: Int, errorMsg: String?, isNetwork: Boolean) {
                mView?.showFailure(code, errorMsg)
            }
        })
    }

    /**
     * Same request and callback shape as AuthorPresenter.subscribe, but the result goes to a
     * DuteDynamicDetailsView.
     */
    fun subscribe(type: String, accountid: String, memberid: String) {
        DuteRequestHelper.subscribe(context, type, accountid, memberid, object : PageCallback<SubscribeDataSC> {
            override fun onSuccess(data: SubscribeDataSC?) {
                showResult(data as SubscribeDataSC?)
            }

            private fun showResult(data: SubscribeDataSC?) {
                mView?.showSubscribe(data!!)
            }

            override fun onFailure(error: Throwable?, code: Int, errorMsg: String?, isNetwork: Boolean) {
                mView?.showFailure(code, errorMsg)
            }
        })
    }
}
