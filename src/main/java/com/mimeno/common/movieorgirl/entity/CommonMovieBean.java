package com.mimeno.common.movieorgirl.entity;

/**
 * MovieType and Trailer both use the values 1 and 2, so a value alone does not tell which group it
 * came from.
 */
public class CommonMovieBean {
    public int textId;//题头id
    public String name;//名称
    public String tabId;//顶部标签id

    // 影视类型
    public interface MovieType {
        int TYPE_MOVIE = 1;//电影
        int TYPE_TV = 2;//电视剧
    }

    // 预告标识
    public interface Trailer {
        int MOVIE_NORMAL = 1;// 普通影片
        int MOVIE_TRAILER = 2;// 预告片
    }
}
