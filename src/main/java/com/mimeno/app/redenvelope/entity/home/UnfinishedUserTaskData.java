package com.mimeno.app.redenvelope.entity.home;

/**
 * 首页展示的未完成任务
 */
public class UnfinishedUserTaskData {
    public int mayReceive;                          // 可领取奖励的任务数
    public int isHaveRegressTask;                   // 1 有回归任务
    public String apprenticeAuthenticationRewardCash;  // 徒弟认证奖励（分）
    public UserTask userTask;

    public static class UserTask {
        public int taskId;
        public String taskDescription;
        public int taskSchedule;            // 1 未完成 2 可领取
        public String taskScheduleValue;    // 完成度
        public int jumpingType;
        public String taskUrl;
        public int rewardCash;              // 分
        public int rewardCoin;
        public int rewardExperience;
        public int rewardPlatcoin;
        public String rewardUnified;        // 道具奖励，PropRewarBean 的 json
    }
}
