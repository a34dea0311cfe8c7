/*
 * Serializable result for a chosen payment way: order number, token, way type, dictionary value
 * and an aliPay string.
 */
package com.zalrivel.pay.sdk.app.entity.response;

import java.io.Serializable;

public class PayWayData implements Serializable{

    private static final long serialVersionUID = -7477142188366053973L;

    /** 订单号 */
    public String orderNum;
    public String token_id;
    /** 支付方式类型 */
    public String wayType;
    /** 字典值 */
    public String dictValue;

    public String aliPay;

}
