/*
 * Binds each question-list row to its question text, answer text and creation time.
 */
package com.example.duteshenzhenghao.adapter

import com.mimeno.app.market.util.TimeFormatter
import com.mimeno.common.entity.dute.DuteQuestionDataSC
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.example.duteshenzhenghao.ResourceIds

class QuestionTabAdapter : BaseQuickAdapter<DuteQuestionDataSC.FaqlistData, BaseViewHolder>(ResourceIds.LayoutIds.mimeno_fragment_question_item) {

    override fun convert(holder: BaseViewHolder?, item: DuteQuestionDataSC.FaqlistData?) {
        holder!!.let {
            convertItem(it, item)
        }
    }

    protected fun convertItem(holder: BaseViewHolder, data: DuteQuestionDataSC.FaqlistData?) {
        data!!.let {
            holder.setText(ResourceIds.ViewIds.problem_tv, it.getQuestion())
            holder.setText(ResourceIds.ViewIds.answer_tv, it.getAnswer())
            // getCreated is converted with toLong and passed to TimeFormatter.formatTime, so it
            // must hold a numeric value.
            holder.setText(ResourceIds.ViewIds.time_tv, TimeFormatter.formatTime(it.getCreated().toLong()))
        }
    }
}
