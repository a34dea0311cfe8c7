/*
 * Holds one recharge entry with its source code, pay time and two amounts, as plain get/set
 * properties. The setters store their arguments unchanged.
 */
package com.mimeno.app.market.entity;

public class GameRechargeRecord {

    //来源
    private int currencySource;
    //时间
    private long payTime;
    //充值和币
    private long realCurrency;
    //充值人民币
    private long realMoney;


    public int getCurrencySource() {
        return currencySource;
    }

    public void setCurrencySource(int currencySource) {
        this.currencySource = currencySource;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }


    /**
     * realCurrency and realMoney are long, so they hold whole numbers only; any fractional amount
     * has to be scaled before it is stored.
     */
    public long getRealCurrency() {
        return realCurrency;
    }

    public void setRealCurrency(long realCurrency) {
        this.realCurrency = realCurrency;
    }


    public long getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(long realMoney) {
        this.realMoney = realMoney;
    }

}
