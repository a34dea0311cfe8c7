/*
 * Response holder for a paged game list. It extends ApiError, and Data holds a PageInfo subclass
 * whose dataList contains GameSimpleInfoBean entries. Its field is named page, not pageObject.
 */
package com.mimeno.beauty.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class ModeuleMovieListSC extends ApiError {

    public DataBean Data;

    public static class DataBean {

        public PageBean page;

        public static class PageBean extends PageInfo {
            //{@link GameSimpleInfoBean}
            public List<GameSimpleInfoBean> dataList;
        }
    }
}
