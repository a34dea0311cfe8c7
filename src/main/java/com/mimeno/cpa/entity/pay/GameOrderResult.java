/*
 * A serializable result of an order-creation request, carried as GameOrderSC's Data payload; every
 * field is a plain public string.
 */
package com.mimeno.cpa.entity.pay;

import java.io.Serializable;

public class GameOrderResult implements Serializable {

    /**
     * 第三方支付完毕后通知url
     */
    public String notifyUrl;
    /**
     * 开发者orderId
     */
    public String orderNo;
    /**
     * 商户id
     */
    public String appKey;
    /**
     * 第二层支付链接
     */
    public String alipaySignLink;

}
