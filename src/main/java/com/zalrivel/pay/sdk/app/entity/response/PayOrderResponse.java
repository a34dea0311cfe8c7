/*
 * Response whose Data wraps one PayOrder; PayOrderData is a non-static inner class, so serializing
 * it also serializes its enclosing response.
 */
package com.zalrivel.pay.sdk.app.entity.response;

import com.zalrivel.pay.sdk.app.entity.base.BaseResponse;

import java.io.Serializable;

public class PayOrderResponse extends BaseResponse {

    private static final long serialVersionUID = -1637936418114268443L;

    public PayOrderData Data;

    public class PayOrderData implements Serializable{

        private static final long serialVersionUID = -6088435167345417242L;

        public PayOrder payOrder;
    }
}
