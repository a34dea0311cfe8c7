/*
 * Response whose Data pairs an order number with an alipay string; AlipayOrderData is an inner
 * class, so each instance is bound to its response.
 */
package com.zalrivel.pay.sdk.app.entity.response;

import com.zalrivel.pay.sdk.app.entity.base.BaseResponse;

public class AlipayOrderResponse extends BaseResponse{

    private static final long serialVersionUID = -2997314128870632607L;

    public AlipayOrderData Data;

    public class AlipayOrderData {

        /** 订单号 */
        public String orderNum;

        public String alipay;

    }
}
