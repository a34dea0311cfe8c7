/*
 * Holds the dy base URL, restoring a built-in default whenever the stored value is null or empty,
 * and builds the help-center link from it.
 */
package com.mimeno.cpa.login.api;

import android.text.TextUtils;

public final class DyRequestUrl {
    private static String dyBaseUrl;

    /**
     * 获取dy请求的基本Url
     *
     * @return dy的基本Url
     */
    public static String getDyBaseUrl() {
        if (TextUtils.isEmpty(dyBaseUrl)) {
            dyBaseUrl = "http://center-api.example/center_api";
        }
        return dyBaseUrl;
    }

    /**
     * 客服中心链接
     */
    public static String getHelpCenterUrl() {
        return getDyBaseUrl()+"/helpCenter/helpCenter.do";
    }

    /**
     * Passing null or "" makes the next getDyBaseUrl call restore the default.
     */
    public static void setDyBaseUrl(String dyBaseUrl) {
        DyRequestUrl.dyBaseUrl = dyBaseUrl;
    }

}
