/*
 * Settlement payload: cash and coin totals, the friend's name and icon, per-envelope
 * SettlementInfo entries, StolenInfo entries and a reward message.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;
import java.util.List;

public class SettlementData implements Serializable{
    private static final long serialVersionUID = -972966269583618324L;
    public float cashMoney;//现金（元）
    public int totalGoldenCoin;//总达金币
    public String userName;//好友名称
    public String userIcon;//头像地址
    public List<SettlementInfo> slist;//结算实体列表
    public List<StolenInfo> stealList;//被小偷列表
    public String rewardMessage;
}
