package com.mimeno.circle.entity.temp;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

/**
 * The channels and their tags that a dynamic can be moved to.
 */
public class CircleSpecialBean extends ApiError {
    public SpecialData Data;

    public static class SpecialData implements Serializable {
        public List<ChannelListData> channelList;
    }

    public static class ChannelListData implements Serializable {
        public int id;
        public String name;
        public int itemType;
        public List<TagsData> tags;
    }

    public static class TagsData implements Serializable {
        public int id;
        public String name;
        public String tagType;
        public int itemType;
    }
}
