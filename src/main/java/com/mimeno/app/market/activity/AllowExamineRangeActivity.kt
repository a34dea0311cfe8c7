/*
 * Screen where the user picks one of three time ranges and sends the choice back to the caller.
 * start opens it for a result with request code 1. Tapping a row stores its index in selectedRange
 * and moves the one shared icon onto that row. The title bar's submit callback turns selectedRange
 * into a text label under the "time" extra, sets RESULT_OK and finishes; the left button finishes
 * without setting a result. findViews must fill the lateinit views before setEvent and initUI use
 * them.
 */
package com.mimeno.app.market.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.mimeno.game.AppResources
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.myview.CommonTitleView

class AllowExamineRangeActivity : BaseActivity() {

    private lateinit var commonTitleView : CommonTitleView
    private lateinit var threeDayTv: TextView
    private lateinit var halfAYearTv: TextView
    private lateinit var allTv: TextView
    /**
     * A single Drawable instance is reused across the three rows, so refreshTimeSelection must
     * clear it from the other rows when it places it on one.
     */
    private lateinit var timeSelectorIcon: Drawable

    /**
     * 0 means three days, 1 half a year and 2 all; it starts at 0, so submitting without tapping
     * returns the three-day label.
     */
    private var selectedRange : Int = 0

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, AllowExamineRangeActivity::class.java)
            // The caller's onActivityResult must check request code 1 and read the "time" string
            // extra.
            activity.startActivityForResult(intent, 1)
        }
    }

    override fun getLayoutResId(): Int {
        return AppResources.Layout2.mimeno_game_allow_examine_range_layout
    }

    override fun findViews() {
        commonTitleView = findView(AppResources.Id.allow_examine_title) as CommonTitleView
        titleView = commonTitleView
        threeDayTv = findView(AppResources.Id.three_day_tv) as TextView
        halfAYearTv = findView(AppResources.Id.half_a_year_tv) as TextView
        allTv = findView(AppResources.Id.all_tv) as TextView
        timeSelectorIcon = resources.getDrawable(AppResources.Drawable2.mimeno_game_time_selector_icon)
        // setCompoundDrawables draws the drawable at its current bounds, unlike the
        // WithIntrinsicBounds variant, so without these bounds the icon would have zero size.
        timeSelectorIcon.setBounds(0, 0, timeSelectorIcon.minimumWidth, timeSelectorIcon.minimumHeight)

    }

    override fun setEvent() {
        commonTitleView.setMainClickListener(object : CommonTitleView.TitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {
            }

            override fun onSecondRightClick() {
            }

            override fun OnSubmitClick() {
                val intent = Intent()
                // A value outside 0–2 puts no "time" extra on the intent, though RESULT_OK is
                // still returned.
                when (selectedRange) {
                    0 -> intent.putExtra("time", "最近三天")
                    1 -> intent.putExtra("time", "最近半年")
                    2 -> intent.putExtra("time", "全部")
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        })

        threeDayTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedRange = 0
                refreshTimeSelection(selectedRange)
            }
        })

        halfAYearTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedRange = 1
                refreshTimeSelection(selectedRange)
            }
        })

        allTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedRange = 2
                refreshTimeSelection(selectedRange)
            }
        })

    }

    //刷新选中标志
    private fun refreshTimeSelection(flag: Int) {
        // Each branch sets all three rows, so exactly one row shows the icon afterwards; any other
        // flag changes nothing.
        when (flag) {
            0 -> {
                threeDayTv.setCompoundDrawables(null,null,timeSelectorIcon,null)
                halfAYearTv.setCompoundDrawables(null,null,null,null)
                allTv.setCompoundDrawables(null,null,null,null)
            }
            1 -> {
                threeDayTv.setCompoundDrawables(null,null,null,null)
                halfAYearTv.setCompoundDrawables(null,null,timeSelectorIcon,null)
                allTv.setCompoundDrawables(null,null,null,null)
            }
            2 -> {
                threeDayTv.setCompoundDrawables(null,null,null,null)
                halfAYearTv.setCompoundDrawables(null,null,null,null)
                allTv.setCompoundDrawables(null,null,timeSelectorIcon,null)
            }
        }
    }

    /**
     * Sets only the title bar; no row is marked until the user taps one.
     */
    override fun initUI() {
        commonTitleView.setCenterTitle("允许朋友查看朋友圈的范围")
        commonTitleView.setShowTextColor(resources.getColor(AppResources.Color2.mimeno_color_222222))
        commonTitleView.setTitleReturnVisibility(true)
        commonTitleView.setRightTitle("完成")
        commonTitleView.setRightTextColor(resources.getColor(AppResources.Color2.mimeno_color_ff5548))
    }

    override fun initData() {

    }

}
