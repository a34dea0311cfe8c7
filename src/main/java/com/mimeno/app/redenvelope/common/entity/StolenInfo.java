/*
 * One entry of SettlementData.stealList: who took from the user, and how much cash and coin.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;

/**
 * Description:被小偷实体
 */

public class StolenInfo implements Serializable{
    private static final long serialVersionUID = -2442485818777530270L;
    public String userName;//好友名称
    public String userIcon;//头像地址
    public float settlementMoney;//结算现金（元）
    public int goldenCoin;//收取点金币
}
