/*
 * Shows a web page whose URL and title type arrive as intent extras, normally set by
 * Launcher.start. findViews reads both extras and loads the URL into the X5 web view, and initUI
 * then picks one of two titles from the type. The web view is torn down in onDestroy, and the
 * title bar's left button closes the screen.
 */
package com.mimeno.app.market.activity.center

import android.content.Context
import android.content.Intent
import android.view.View
import com.mimeno.resources.AppResources
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.myview.CommonTitleView
import com.mimeno.common.webview.CommonX5Webview

class DuteAboutActivity : BaseActivity() {

    private lateinit var commonTitleView: CommonTitleView

    private lateinit var webView: CommonX5Webview
    private lateinit var url: String
    /**
     * 1 selects the user-agreement title and any other value selects the privacy-policy title. It
     * defaults to 1 when the extra is missing.
     */
    private var type = 1

    override fun getLayoutResId(): Int {
        return AppResources.Layout2.mimeno_activity_dute_about_layout
    }

    override fun initUI() {
        // Relies on findViews having already read type from the intent.
        if (type == 1) {
            commonTitleView.setCenterTitle("星阅用户协议")
        }
        else {
            commonTitleView.setCenterTitle("隐私策略")
        }
        commonTitleView.setTitleReturnVisibility(true)
    }

    override fun findViews() {
        val intent = intent
        // The url extra must be present, since the field is a non-null String; Launcher.start
        // always supplies it.
        url = intent.getStringExtra("url")
        type = intent.getIntExtra("type", 1)

        commonTitleView = findView(AppResources.Id.dute_about_title)
        titleView = commonTitleView

        webView = findView(AppResources.Id.dute_about_web_view)
        webView.loadCachedUrl(url)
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

    override fun initData() {
    }

    override fun onPause() {
        super.onPause()
        webView.resumeWebView()
    }

    public override fun onDestroy() {
        super.onDestroy()
        webView.destroyWebView()
    }

    companion object Launcher {

        /**
         * Any type other than 1 shows the privacy-policy title.
         */
        fun start(context: Context, url: String, type : Int) {
            val intent = Intent(context, DuteAboutActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
