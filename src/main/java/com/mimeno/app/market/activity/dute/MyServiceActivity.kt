/*
 * Shows a menu of four service entries that each open a web page. findViews binds the entries and
 * registers the activity itself as their click listener. onClick picks the page by the clicked
 * view's id: the detail and reporter entries go through PageRouter, while the events and analysis
 * entries open WebViewActivity directly. initUI styles the title bar as white with a dark title,
 * and the left title button finishes the activity.
 */
package com.mimeno.app.market.activity.dute

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.mimeno.app.market.MarketResources
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.myview.CommonTitleView
import com.mimeno.common.util.PageRouter

class MyServiceActivity : BaseActivity(), View.OnClickListener {

    private lateinit var commonTitleView: CommonTitleView
    private lateinit var serviceDetail: TextView
    private lateinit var popularEvents: TextView
    private lateinit var analysis: TextView
    private lateinit var littleGreenReporter: TextView

    override fun getLayoutResId(): Int = MarketResources.Layout2.mimeno_main_dute_my_service_layout

    override fun findViews() {
        commonTitleView = findView(MarketResources.Id.mimeno_activity_dute_my_service_title)
        titleView = commonTitleView

        serviceDetail = findView(MarketResources.Id.mimeno_activity_dute_my_service_detail)
        popularEvents = findView(MarketResources.Id.mimeno_activity_dute_my_service_popular_events)
        analysis = findView(MarketResources.Id.mimeno_activity_dute_my_service_analysis)
        littleGreenReporter = findView(MarketResources.Id.mimeno_activity_dute_my_service_little_green_reporter)

        // Each entry registered here is matched by id in onClick, so adding an entry needs both a
        // listener here and a branch there.
        serviceDetail.setOnClickListener(this)
        popularEvents.setOnClickListener(this)
        littleGreenReporter.setOnClickListener(this)
        analysis.setOnClickListener(this)
    }

    override fun setEvent() {
        commonTitleView.setMainClickListener(object : CommonTitleView.TitleClickListener {
            override fun onSecondRightClick() {

            }

            override fun onRightClick() {

            }

            override fun OnSubmitClick() {

            }

            override fun onLeftClick() {
                finish()
            }
        })
    }

    override fun onClick(v: View?) {
        // Assumes a non-null view. Only the four entries registered in findViews call this, and an
        // unmatched id does nothing.
        when (v!!.id) {
            // Routed through PageRouter with fixed arguments and a fixed page title.
            MarketResources.Id.mimeno_activity_dute_my_service_detail-> PageRouter.openSpecialAreaWebview(this, "https://alwebapp.appvendor.example/grabag/page/news/peopleServices", 0, 0, false,
                    false,"服务")
            MarketResources.Id.mimeno_activity_dute_my_service_popular_events-> {
                // The events and analysis entries open WebViewActivity with only a URL.
                WebViewActivity.start(this, "http://pw.newsportal.example/index.php/Home/Index/home")
            }
            MarketResources.Id.mimeno_activity_dute_my_service_analysis-> {
                WebViewActivity.start(this, "http://gaokao.newsportal.example/gaokao/")
            }
            MarketResources.Id.mimeno_activity_dute_my_service_little_green_reporter-> PageRouter.openWebviewUrl(this, "http://gongan.newsportal.example/home.html")
        }
    }

    override fun initData() {
    }

    override fun initUI() {
        commonTitleView.setCenterTitle("我的服务")
        commonTitleView.setTitleReturnVisibility(true)
        commonTitleView.setCenterTextColor(resources.getColor(MarketResources.ColorRes.mimeno_color_222222))
        // The background and title bar are set to white and the submit area to transparent, so the
        // bar blends with the light page.
        commonTitleView.setBackgroundResource(MarketResources.ColorRes.white)
        commonTitleView.setTitleBarBackgroundResource(MarketResources.ColorRes.white)
        commonTitleView.setSubmitViewBackgroundResource(MarketResources.ColorRes.transparent)
    }

    companion object Launcher {
        /**
         * Needs no extras because the page list is fixed in onClick.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MyServiceActivity::class.java))
        }
    }
}
