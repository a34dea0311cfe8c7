/*
 * Wraps one page of GameDetailGift entries in Data, next to whatever fields are inherited from
 * ApiError.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class GameDetailGiftDataNewBean extends ApiError {

    public GameDetailGiftData Data;

    public static class GameDetailGiftData extends PageInfo {
        public List<GameDetailGift> dataList;
    }
}
