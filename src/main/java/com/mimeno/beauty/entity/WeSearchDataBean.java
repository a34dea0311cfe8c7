/*
 * Search response whose Data wraps the GameInfoBean results in a PageInfo subclass, so the paging
 * fields come along with the list.
 */
package com.mimeno.beauty.entity;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class WeSearchDataBean extends ApiError {
    public WeSearch Data;

    public static class WeSearch extends PageInfo{
        public List<GameInfoBean> dataList;
    }
}
