/*
 * Loads and searches FAQ pages through DuteRequestHelper for a QuestionListView. Both methods send
 * only paging and query arguments to the helper, echo index back unchanged, and route failures to
 * showFailure; results are dropped while mView is null.
 */
package com.example.duteshenzhenghao.presenter

import android.content.Context
import com.mimeno.app.market.base.callback.BasePresenter
import com.mimeno.circle.dute.api.DuteRequestHelper
import com.mimeno.common.entity.dute.DuteQuestionDataSC
import com.mimeno.data.paging.PageCallback
import com.example.duteshenzhenghao.view.QuestionListView

class QuestionPresenter(private val context: Context) : BasePresenter<QuestionListView>() {

    /**
     * Unlike searchQuestions, this request carries no memberid or keyword.
     */
    fun loadQuestions(index: Int, pageIndex: Int, pageSize: Int) {
        DuteRequestHelper.getFaqList(context, pageIndex, pageSize, object : PageCallback<DuteQuestionDataSC> {
            override fun onSuccess(data: DuteQuestionDataSC?) {
                showResult(data as DuteQuestionDataSC?)
            }

            private fun showResult(data: DuteQuestionDataSC?) {
                // A null success payload throws NullPointerException at the !!.
                mView?.showQuestions(index, data!!)
            }

            override fun onFailure(error: Throwable?, code: Int, errorMsg: String?, isNetwork: Boolean) {
                mView?.showFailure(code, errorMsg)
            }
        })
    }

    fun searchQuestions(index: Int, pageIndex: Int, pageSize: Int, keyword: String, memberid: String) {
        DuteRequestHelper.searchFaq(context, pageIndex, pageSize, keyword, memberid, object : PageCallback<DuteQuestionDataSC> {
            override fun onSuccess(data: DuteQuestionDataSC?) {
                showResult(data as DuteQuestionDataSC?)
            }

            private fun showResult(data: DuteQuestionDataSC?) {
                // Search results go to showMoreQuestions, not showQuestions, so the view receives
                // them through a separate method.
                mView?.showMoreQuestions(index, data!!)
            }

            override fun onFailure(error: Throwable?, code: Int, errorMsg: String?, isNetwork: Boolean) {
                mView?.showFailure(code, errorMsg)
            }
        })
    }
}
