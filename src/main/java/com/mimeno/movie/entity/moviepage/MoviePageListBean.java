/*
 * Paged movie-list response: Data extends PageInfo and holds Serializable PageListBean items, each
 * carrying the fields of MovieRecommendBean plus actors.
 */
package com.mimeno.movie.entity.moviepage;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class MoviePageListBean extends ApiError {

    public PageBean Data;

    public static class PageBean extends PageInfo {
        public List<PageListBean> dataList;

        public static class PageListBean implements Serializable{

            public int isVip;
            public String videoPath;
            /**
             * type defaults to 1 instead of 0, so items that never set it still report 1.
             */
            public int type = 1;
            public String thirdOperUrl;
            public int jumpType;
            public String gameName;
            public int updateNum;
            public float average;
            public int teleplayCount;
            public int id;
            public String logoPath;
            public String actors;
            public int isFinish;
            public String focusPath;
        }
    }
}
