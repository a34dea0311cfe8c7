package com.mimeno.common.webview.settings;

import com.tencent.smtt.sdk.WebSettings;

/**
 * The settings every app web page runs with: JavaScript and DOM storage on, the page fitted to
 * the screen, zoom off, content and file access on, active mixed content blocked.
 */
public final class CommonWebviewSetttings {

    private CommonWebviewSetttings() {
    }

    public static void applyDefaults(WebSettings settings) {
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
