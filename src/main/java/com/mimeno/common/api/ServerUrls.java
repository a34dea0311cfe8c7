/*
 * Supplies server base addresses, filling each with a built-in default the first time it is read
 * while empty. getCircleUrl appends "/circle" to the base address.
 */
package com.mimeno.common.api;

import android.text.TextUtils;

/**
 * Desc: 服务器地址管理类
 */

public class ServerUrls {
    private static String baseUrl;
    private static String movieBbsUrl;

    public static String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://main.example";
        }
        return baseUrl;
    }

    public static String getMovieBbsUrl() {
        if (TextUtils.isEmpty(movieBbsUrl)) {
            movieBbsUrl = "https://forum.example";
        }
        return movieBbsUrl;
    }

    public static String getCircleUrl() {
        return getBaseUrl() + "/circle";
    }
}
