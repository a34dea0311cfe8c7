/*
 * Holds the base address for the news API, filling in a fixed HTTPS default the first time
 * getDuteBaseUrl finds it empty.
 */
package com.mimeno.app.market.http;

import android.text.TextUtils;

/**
 * 对接新闻接口所需要用到的参数
 */
public class HttpUrlsDute {

    /**
     * 网络请求域名
     */
    private static String reBaseUrl;
    public static String getDuteBaseUrl() {
        if(TextUtils.isEmpty(reBaseUrl)) {
            reBaseUrl = "https://m-api.newspartner.example/v2";
        }
        return reBaseUrl;
    }

    private static String basePageUrl;

}
