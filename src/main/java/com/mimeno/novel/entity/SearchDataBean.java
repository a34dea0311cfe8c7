/*
 * Models a search response whose Data is a bare, unpaged list of GameInfoBean results.
 */
package com.mimeno.novel.entity;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.data.paging.ApiError;

import java.util.List;

public class SearchDataBean extends ApiError {

    public List<GameInfoBean> Data;

}
