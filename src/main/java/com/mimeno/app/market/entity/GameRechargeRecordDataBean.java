/*
 * Wraps one page of GameRechargeRecord entries in Data, next to whatever fields are inherited from
 * ApiError.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class GameRechargeRecordDataBean extends ApiError {

    public GameRechargeRecordData Data;

    public static class GameRechargeRecordData extends PageInfo {
        public List<GameRechargeRecord> dataList;
    }
}
