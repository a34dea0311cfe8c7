/*
 * Payment code response whose Data holds a single url string; the outer class also implements
 * Serializable.
 */
package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class PaymentCodeDataBean extends ApiError implements Serializable {

    public PaymentCode Data;

    public static class PaymentCode implements Serializable {

        public String url;
    }

}
