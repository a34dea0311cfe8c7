/*
 * Fetches one page of the user's questions through DuteRequestHelper.getMyQuestions and passes it,
 * with the caller's index unchanged, to MyQuestionView.showMyQuestions; failures go to showFailure
 * with their code and message, and nothing is delivered while mView is null.
 */
package com.example.duteshenzhenghao.presenter

import android.content.Context
import com.mimeno.app.market.base.callback.BasePresenter
import com.mimeno.circle.dute.api.DuteRequestHelper
import com.mimeno.common.entity.dute.MyQuestionDataSC
import com.mimeno.data.paging.PageCallback
import com.example.duteshenzhenghao.view.MyQuestionView

class MyQuestionPresenter(private val context: Context) : BasePresenter<MyQuestionView>() {

    fun loadMyQuestions(index: Int, pageIndex: Int, pageSize: Int, flag: String, memberid: String) {
        DuteRequestHelper.getMyQuestions(context, pageIndex, pageSize, flag, memberid, object : PageCallback<MyQuestionDataSC> {
            override fun onSuccess(data: MyQuestionDataSC?) {
                showResult(data as MyQuestionDataSC?)
            }

            private fun showResult(data: MyQuestionDataSC?) {
                // A null success payload throws NullPointerException at the !! instead of reaching
                // the view.
                mView?.showMyQuestions(index, data!!)
            }

            override fun onFailure(error: Throwable?, code: Int, errorMsg: String?, isNetwork: Boolean) {
                mView?.showFailure(code, errorMsg)
            }
        })
    }
}
