/*
 * TV-series detail response whose Data is one MovieTVDetailBean holding title fields, the first
 * episode as a MovieTeleplayBean, related MovieRecommendBean entries, and the videoList and
 * teleplayList lists.
 */
package com.mimeno.movie.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class MovieTVDetailSC extends ApiError {

    public MovieTVDetailBean Data;

    /**
     * Only the inner bean is Serializable, and its element types are serializable too, so it
     * serializes as long as the list instances do.
     */
    public static class MovieTVDetailBean implements Serializable {
        public String actors;
        public float average;
        public String classifyIdStr;
        public String classifyNameStr;
        public MovieTeleplayBean firstTeleplay;
        public List<MovieRecommendBean> relatedSugges;   //关联推荐
        public String gameName;
        public int id;
        public int isFinish;
        public int isVip;
        public int jumpType;
        public String logoPath;
        public int teleplayCount;
        public String thirdMovieId;
        public int type;
        public int updateNum;
        public String videoPath;
        public String introduce;
        public List<String> videoList;
        public List<Integer> teleplayList;
    }
}
