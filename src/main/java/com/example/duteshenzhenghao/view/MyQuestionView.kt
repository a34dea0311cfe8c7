/*
 * Callback contract for receiving MyQuestionDataSC results tagged with an Int type, along with
 * ResultListener's callbacks.
 */
package com.example.duteshenzhenghao.view

import com.mimeno.app.market.base.callback.ResultListener
import com.mimeno.common.entity.dute.MyQuestionDataSC

interface MyQuestionView : ResultListener {
    fun showMyQuestions(type: Int, data: MyQuestionDataSC)
}
