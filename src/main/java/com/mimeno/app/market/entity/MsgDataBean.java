/*
 * Holds a message list response: Data carries the fields inherited from PageInfo plus a list of
 * MsgInfo entries.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

/**
 * 消息数据Bean类
 */
public class MsgDataBean extends ApiError{
    public MsgData Data;

    public static class MsgData extends PageInfo {
        public List<MsgInfo> dataList;
    }
}
