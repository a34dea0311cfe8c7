/*
 * Serializable entry of the recharge-record list, with payment time, currency source and amounts.
 */
package com.mimeno.cpa.openapi.bean;

import java.io.Serializable;

public class UserRechargeRecord implements Serializable {
    public long payTime;
    public double realCurrency;
    public int currencySource;
    public double realMoney;
}
