package com.mimeno.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The in-app browser: opens a url (or an empty page) in a web view that keeps its links inside.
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
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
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
        webView.destroy();
        super.onDestroy();
    }
}
