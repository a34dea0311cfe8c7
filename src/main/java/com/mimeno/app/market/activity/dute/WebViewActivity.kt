package com.mimeno.app.market.activity.dute

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.mimeno.app.market.MarketResources

/**
 * 打开一个网页：标题栏显示网页标题，页内链接在本页打开。
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var titleText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MarketResources.Layout2.mimeno_activity_dute_webview)
        titleText = findViewById<TextView>(MarketResources.Id.mimeno_dute_webview_title)!!
        webView = findViewById<WebView>(MarketResources.Id.mimeno_dute_webview)!!
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                titleText.text = view?.title
            }
        }
        findViewById<TextView>(MarketResources.Id.mimeno_dute_webview_back)!!.setOnClickListener { onBackPressed() }
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(KEY_URL, url)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the page of the url in its own screen, whose title bar shows the page's title.
         */
        fun setPageTitle(context: Context, url: String) {
            start(context, url)
        }
    }
}
