/*
 * Keeps the IM and apprentice base URLs in static fields that any caller in the process can read
 * or replace at runtime.
 */
package com.mimeno.im.util.config;

import android.text.TextUtils;

final public class ApiConfig {

    private static String baseUrl;
    private static String apprenticeBaseUrl = "https://apprentice.api.chatapp.example:8080/apprentice-api";

    public static String getBaseUrl() {
        // A null or empty value, even one passed to setBaseUrl, is replaced by the built-in
        // default on the next read; the apprentice URL has no such fallback.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://im.api.chatapp.example/im_center";
        }
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getApprenticeBaseUrl() {
        return apprenticeBaseUrl;
    }

    public static void setApprenticeBaseUrl(String url) {
        apprenticeBaseUrl = url;
    }
}
