package com.mimeno.cash;

import android.text.TextUtils;

/**
 * Base URL of the cash (wallet) API. It keeps its default until setBaseUrl replaces it.
 */
public class CashConfig {
    private static String baseUrl;

    public static String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://cash-api.example/cash_api";
        }
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
