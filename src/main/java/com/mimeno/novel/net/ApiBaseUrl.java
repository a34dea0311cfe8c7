/*
 * Keeps the API base address in a shared static field and returns a built-in default whenever that
 * field is null or empty.
 */
package com.mimeno.novel.net;

import android.text.TextUtils;

public class ApiBaseUrl {
    private static String baseUrl;

    public static String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://movieapi.example/movies-api/";
        }
        return baseUrl;
    }

    /**
     * Passing null or an empty string restores the default on the next getBaseUrl call.
     */
    public static void setBaseUrl(String baseUrl) {
        ApiBaseUrl.baseUrl = baseUrl;
    }
}
