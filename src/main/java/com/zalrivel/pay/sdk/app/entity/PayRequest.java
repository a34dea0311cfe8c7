/*
 * Plain holder of the fields for starting a payment: app key, merchant order number, amount,
 * names, callback URLs and signature.
 */
package com.zalrivel.pay.sdk.app.entity;

public class PayRequest {

    public String appKey;

    public String groupValue;

    public String bussOrderNum;

    public String payMoney;

    public String orderName;

    public String orderDescribe;

    public String notifyUrl;

    public String returnUrl;

    public String sign;

    public String productId;
}
