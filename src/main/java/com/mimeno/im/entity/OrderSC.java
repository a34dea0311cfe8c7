/*
 * Response wrapper delivering an OrderBean with the ApiError status fields.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class OrderSC extends ApiError {

    public OrderBean Data;
}
