/*
 * Related-recommendation response whose Data extends PageInfo and holds MovieRecommendBean items;
 * the presenter hands Data to the view as a whole.
 */
package com.mimeno.movie.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

/**
 * 相关推荐
 */
public class MovieRecommendSC extends ApiError {

    public RelatedSugges Data;

    public static class RelatedSugges extends PageInfo {

        public List<MovieRecommendBean> dataList;

    }
}
