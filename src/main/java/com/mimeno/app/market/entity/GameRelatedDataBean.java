/*
 * Wraps a page in Data holding two lists: dataList of GameRelatedInfoBean and cpList of full
 * GameInfoBean objects.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class GameRelatedDataBean extends ApiError {

    public RelatedGameData Data;

    public static class RelatedGameData extends PageInfo {

        public List<GameRelatedInfoBean> dataList;
        public List<GameInfoBean> cpList;
    }
}
