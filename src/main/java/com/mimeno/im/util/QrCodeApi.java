/*
 * Returns the QR code endpoint: ApiConfig's base URL, read on each call, plus a fixed path.
 */
package com.mimeno.im.util;

import com.mimeno.im.util.config.ApiConfig;

/**
 * 二维码 API 接口
 */
public final class QrCodeApi {

    private static String getBaseUrl() {
        return ApiConfig.getBaseUrl();
    }

    public static String getQrCodeUrl() {
        return getBaseUrl() + "/v2/imQrcode/getImQrcode.do";
    }

}
