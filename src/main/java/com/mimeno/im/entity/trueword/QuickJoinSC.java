package com.mimeno.im.entity.trueword;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class QuickJoinSC extends ApiError {
    public QuickJoinBean Data;

    /**
     * 快速加入的房间
     */
    public static class DataBean implements Serializable {
        public String groupId;
        public String groupName;
        public int userId;
        public GroupMainBean groupMain;
    }

    public static class GroupMainBean implements Serializable {
        public String groupId;
    }
}
