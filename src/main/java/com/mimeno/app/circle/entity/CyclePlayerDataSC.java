package com.mimeno.app.circle.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

/**
 * The entries of the feed's rotating player.
 */
public class CyclePlayerDataSC extends ApiError {
    public CyclePlayerData Data;

    public static class CyclePlayerData implements Serializable {
        public List<DataList> dataList;
    }

    public static class DataList implements Serializable {
        public int contentId;
        public String articleTitle;
        public String carouselImgUrl;
    }
}
