/*
 * A styled dialog that shows fixed group-rule text written in code rather than taken from string
 * resources. onCreate inflates the layout, and bindViews fills the content and footer text views.
 * Only the close icon gets a click listener, and a click on it dismisses the dialog. There are no
 * setters or callbacks, so callers can only show and dismiss it.
 */
package com.mimeno.im.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mimeno.im.ImResource.ImId
import com.mimeno.im.ImResource.ImLayout
import com.mimeno.im.ImResource.ImStyle

class MentorGroupDialog(context: Context?) : Dialog(context!!, ImStyle.mimeno_im_CustomDialog), View.OnClickListener {

    private lateinit var contentTv: TextView
    private lateinit var closeIcon: ImageView
    private lateinit var bottomTv: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImLayout.mimeno_im_mentor_group_dialog)
        bindViews()
    }

    private fun bindViews() {
        contentTv = findViewById(ImId.content_tv)
        closeIcon = findViewById(ImId.close_iv)
        bottomTv = findViewById(ImId.bottom_content_tv)

        // Because the text is hard-coded here, changing or translating it needs a code change, not
        // a resource edit.
        contentTv.text = "欢迎大家来到星云平台“师傅官方运营群”。我是群主兼客服星云，为了能更高效更及时的处理好师傅遇到的问题，不定期官方培训来帮助师傅指导徒弟而建立此群。\n" +
                "无规矩不成方圆，为了方便群管理兹拟定以下群规，请务必遵守，违反群规警告一次，二次将会直接被T出群！\n" +
                "(1)群内聊天话题不做特殊限制，原则上希望大家多交流师徒和赚钱经验。\n" +
                "(2)为了保证各位师傅提出的需求和问题能被官方及时看到，本群谢绝任何形式的广告。\n" +
                "(3)请文明聊天友善待人，懂得尊重他人以及自己。杜绝人身攻击，杜绝脏话、粗言。\n" +
                "(4)群内发布的消息（包括但不限于言论、图片、资源）严禁涉及谣言、谣传，诽谤他人或团体。严禁涉及政治、封建迷信、淫秽色情、严重血腥暴力及反动思想。\n" +
                "(5)优先处理和奖励群内反馈的合理需求。\n" +
                "(6)有问题请直接@星云客服，请耐心等待处理。"
        bottomTv.text = "以上群规后期会继续更新，请大家支持并遵守~"
        closeIcon.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        dismiss()
    }

}
