/*
 * Response carrying one PayWayData; the Serializable clause repeats what BaseResponse already
 * provides.
 */
package com.zalrivel.pay.sdk.app.entity.response;

import com.zalrivel.pay.sdk.app.entity.base.BaseResponse;

import java.io.Serializable;

public class PayWayResponse extends BaseResponse implements Serializable  {

    private static final long serialVersionUID = 7206731951803341398L;

    public PayWayData Data;
}
