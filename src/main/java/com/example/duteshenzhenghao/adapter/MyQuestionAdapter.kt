/*
 * Binds question-and-answer rows in one of two forms, chosen by the mode passed to the
 * constructor. Mode 2 shows only the question with its asker, time and avatar, and hides the
 * answer block. Any other mode also fills in the answer text, answerer name, time and avatar. Both
 * forms share one item layout, so the answer block's visibility is set on every bind.
 */
package com.example.duteshenzhenghao.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import com.mimeno.app.market.util.ImageLoaderUtil
import com.mimeno.common.entity.dute.MyQuestionDataSC
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.example.duteshenzhenghao.ResourceIds

class MyQuestionAdapter : BaseQuickAdapter<MyQuestionDataSC.FaqData, BaseViewHolder> {

    /**
     * Fixed at construction; only the value 2 selects the question-only form.
     */
    private var mode: Int? = null

    constructor(mode: Int) : super(ResourceIds.LayoutIds.mimeno_fragment_my_question_item) {
        this.mode = mode
    }

    override fun convert(helper: BaseViewHolder?, item: MyQuestionDataSC.FaqData?) {
        convertItem(helper, item)
    }

    protected fun convertItem(helper: BaseViewHolder?, data: MyQuestionDataSC.FaqData?) {
        if (mode != 2) {
            //已回复
            helper!!.setVisible(ResourceIds.ViewIds.answer_rl, true)
            val answer = data!!.getAnswer()
            // Answers shorter than 25 characters leave answer_tv as the layout or an earlier bind
            // set it.
            if (answer.length >= 25) {
                // The answer plus a trailing "<br>" is placed into the formatted string resource
                // and parsed as HTML, so markup in the answer is rendered rather than shown as
                // text.
                val replace = String.format(mContext.getResources().getString(ResourceIds.StringIds.mimeno_my_question_fragment_answer), answer + "<br>")
                helper!!.setText(ResourceIds.ViewIds.answer_tv, Html.fromHtml(replace))
            }
            helper!!.setText(ResourceIds.ViewIds.answer_author_name, data!!.getAccount_name())
            helper!!.setText(ResourceIds.ViewIds.answer_time, data!!.getAnswertimeStr())
            var answerIcon = helper!!.getView<ImageView>(ResourceIds.ViewIds.answer_author_icon)
            ImageLoaderUtil.displayCircle(mContext, data!!.getAvatar(), answerIcon)
            //问题
            helper!!.setText(ResourceIds.ViewIds.question_tv, data!!.getQuestion())
            helper!!.setText(ResourceIds.ViewIds.question_author_name, data!!.getNickname())
            helper!!.setText(ResourceIds.ViewIds.question_time, data!!.getCreatedStr())
            var questionIcon = helper!!.getView<ImageView>(ResourceIds.ViewIds.question_author_icon)
            ImageLoaderUtil.displayCircle(mContext, data!!.getMemberAvatar(), questionIcon)
        } else {
            //未回复
            helper!!.getView<View>(ResourceIds.ViewIds.answer_rl).visibility = View.GONE
            helper!!.setText(ResourceIds.ViewIds.question_tv, data!!.getQuestion())
            helper!!.setText(ResourceIds.ViewIds.question_author_name, data!!.getNickname())
            helper!!.setText(ResourceIds.ViewIds.question_time, data!!.getCreatedStr())
            var questionIcon = helper!!.getView<ImageView>(ResourceIds.ViewIds.question_author_icon)
            ImageLoaderUtil.displayCircle(mContext, data!!.getMemberAvatar(), questionIcon)
        }
    }

}
