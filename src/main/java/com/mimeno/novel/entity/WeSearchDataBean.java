/*
 * Models a paged search response. Unlike SearchDataBean's bare list, Data wraps the GameInfoBean
 * results in PageInfo paging.
 */
package com.mimeno.novel.entity;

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
