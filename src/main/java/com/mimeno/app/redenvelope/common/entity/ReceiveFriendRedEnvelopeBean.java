/*
 * One envelope taken from a friend, an element of slist in ReceiveFriendRedEnvelopeData; it has
 * the same four amount fields as SettlementInfo plus a record id.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;

/**
 * Description:好友窃取红包实体类
 */

public class ReceiveFriendRedEnvelopeBean implements Serializable{
    private static final long serialVersionUID = -6548587893453625209L;
    public int stealUserfriendRedPacketsId;//红包被窃取记录id
    public float settlementMoney;//结算现金（元）
    public int goldenCoin;//收取点金币
    public int settlementExperience;//结算经验数
    public int platformCoin;//修炼加速开孔数
}
