/*
 * Wraps a plain, unpaged list of GameShowBean entries in Data, next to the ApiError fields.
 */
package com.mimeno.app.market.entity;

import com.mimeno.beauty.entity.GameShowBean;
import com.mimeno.data.paging.ApiError;

import java.util.List;

public class GameShowListBean extends ApiError {

    public DataBean Data;

    public static class DataBean {
        public List<GameShowBean> dataList;
    }
}
