/*
 * Wraps one page of GameExpensesRecord entries in Data, next to whatever fields are inherited from
 * ApiError.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class GameExpensesRecordDataBean extends ApiError {

    public GameExpensesRecordData Data;

    public static class GameExpensesRecordData extends PageInfo {
        public List<GameExpensesRecord> dataList;
    }
}
