/*
 * Builds the addresses of the app's server endpoints by appending fixed paths to one of several
 * base hosts. The SO and CDN hosts and the special page URL live in static fields that
 * refreshDynamicUrls fills from server-supplied DynamicData, while the main and CPA hosts are
 * stored through DyRequestUrl and RequestURL. Every getter reads the current value when called, so
 * a string built before a refresh keeps the old host. A refresh only replaces a value whose new
 * text is non-empty, so a partial update leaves the other hosts as they were.
 */
package com.mimeno.app.market.http;

import android.net.Uri;
import android.text.TextUtils;

import com.mimeno.app.market.entity.DynamicInitSC;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.cpa.login.api.RequestURL;

/**
 * http的接口地址
 */

public class HttpUrls {
    public static String getDyBaseUrl() {
        return DyRequestUrl.getDyBaseUrl();
    }

    /**
     * Set only by refreshDynamicUrls; while it is empty, getSOBaseUrl falls back to the main base
     * host.
     */
    private static String dynamicSoBaseUrl;

    public static String getSOBaseUrl() {
        if (!TextUtils.isEmpty(dynamicSoBaseUrl)) {
            return dynamicSoBaseUrl;
        } else {
            return getDyBaseUrl();
        }
    }

    private static String dynamicCDNBaseUrl;

    public static String getCDNBaseUrl() {
        if (TextUtils.isEmpty(dynamicCDNBaseUrl)) {
            // The first call with no server value installs this default; a later refresh replaces
            // it with the server's cdnHost after it passes through changeHost.
            dynamicCDNBaseUrl = "http://alcache.appmarket.example/app";
        }
        return dynamicCDNBaseUrl;
    }

    public static String getCpaBaseUrl() {
        return RequestURL.getCpaBaseUrl();
    }

    /**
     * 预加载so库接口
     *
     * @return String
     */
    public static String getSoPreloadUrl() {
        return getSOBaseUrl() + "/GsSolib/getBaseSolibPb.do";
    }

    /**
     * so库信息接口
     *
     * @return String
     */
    public static String getAllSoInfoUrl() {
        return getSOBaseUrl() + "/GsSolib/getSolibAllPb.do";
    }

    public static String getUserProtocolUrl() {
        return getCDNBaseUrl() + "/data/protocol/v1.0/app_protocol_v1.0.html";
    }

    /**
     * 文件上传
     */
    public static String getUpLoadFileUrl() {
        return getDyBaseUrl() + "/upload/addFiles.do";
    }

    private static String dynamicSpecialUrl;

    /**
     * 赚取首页url
     */
    public static String getZhuanQuMainPageUrl() {
        if (!TextUtils.isEmpty(dynamicSpecialUrl)) {
            return dynamicSpecialUrl;
        }
        // The app-info query string is appended only on this path; a non-empty specialUrl from the
        // server is returned whole, with no parameters added.
        return getDyBaseUrl() + "/special/toSpecial.do?" + AppUtils.getAppInfoParams();
    }

    public static void refreshDynamicUrls(DynamicInitSC.DynamicData urlData) {
        if (urlData == null) {
            return;
        }

        if (!TextUtils.isEmpty(urlData.cpaApiHost)) {
            RequestURL.setCpaBaseUrl(urlData.cpaApiHost);
        }

        if (!TextUtils.isEmpty(urlData.apiHost)) {
            DyRequestUrl.setDyBaseUrl(urlData.apiHost);
        }

        if (!TextUtils.isEmpty(urlData.soApiHost)) {
            dynamicSoBaseUrl = urlData.soApiHost;
        }

        if (!TextUtils.isEmpty(urlData.cdnHost)) {
            dynamicCDNBaseUrl = changeHost(urlData.cdnHost);
        }
        if (!TextUtils.isEmpty(urlData.activityUrl)) {
            dynamicActivityUrl = urlData.activityUrl;
        }

        if (!TextUtils.isEmpty(urlData.specialUrl)) {
            dynamicSpecialUrl = urlData.specialUrl;
        }
    }

    private static String dynamicActivityUrl;

    public static String changeHost(String cdnHost) {
        if (TextUtils.isEmpty(cdnHost)) {
            return "";
        }
        return cdnHost.replace("//cache.appmarket.example/", "//alcache.appmarket.example/");
    }

    /**
     * 用户意见页
     */
    public static String getUserFeedbackPageUrl() {
        return getDyBaseUrl() + "/feedback/index.do";
    }

    /**
     * 执行H5游戏前要做的白名单判断
     *
     * @param urlStr 游戏url
     */
    public static boolean inH5GameWhiteList(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }
        Uri url = Uri.parse(urlStr);
        // Only an exact host match counts: a subdomain, different letter case, or a string without
        // a host (null here) all give false.
        String host = url.getHost();
        String[] urlWhiteList = {"wx2.h5partner.example", "h5game.appmarket.example"};
        for (String str : urlWhiteList) {
            if (str.equals(host)) {
                return true;
            }
        }
        return false;
    }


}
