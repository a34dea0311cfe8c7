package com.mimeno.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.mimeno.browser.callback.BrowserListenerManager;
import com.mimeno.browser.config.BrowserConfig;
import com.mimeno.browser.manager.BrowserPageManager;
import com.mimeno.browser.view.LargeServiceSelectView;

/**
 * The in-app browser: opens a url (or an empty page) in a web view that keeps its links inside.
 * Opened with a service limit (a post is picking services), a bar under the page adds the page
 * shown: the waiting screens hear of it through BrowserListenerManager, and the page closes.
 */
public class MainActivity extends Activity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_LIMIT = "limit";
    private static final String EXTRA_FROM = "from";

    private WebView webView;

    public static void start(Context context, String url) {
        openPage(context, url, 0, 0);
    }

    public static void openUrl(Context context, String url) {
        start(context, url);
    }

    public static void openUrlWithLimit(Context context, String url, int limit, int from) {
        openPage(context, url, limit, from);
    }

    public static void openPage(Context context, String url, int limit, int from) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_LIMIT, limit);
        intent.putExtra(EXTRA_FROM, from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrowserPageManager.getInstance().add(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        if (getIntent().getIntExtra(EXTRA_LIMIT, 0) > 0) {
            final LargeServiceSelectView selectView = new LargeServiceSelectView(this);
            selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectView.getSelectStatus()) return;
                    if (BrowserListenerManager.getInstance().notifyUrlChanged(webView.getUrl(), webView.getTitle())) {
                        finish();
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    selectView.setSelectStatus(BrowserConfig.paramList.contains(url));
                }
            });
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            layout.addView(selectView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            setContentView(layout);
        } else {
            webView.setWebViewClient(new WebViewClient());
            setContentView(webView);
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        webView.loadUrl(url == null ? "about:blank" : url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        BrowserPageManager.getInstance().remove(this);
        webView.destroy();
        super.onDestroy();
    }
}
