/*
 * Holds the API base URL in a static field; getBaseUrl falls back to a fixed default whenever it
 * is null or empty.
 */
package com.mimeno.beauty.config;

import android.text.TextUtils;

public class ApiConfig {
    private static String baseUrl;
    public static String getBaseUrl(){
        if (TextUtils.isEmpty(baseUrl)){
            baseUrl= "https://api.service.example/belle-api";
        }
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        ApiConfig.baseUrl = baseUrl;
    }
}
