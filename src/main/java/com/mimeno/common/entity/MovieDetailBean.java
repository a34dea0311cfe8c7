package com.mimeno.common.entity;

import java.io.Serializable;

/**
 *
 * 类描述：视频播放的bean
 */
public class MovieDetailBean implements Serializable {

    public String movieId;     //视频id
    public int moviePart;    //视频播放的集数
    /**
     * moviePart and movieType read 0 when unset, which matches no listed type.
     */
    public int movieType;    //视频类型，1 电影、2 剧集
}
