/*
 * Paged response of collected games, where Data extends PageInfo and adds a list of GameInfoBean
 * entries.
 */
package com.mimeno.movie.entity;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class CollectGameDataBean extends ApiError {
    public CollectData Data;

    public static class CollectData extends PageInfo {
        public List<GameInfoBean> dataList;
    }
}
