/*
 * Callback contract for a question list: initial and additional question data arrive separately,
 * each with an Int type tag.
 */
package com.example.duteshenzhenghao.view

import com.mimeno.app.market.base.callback.ResultListener
import com.mimeno.common.entity.dute.DuteQuestionDataSC

interface QuestionListView : ResultListener {
    fun showQuestions(type: Int, data: DuteQuestionDataSC)
    fun showMoreQuestions(type: Int, data: DuteQuestionDataSC)
}
