/*
 * Models the paged bookshelf response. Data combines PageInfo paging with the list of books, and
 * each BookBean is later copied field by field into BookShelfBean.
 */
package com.mimeno.novel.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class NovelBookshelfListSC extends ApiError {

    public DataBean Data;


    public static class DataBean extends PageInfo implements Serializable {

        public List<BookBean> dataList;

        /**
         * Its nine fields are exactly those BookShelfBean's constructor copies, so a field added
         * here only reaches the shelf if that constructor copies it too.
         */
        public static class BookBean implements Serializable {

            public int gameId;
            public String gameName;
            public String latestChapterName;
            public int latestChapterNum;
            public String logoPath;
            public String readChapterName;
            public int readChapterNum;
            public String readUrl;
            public int status;

        }

    }
}
