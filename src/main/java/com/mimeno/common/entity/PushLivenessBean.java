package com.mimeno.common.entity;

import java.io.Serializable;

public class PushLivenessBean implements Serializable {
    public int userAllLiveness;//用户总活跃度
    public int userTodayLiveness;//用户今日活跃度
    public UserLivenessBoxBean userLivenessBox;

    public static class UserLivenessBoxBean implements Serializable{
        public String boxImg;//当前宝箱掉落图标预留 string“图标代码”
        public int nextBoxNeedLiveness;//下一个宝箱所需活跃度 int
        public int lrId;//开启的宝箱奖励id int
        /**
         * Reads 0 when unset, the same as unopened. lrId names the reward once a box opens.
         */
        public int boxStatus;//宝箱状态 int “0 未开启  1 已开启”
    }
}
