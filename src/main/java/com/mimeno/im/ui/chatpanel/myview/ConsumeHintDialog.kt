/*
 * Shows a centered, full-width hint dialog with a message, a close icon, a confirm button and a
 * select toggle, and reports which one was tapped to a listener as an action code. Set the content
 * and listener before showing it: the text is only applied when the views are created, and clicks
 * dereference the listener. The toggle state changes only through toggleSelected, which the click
 * handler never calls.
 */
package com.mimeno.im.ui.chatpanel.myview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mimeno.im.R

class ConsumeHintDialog(context: Context) : Dialog(context), View.OnClickListener {

    private lateinit var mContentTv: TextView
    private lateinit var mCloseIv: ImageView
    private lateinit var mDetermine: TextView
    private lateinit var mSelectImg: TextView
    private var selected = false
    private var listener: ConsumeHintListener? = null
    private var content = ""

    /**
     * Runs at construction, before onCreate, so the window is already full-width and centered when
     * the layout is set.
     */
    init {
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mimeno_im_consume_hint_dialog)
        setCanceledOnTouchOutside(false)

        initViews()
    }

    override fun onClick(v: View?) {
        // Close icon sends action 1, the confirm button 2 and the select toggle 3. A click before
        // setListener throws because of the non-null assertion.
        val id = v!!.id
        if (id == R.id.close_iv) {
            listener!!.onAction(1)
        } else if (id == R.id.i_know_tv) {
            listener!!.onAction(2)
        } else if (id == R.id.select_img) {
            listener!!.onAction(3)
        }
    }

    /**
     * Needs onCreate to have run, because it touches a lateinit view. From the initial false, the
     * first call shows the selected icon and sets the state to true.
     */
    fun toggleSelected() {
        if (selected) {
            mSelectImg.setBackgroundResource(R.drawable.mimeno_im_no_selector_icon)
        } else {
            mSelectImg.setBackgroundResource(R.drawable.mimeno_im_selector_icon)
        }
        selected = !selected
    }

    fun isSelected(): Boolean = selected

    private fun initViews() {
        mContentTv = findViewById(R.id.hint_content_tv)
        mCloseIv = findViewById(R.id.close_iv)
        mDetermine = findViewById(R.id.i_know_tv)
        mSelectImg = findViewById(R.id.select_img)
        mSelectImg.setOnClickListener(this)
        mCloseIv.setOnClickListener(this)
        mDetermine.setOnClickListener(this)
        mContentTv.text = content
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setListener(l: ConsumeHintListener) {
        this.listener = l
    }


    interface ConsumeHintListener {
        companion object

        fun onAction(action: Int)
    }
}
