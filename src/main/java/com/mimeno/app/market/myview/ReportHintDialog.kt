/*
 * Shows a full-width report hint dialog anchored low on the screen, with its text taken from an
 * HTML string resource. Button clicks dismiss the dialog and report a numeric option to a
 * ReportListener. Touches beyond the window edge report an outside click. The listener must be set
 * before any interaction, because every callback dereferences it with !!.
 */
package com.mimeno.app.market.myview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.mimeno.app.market.util.DensityUtil
import com.mimeno.common.res.R

class ReportHintDialog : Dialog, View.OnClickListener {

    private lateinit var mContentTv:TextView
    private lateinit var mCloseIv: ImageView
    private lateinit var mDetermine: TextView
    private var listener: ReportListener? = null

    /**
     * The window layout is set here, before onCreate. It gives the decor view 20dp of padding on
     * each side and a match-parent width.
     */
    constructor(context: Context) : super(context, R.style.mimeno_CustomDialog) {
        val window = this.window
        if (window != null) {
            window.decorView.setPadding(
                    DensityUtil.dip2px(this.context, 20f), DensityUtil.dip2px(this.context, 20f), DensityUtil.dip2px(this.context, 20f),
                    DensityUtil.dip2px(this.context, 20f)
            )
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER or Gravity.BOTTOM
            window.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mimeno_circle_report_hint_dialog)
        initViews()
    }

    override fun onClick(v: View?) {
        // Both buttons dismiss first. The close icon then reports 1 and the confirm text reports
        // 3, while any other id only dismisses.
        this.dismiss()
        when (v!!.id) {
            R.id.close_iv -> listener!!.onOptionSelected(1)
            R.id.i_know_tv -> listener!!.onOptionSelected(3)
        }
    }

    private fun initViews() {
        mContentTv = this.findViewById(R.id.hint_content_tv) as TextView
        mCloseIv = this.findViewById(R.id.close_iv) as ImageView
        mDetermine = this.findViewById(R.id.i_know_tv) as TextView

        mCloseIv.setOnClickListener(this)
        mDetermine.setOnClickListener(this)

        val reportHint = context.resources.getString(R.string.mimeno_circle_report_hint)
        // Newlines in the resource become <br> tags, because HTML parsing would otherwise collapse
        // them into spaces.
        mContentTv.text = Html.fromHtml(reportHint.replace("\n","<br>"))
    }

    fun setListener(l: ReportListener) {
        this.listener = l
    }

    /**
     * The outside check runs first, and the event still goes on to the default Dialog handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTouchOutside(context, event)) {
            listener!!.onOutsideClick()
        }
        return super.onTouchEvent(event)
    }

    fun isTouchOutside(context: Context, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window!!.decorView
        // Coordinates are relative to the decor view. For example, with a 16px slop and a
        // 1000px-wide decor, x = 1010 counts as inside and x = 1020 as outside.
        return (x < -slop || y < -slop
                || x > decorView.width + slop || y > decorView.height + slop)
    }

    interface ReportListener {
        fun onOptionSelected(option: Int)

        fun onOutsideClick()

        companion object
    }
}
