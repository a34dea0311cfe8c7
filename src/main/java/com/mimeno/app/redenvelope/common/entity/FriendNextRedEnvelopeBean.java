/*
 * Serializable record of one friend's cooldown, held as userSystemFriendCoolingTime in
 * ReceiveFriendRedEnvelopeData.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;

/**
 * Description:好友冷却时间实体类
 */

public class FriendNextRedEnvelopeBean implements Serializable{
    private static final long serialVersionUID = -2756166883547133037L;
    public int userId;//用户ID，0为系统冷时
    public String systemName;//系统名称
    public String systemIcon;//系统图标地址
    /**
     * Read together with status, whose codes 1 and 2 line up with the two readings given here.
     */
    public long coolingTime;//1-到期时间戳，2-剩余时间戳
    public int systemRedpacketId;//化普通红包ID
    public int systemLevel;//化普通红包等级
    public int status;//1-已到期，2-冷却中
}
