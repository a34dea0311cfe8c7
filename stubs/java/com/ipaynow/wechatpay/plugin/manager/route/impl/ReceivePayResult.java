/*
 * Stand-in for the ipaynow WeChat-pay plugin (not served by Maven Central): receives the result
 * of a payment.
 */
package com.ipaynow.wechatpay.plugin.manager.route.impl;

import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams result);
}
