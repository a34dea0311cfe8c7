/*
 * Serializable record of one payment on an order: codes, original and current amounts, discount,
 * method name, state and a URL to open. Amounts are kept as strings.
 */
package com.zalrivel.pay.sdk.app.entity;

import java.io.Serializable;

public class PayDetail implements Serializable{

    private static final long serialVersionUID = 8109854949529359291L;

    public String id;

    /** 支付订单的orderId */
    public String orderCode;
    /** 支付方式 */
    public String payCode;
    /** 商品原来的支付金额 */
    public String orderAmount;
    /** 商品当前的支付金额 */
    public String lastAmount;
    /** 商品享受的总体优惠 */
    public String discount;
    /** 支付方式的名称 */
    public String payName;
    /** 支付状态 */
    public int payState;
    /** 跳转的url地址 */
    public String turnToUrl;
}
