/*
 * Paged game search response: Data adds a GameInfoBean list to the PageInfo fields, unlike the
 * plain list in SearchDataBean.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class WeSearchDataBean extends ApiError {


    public WeSearch Data;

    public static class WeSearch extends PageInfo{
        public List<GameInfoBean> dataList;
    }
}
