/*
 * Models a paged module list response: ApiError carries the result status, and Data.page adds
 * PageInfo paging around a list of CommonSimpleInfoBean items.
 */
package com.mimeno.novel.entity;

import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class ModeuleNovelListSC extends ApiError {

    public DataBean Data;

    public static class DataBean {

        public PageBean page;

        public static class PageBean extends PageInfo{

            public List<CommonSimpleInfoBean> dataList;
        }

    }

}
