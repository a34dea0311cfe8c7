/*
 * Unpaged search response: Data is a plain GameInfoBean list with no PageInfo.
 */
package com.mimeno.movie.entity;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.data.paging.ApiError;

import java.util.List;

public class SearchDataBean extends ApiError {
    public List<GameInfoBean> Data;
}
