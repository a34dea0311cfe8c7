/*
 * Response type that extends ApiError and carries a DiscountResult payload in Data.
 */
package com.mimeno.cpa.entity.pay;

import com.mimeno.data.paging.ApiError;

public class DiscountOrderSC extends ApiError {
    public DiscountResult Data;
}
