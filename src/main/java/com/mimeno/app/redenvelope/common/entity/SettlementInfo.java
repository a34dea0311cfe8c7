/*
 * One settled envelope's cash, coins, experience and platformCoin, the same four amounts that
 * ReceiveFriendRedEnvelopeBean carries.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;

/**
 * Description:结算实体类
 */

public class SettlementInfo implements Serializable{
    private static final long serialVersionUID = 2574851237077299261L;
    public float settlementMoney;//结算现金（元）
    public int goldenCoin;//收取点金币
    public int settlementExperience;//结算经验数
    public int platformCoin;//修炼加速开孔数
}
