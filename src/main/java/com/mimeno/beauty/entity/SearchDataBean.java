/*
 * Search response whose Data is a flat list of GameInfoBean, with no paging fields.
 */
package com.mimeno.beauty.entity;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.data.paging.ApiError;

import java.util.List;

public class SearchDataBean extends ApiError {
    //{@link GameInfoBean}
    public List<GameInfoBean> Data;
}
