/*
 * Requests author subscription lists, subscription changes and content searches through
 * DuteRequestHelper and hands each result to the attached DuteSearchView. Every method follows the
 * same path: an anonymous PageCallback receives the reply, success goes through showResult to a
 * view method, and failure sends the error code and message to showFailure. Results that arrive
 * while mView is null are dropped silently by the safe calls.
 */
package com.example.duteshenzhenghao.presenter

import android.content.Context
import com.mimeno.app.market.base.callback.BasePresenter
import com.mimeno.circle.dute.api.DuteRequestHelper
import com.mimeno.common.entity.dute.AuthorNumDataSC
import com.mimeno.common.entity.dute.DuteSearchDataSC
import com.mimeno.common.entity.dute.SubscribeDataSC
import com.mimeno.data.paging.PageCallback
import com.example.duteshenzhenghao.view.DuteSearchView

class AuthorPresenter(private val context: Context) : BasePresenter<DuteSearchView>() {

    /**
     * index is not sent with the request; it is passed back unchanged to showAuthorNum alongside
     * the data.
     */
    fun loadAuthorNum(index: Int, pageIndex: Int, pageSize: Int, memberid: String) {
        DuteRequestHelper.getSubscribeList(context, pageIndex, pageSize, memberid, object : PageCallback<AuthorNumDataSC> {
            override fun onSuccess(data: AuthorNumDataSC?) {
                showResult(data as AuthorNumDataSC?)
            }

            private fun showResult(data: AuthorNumDataSC?) {
                // A null payload on success raises NullPointerException here rather than reaching
                // the view.
                mView?.showAuthorNum(index, data!!)
            }

            // error and isNetwork are ignored; only code and errorMsg reach the view.
            override fun onFailure(error: Throwable?, code: Int, errorMsg: String?, isNetwork: Boolean) {
                mView?.showFailure(code, errorMsg)
            }
        })
    }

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

    /**
     * As in loadAuthorNum, index only rides along to showSearchResult, while ctype and keyword go
     * to searchContent as given.
     */
    fun searchDute(index: Int, pageIndex: Int, pageSize: Int, memberid: String, ctype: String, keyword: String) {
        DuteRequestHelper.searchContent(context, pageIndex, pageSize, memberid, ctype, keyword, object : PageCallback<DuteSearchDataSC> {
            override fun onSuccess(data: DuteSearchDataSC?) {
                showResult(data as DuteSearchDataSC?)
            }

            private fun showResult(data: DuteSearchDataSC?) {
                mView?.showSearchResult(index, data!!)
            }

            override fun onFailure(error: Throwable?, code: Int, errorMsg: String?, isNetwork: Boolean) {
                mView?.showFailure(code, errorMsg)
            }
        })
    }
}
