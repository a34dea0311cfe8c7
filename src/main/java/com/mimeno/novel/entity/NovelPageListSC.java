/*
 * Models a paged novel list response where Data itself is the page: PageInfo paging plus entries
 * with each novel's id, name, images, VIP and finished flags, and latest chapter number.
 */
package com.mimeno.novel.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class NovelPageListSC extends ApiError {

    public PageBean Data;

    public static class PageBean extends PageInfo{
        public List<NovelPageListBean> dataList;

        public static class NovelPageListBean{
            public String gameName;
            public int id;
            public int isFinish;
            public String logoPath;
            public String focusPath;
            public int isVip;
            public int latestChapterNum;
        }
    }

}
