package com.mimeno.common.webview.jsbridge;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

import com.mimeno.app.market.util.DyLog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {

    /**
     * Optional; it is checked for null wherever it is used.
     */
    private WebViewClient delegateClient;
    private BridgeWebView bridgeWebView;
    private static String TAG = "BridgeWebViewClient";

    public BridgeWebViewClient(BridgeWebView webView) {
        this.bridgeWebView = webView;
    }

    public void setDelegateClient(WebViewClient delegateClient) {
        this.delegateClient = delegateClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            // Decoding first means the prefix checks and handlers see percent-escapes resolved and
            // '+' turned into spaces. Java always supports UTF-8, so the catch is not expected to
            // run.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (url.startsWith("dy://return/")) { // 如果是返回数据
            bridgeWebView.handleReturnData(url);
            return true;
        }
        if (url.startsWith("dy://")) {
            bridgeWebView.onBridgeSchemeUrl();
            return true;
        }
        // The delegate receives the decoded URL, not the original.
        if (delegateClient != null) {
            return delegateClient.shouldOverrideUrlLoading(webView, url);
        } else {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Below API N this overload defers to super unchanged. On N and later it applies the same
        // bridge routing as the String overload but never consults the delegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String url = webResourceRequest.getUrl().toString();
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (url.startsWith("dy://return/")) { // 如果是返回数据
                bridgeWebView.handleReturnData(url);
                return true;
            }
            if (url.startsWith("dy://")) {
                bridgeWebView.onBridgeSchemeUrl();
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        } else {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        DyLog.logDebug(TAG, "onPageStarted()");
        if (delegateClient != null) {
            delegateClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        DyLog.logDebug(TAG, "onPageFinished()");
        // The script request is issued before the queued messages are dispatched.
        ConfigReader.loadLocalJs(webView, "WebViewJavascriptBridge.js");
        if (bridgeWebView.getStartupMessage() != null) {
            for (BridgeMessage m : bridgeWebView.getStartupMessage()) {
                bridgeWebView.dispatchMessage(m);
            }
            // Nulling the list after the flush means a later page finish does not resend it unless
            // a new list is set.
            bridgeWebView.setStartupMessage(null);
        }
        if (delegateClient != null) {
            delegateClient.onPageFinished(webView, url);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        super.onLoadResource(webView, s);
        if (delegateClient != null) {
            delegateClient.onLoadResource(webView, s);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (delegateClient != null) {
            return delegateClient.shouldInterceptRequest(webView, webResourceRequest);
        } else {
            // Without a delegate, this falls back to the String overload with the request URL,
            // which then reaches super.
            return shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        if (delegateClient != null) {
            return delegateClient.shouldInterceptRequest(webView, s);
        }
        return super.shouldInterceptRequest(webView, s);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (delegateClient != null) {
            delegateClient.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Every SSL error cancels the load, and the delegate is not consulted.
        sslErrorHandler.cancel();
    }

}
