/*
 * Serializable pairing of an order number with an integer payment status.
 */
package com.zalrivel.pay.sdk.app.entity.response;

import java.io.Serializable;

public class PayOrder implements Serializable {

    private static final long serialVersionUID = -6132952661992283568L;

    public String orderNum;
    public int payStatus;

}
