/*
 * Response whose Data holds one page of recommended-user entries.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.data.paging.ApiError;

public class RecommendAttentionListSC extends ApiError {

    public RecommendAttentionListData Data;
}
