package com.mimeno.music.entity;

import com.mimeno.data.paging.ApiError;

/**
 * A piece of music's lyric (getMusicInfo): its id and the URL of its .lrc file.
 */
public class LyricInfoSC extends ApiError {

    public LyricInfoBean Data;

    public static class LyricInfoBean {
        public long musicId;
        public String lrc;
    }
}
