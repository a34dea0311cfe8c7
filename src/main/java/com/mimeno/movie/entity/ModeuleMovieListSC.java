/*
 * Paged movie-list response with one more level of nesting than its siblings: items sit at
 * Data.page.dataList, and page, not Data, extends PageInfo.
 */
package com.mimeno.movie.entity;

import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class ModeuleMovieListSC extends ApiError {

    public DataBean Data;

    public static class DataBean {

        public PageBean page;

        public static class PageBean extends PageInfo {
            public List<CommonSimpleInfoBean> dataList;
        }
    }
}
