/*
 * Holds the CPA base URL, restoring a built-in default whenever the stored value is null or empty.
 * It also builds the CPA password-check and password-change action URLs from it.
 */
package com.mimeno.cpa.login.api;

import android.text.TextUtils;

public final class RequestURL {

    public static final String DYSDK_VERSION = "EXAMPLE_CPA_SDK_001";

    private RequestURL() {
    }

    private static String cpaBaseUrl;

    /**
     * 获取CPA的请求的基本Url
     *
     * @return CPA的基本Url
     */
    public static String getCpaBaseUrl() {
        if (TextUtils.isEmpty(cpaBaseUrl)) {
            cpaBaseUrl = "http://cpa-api.example/cpa_center";
        }
        return cpaBaseUrl;
    }

    /**
     * Null or "" here makes the next getCpaBaseUrl call restore the default.
     */
    public static void setCpaBaseUrl(String cpaBaseUrl) {
        RequestURL.cpaBaseUrl = cpaBaseUrl;
    }

    /**
     * cpa检测密码是否正确
     *
     * @return CPA的基本Url + 子链接
     */
    static String checkPasswordAction() {
        // Action URLs are rebuilt on every call, so they follow any later setCpaBaseUrl.
        return getCpaBaseUrl()+"/user/checkPassword.do";
    }

    /**
     * cpa修改密码
     *
     * @return CPA的基本Url + 子链接
     */
    static String modilyPasswordAction() {
        return getCpaBaseUrl()+"/user/modilyPassword.do";
    }
}
