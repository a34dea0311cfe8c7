/*
 * Describes one task: ids, type and jumping type, progress in two forms, description, URL, owning
 * user, rewards in several units, and creation and end times. All state is private behind plain
 * accessors and starts at zero or null until set. Instances fill userTaskList in
 * RedEnvelopesTaskListBean.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class RedEnvelopesTask implements Serializable {

    /**
     * createTime and endTime are longs, wide enough for millisecond timestamps; the class names no
     * unit and never checks that endTime comes after createTime.
     */
    private long createTime;
    private long endTime;
    /**
     * id and taskId are separate ints with separate setters; nothing keeps them equal.
     */
    private int id;
    private int jumpingType;
    /**
     * rewardCash is the only float reward, so fractional cash fits, but float rounding applies:
     * 0.1f is stored as about 0.100000001.
     */
    private float rewardCash;
    private int rewardCoin;
    /**
     * rewardDescribe and rewardUnified are free text beside the numeric rewards; neither is built
     * from those numbers here.
     */
    private String rewardDescribe;
    private int rewardExperience;
    private int rewardIdentification;
    private int rewardLiveness;
    private int rewardPlatcoin;
    private String rewardUnified;
    private int rewardValue;
    private String taskDescription;
    private int taskId;
    /**
     * taskSchedule and taskScheduleValue hold progress as an int and as a String, set
     * independently, so they can disagree.
     */
    private int taskSchedule;
    private String taskScheduleValue;
    private String taskUrl;
    /**
     * userId is a String here while UserInfo.userId is an int, so comparing the two needs a
     * conversion.
     */
    private String userId;
    private int taskType;
    private String taskName;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJumpingType() {
        return jumpingType;
    }

    public void setJumpingType(int jumpingType) {
        this.jumpingType = jumpingType;
    }

    public float getRewardCash() {
        return rewardCash;
    }

    public void setRewardCash(float rewardCash) {
        this.rewardCash = rewardCash;
    }

    public int getRewardCoin() {
        return rewardCoin;
    }

    public void setRewardCoin(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    public String getRewardDescribe() {
        return rewardDescribe;
    }

    public void setRewardDescribe(String rewardDescribe) {
        this.rewardDescribe = rewardDescribe;
    }

    public int getRewardExperience() {
        return rewardExperience;
    }

    public void setRewardExperience(int rewardExperience) {
        this.rewardExperience = rewardExperience;
    }

    public int getRewardIdentification() {
        return rewardIdentification;
    }

    public void setRewardIdentification(int rewardIdentification) {
        this.rewardIdentification = rewardIdentification;
    }

    public int getRewardLiveness() {
        return rewardLiveness;
    }

    public void setRewardLiveness(int rewardLiveness) {
        this.rewardLiveness = rewardLiveness;
    }

    public int getRewardPlatcoin() {
        return rewardPlatcoin;
    }

    public void setRewardPlatcoin(int rewardPlatcoin) {
        this.rewardPlatcoin = rewardPlatcoin;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskSchedule() {
        return taskSchedule;
    }

    public void setTaskSchedule(int taskSchedule) {
        this.taskSchedule = taskSchedule;
    }

    public String getTaskScheduleValue() {
        return taskScheduleValue;
    }

    public void setTaskScheduleValue(String taskScheduleValue) {
        this.taskScheduleValue = taskScheduleValue;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getRewardUnified() {
        return rewardUnified;
    }

    public void setRewardUnified(String rewardUnified) {
        this.rewardUnified = rewardUnified;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
