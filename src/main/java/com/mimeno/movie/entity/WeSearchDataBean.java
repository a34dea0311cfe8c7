/*
 * Paged search response: Data extends PageInfo and holds a GameInfoBean list, unlike the unpaged
 * SearchDataBean.
 */
package com.mimeno.movie.entity;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class WeSearchDataBean extends ApiError {

    public WeSearch Data;

    public static class WeSearch extends PageInfo {
        public List<GameInfoBean> dataList;

    }
}
