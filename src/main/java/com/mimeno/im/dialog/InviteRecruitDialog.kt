/*
 * A styled two-button dialog whose texts are stored through setters and copied into its views
 * once, when onCreate calls bindViews. Views whose stored text is empty are hidden. A click on
 * either button dismisses the dialog and then reports 0 for the close button or 1 for the confirm
 * button to the listener.
 */
package com.mimeno.im.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.mimeno.im.ImResource.ImId
import com.mimeno.im.ImResource.ImLayout
import com.mimeno.im.ImResource.ImStyle

class InviteRecruitDialog(context: Context?) : Dialog(context!!, ImStyle.mimeno_im_CustomDialog), View.OnClickListener {

    private lateinit var contentTv: TextView
    private lateinit var closeTv: TextView
    private lateinit var confirmTv: TextView
    private lateinit var hintTv: TextView
    private lateinit var titleTv: TextView

    /**
     * An empty string means not set: bindViews hides the matching view, except that an empty
     * confirmText leaves the layout's own text in place.
     */
    private var contentText: String = ""
    private var closeText: String = ""
    private var confirmText: String = ""
    private var hintText: String = ""
    private var titleText: String = ""

    private var listener: OnDialogButtonClickListener? = null

    interface OnDialogButtonClickListener {
        fun onDialogButtonClickListener(index: Int)

        companion object
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImLayout.mimeno_im_dialog_invite_recruit)
        bindViews()
    }

    fun bindViews() {
        contentTv = findViewById(ImId.content_tv)
        // closeTv is bound to the clean_tv id, which onClick maps to index 0.
        closeTv = findViewById(ImId.clean_tv)
        confirmTv = findViewById(ImId.confirm_tv)
        hintTv = findViewById(ImId.hint_tv)
        titleTv = findViewById(ImId.title_tv)
        if (contentText.length > 0) {
            contentTv.text = contentText
        } else {
            contentTv.visibility = View.GONE
        }
        if (closeText.length > 0) {
            closeTv.text = closeText
        } else {
            closeTv.visibility = View.GONE
        }
        if (confirmText.length > 0) {
            confirmTv.text = confirmText
        }
        if (hintText.length > 0) {
        } else {
            hintTv.visibility = View.GONE
        }
        if (titleText.length > 0) {
            titleTv.text = titleText
        } else {
            titleTv.visibility = View.GONE
        }
        // Listeners are attached even when the close view has been hidden.
        closeTv.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
    }

    /**
     * bindViews reads this value only during onCreate, so it has to be set before the dialog is
     * first shown.
     */
    fun setContentText(content: String) {
        this.contentText = content
    }

    fun setCloseText(closeText: String) {
        this.closeText = closeText
    }

    fun setConfirmText(confirmText: String) {
        this.confirmText = confirmText
    }

    override fun onClick(v: View?) {
        // dismiss runs first, so the dialog is already closing when the listener learns which
        // button was pressed.
        dismiss()
        if (v!!.id == ImId.clean_tv) {
            listener!!.onDialogButtonClickListener(0)
        } else if (v.id == ImId.confirm_tv) {
            listener!!.onDialogButtonClickListener(1)
        }
    }

    fun setListener(listener: OnDialogButtonClickListener) {
        this.listener = listener
    }


}
