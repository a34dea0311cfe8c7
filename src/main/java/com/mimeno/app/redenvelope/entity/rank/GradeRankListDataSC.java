/*
 * Level-ranking response: an ApiError subclass whose Data field holds the GradeRankListData
 * payload.
 */
package com.mimeno.app.redenvelope.entity.rank;

import com.mimeno.data.paging.ApiError;

/**
 * 等级排行Data
 */
public class GradeRankListDataSC extends ApiError {
    public GradeRankListData Data;
}
