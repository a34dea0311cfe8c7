package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

/**
 * Every flag defaults to 0, meaning no red dot, until a value is assigned.
 */
public class AllRedDot implements Serializable {
    /**
     * Changing this value makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 4388396297546565167L;

    /**
     * 转盘抽奖是否有次数
     * 0：没有次数
     * 1：有次数
     */
    public int turntableReddot = 0;

    /**
     * 是否解锁仓位，可以升级
     * 0：没有解锁
     * 1：解锁
     */
    public int unlockRedpacketPositionReddot = 0;

    /**
     * 有无未读消息
     * 0：没有未读消息
     * 1：有未读消息
     */
    public int unreadMessageRedDot = 0;

    /**
     * 可提现
     * 0：不可提现
     * 1：可提现
     */
    public int withdrawalsRedDot = 0;
    /**
     * 是否有通讯录的未读消息，0-没有，非0-未读数
     */
    public int txlIsShow;
    public int txlNum;
    /**
     * 我的客户未成年提醒消息 0-没有，非0-未读数
     */
    public int knrsrIsShow;
    public int knrsrNum;

    /**
     * 集卡任务是否有未读消息
     */
    public int taskCardButtonReddot;

    /**
     * 好友邀请列表的未读消息数
     */
    public int friendInvitedNum;
}
