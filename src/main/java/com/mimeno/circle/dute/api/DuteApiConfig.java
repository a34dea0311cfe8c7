package com.mimeno.circle.dute.api;

import android.text.TextUtils;

public class DuteApiConfig {

    private static String baseUrl = "";


    /**
     * An empty baseUrl is replaced by the fixed host on first use. The value has no trailing "/",
     * which DuteRequestHelper appends.
     */
    public static String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl))
            baseUrl = "https://m-api.news.example/v2";
        return baseUrl;
    }

    /** Points the news API at another host (the start's settings, tests). */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }


}
