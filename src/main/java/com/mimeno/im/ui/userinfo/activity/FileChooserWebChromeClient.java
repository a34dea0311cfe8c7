/*
 * Forwards the WebView's file-chooser request to an optional listener, handing it the callback
 * that receives the chosen file URIs. It then still returns the base WebChromeClient result.
 */
package com.mimeno.im.ui.userinfo.activity;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 自定义的WebChromeClient
 * 拦截选择文件的回调
 */

public class FileChooserWebChromeClient extends WebChromeClient {

    /**
     * Holds the listener. When it is null, the chooser request only reaches the base
     * implementation.
     */
    private FileChooserCallback chooserListener;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (chooserListener != null) {
            chooserListener.onFileChooser(filePathCallback);
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    public interface FileChooserCallback {
        void onFileChooser(ValueCallback<Uri[]> filePathCallback);
    }
}
