/*
 * Response for adding money to a red packet, returning AssetsBean balances.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class FillMoney2RedEnvelopeSC extends ApiError {

    public AssetsBean Data;
}
