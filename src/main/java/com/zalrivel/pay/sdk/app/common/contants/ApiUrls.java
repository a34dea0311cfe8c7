package com.zalrivel.pay.sdk.app.common.contants;

import android.text.TextUtils;

/**
 * Addresses of the pay server. The base URL defaults to the server's host until setBaseUrl
 * replaces it.
 */
public class ApiUrls {
    private static String baseUrl;

    public static String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://pay-api.example/jfpay_api";
        }
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** 创建订单 */
    public static String getCreateOrderUrl() {
        return getBaseUrl() + "/order/createOrder.do";
    }

    /** 提交设备信息, 返回钱包列表 */
    public static String getDeviceInfoUrl() {
        return getBaseUrl() + "/order/submitDeviceInfo.do";
    }

    /** 查询订单 */
    public static String getOrderQueryUrl() {
        return getBaseUrl() + "/order/queryOrder.do";
    }

    /** 查询支付方式 */
    public static String getPayWayUrl() {
        return getBaseUrl() + "/order/queryPayWay.do";
    }

    /** 查询用户(微信)支付信息 */
    public static String getUserInfoUrl() {
        return getBaseUrl() + "/order/queryUserInfo.do";
    }

    /** 查询账户(支付宝)支付信息 */
    public static String getAccountStatusUrl() {
        return getBaseUrl() + "/order/queryAccountStatus.do";
    }
}
