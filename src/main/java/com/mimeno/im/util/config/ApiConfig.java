package com.mimeno.im.util.config;

import android.text.TextUtils;

final public class ApiConfig {

    private static String baseUrl;

    public static String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://im.api.chatapp.example/im_center";
        }
        return baseUrl;
    }

    public static String getApprenticeBaseUrl() {
        return "http://apprentice.api.chatapp.example:8080/apprentice-api";
    }
}
