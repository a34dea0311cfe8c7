/*
 * Response whose Data is a plain, unpaged list of GameInfoBean.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class SearchDataBean extends ApiError{
    public List<GameInfoBean> Data;
}
