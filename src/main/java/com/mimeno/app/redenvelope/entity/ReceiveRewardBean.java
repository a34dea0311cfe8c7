/*
 * Response for claiming a reward, extending ApiError. Data holds the amounts granted and the
 * user's totals after a collect-card task, including the new level and how many levels were
 * gained.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class ReceiveRewardBean extends ApiError {
    public RewardBean Data;

    public static class RewardBean implements Serializable {
        // ===== 领取的奖励：成长值（等级），免提配额 、平台币、掌上金币  =======
        public int rewardExperience;  //成长值(等级)
        /**
         * Cash quota values are floats here, while the coin and experience values are ints.
         */
        public float rewardCash;     //免提配额
        public int rewardPlatcoin;    //平台币
        public int rewardGold;       //掌上金币
        //==========================

        // ==== 集卡任务奖励后用户的状态 =========
        public int updateAfterLevel;  //任务后等级
        /**
         * The number of levels gained by this reward, reported next to updateAfterLevel.
         */
        public int updateLevelNum;    //升级的数量
        public float userCash;       //免提配额
        public int userPlatcoin;      //平台币
        public int userExperience;    //用户经验
        public int userGold;          //掌上金币
        //==========================
    }

}
