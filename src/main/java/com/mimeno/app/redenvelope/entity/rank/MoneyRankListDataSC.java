/*
 * Wealth-ranking response: an ApiError subclass whose Data field holds the MoneyRankListData
 * payload.
 */
package com.mimeno.app.redenvelope.entity.rank;

import com.mimeno.data.paging.ApiError;

/**
 * 财富排行Data
 */
public class MoneyRankListDataSC  extends ApiError {
    public MoneyRankListData Data;
}
