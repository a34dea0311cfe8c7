package com.zalrivel.pay.sdk.app.common.contants;

/**
 * The pay channel a payment goes through.
 */
public enum PayVariety {
    Alipay,
    WeiXin
}
