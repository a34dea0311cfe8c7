package com.mimeno.app.market.entity;

/**
 * 一条游戏消费记录
 */
public class GameExpensesRecord {
    /**
     * 毫秒
     */
    private long createTime;
    private String gameName;
    private String money;
    /**
     * 支付方式
     */
    private int payType;

    public long getCreateTime() {
        return createTime;
    }

    public String getGameName() {
        return gameName;
    }

    public String getMoney() {
        return money;
    }

    public int getPayType() {
        return payType;
    }
}
