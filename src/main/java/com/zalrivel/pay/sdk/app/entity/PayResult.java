/*
 * Serializable outcome of a payment: its state plus an error code and message.
 */
package com.zalrivel.pay.sdk.app.entity;

import java.io.Serializable;

public class PayResult implements Serializable {

    private static final long serialVersionUID = 966635354019313719L;

    public int payState;

    public int errorCode;

    public String errorMessage;

}
