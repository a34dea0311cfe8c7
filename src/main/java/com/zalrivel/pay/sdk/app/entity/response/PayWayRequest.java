/*
 * Request naming an order, the chosen payment way id and a custom order number.
 */
package com.zalrivel.pay.sdk.app.entity.response;

import java.io.Serializable;

public class PayWayRequest implements Serializable {

    private static final long serialVersionUID = 8104831542426592598L;

    public String orderNum;

    public String payWayId;

    public String customOrderNum;
}
