/*
 * ApiError response carrying one ReadRewardData under Data.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.data.paging.ApiError;

public class ReadRewardSC extends ApiError {

    public ReadRewardData Data;
}
