package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class RedEnvelopeWelfareCardDetailBean extends ApiError {

    public WelfareCardDetailBean Data;

    public static class WelfareCardDetailBean implements Serializable {

        public int allTime; //	分享时间
        /**
         * This is an int here, while the list bean holds remainingTime as a long.
         */
        public int remainingTime;  //剩余时间
        public int status;  //	用户任务卡状态 0 未开始 1 开始 2 结束 3 分享次数超限
        public String name; //	用户任务卡名称
        public String describe; //	用户任务卡描述
        public String describeImg; //	卡的样式  用作一级的描述
        /**
         * -128 may appear as a marker in rewardGold and rewardCashYuan. Check for it before use.
         */
        public int rewardGold; //掌上金币  -128（结区）
        public String rewardCashYuan; // 免提配额  -128（结区）
        public int rewardPlatcoin; //平台币
        public int rewardExperience; //成长值（等级）
        /**
         * Null until assigned. Check it before opening.
         */
        public String pullUpLink;
    }
}
