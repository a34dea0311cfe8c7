/*
 * Wraps a page of GameSimpleInfoBean entries. They sit under Data.page, whereas GameModeuleListSC
 * names its page field pageObject.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class ModeuleGameListSC extends ApiError {

    public DataBean Data;

    public static class DataBean {

        public PageBean page;

        public static class PageBean extends PageInfo {
            public List<GameSimpleInfoBean> dataList;
        }
    }
}
