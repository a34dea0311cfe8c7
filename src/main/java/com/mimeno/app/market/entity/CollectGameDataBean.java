/*
 * Response for a paged list of collected games: Data adds a GameInfoBean list to the PageInfo
 * fields.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

/**
 * 我的页的游戏收藏
 */
public class CollectGameDataBean extends ApiError {

    public static class CollectData extends PageInfo{
        public List<GameInfoBean> dataList;

    }

    public CollectData Data;

}
