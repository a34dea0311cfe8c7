/*
 * Serializable snapshot of a user's coupon balances as floats, plus a cash user id, a certificate
 * type and the current withdrawable amount.
 */
package com.mimeno.app.market.entity;

import java.io.Serializable;

/**
 * 用户所有的点券
 */
public class UserCashInfo implements Serializable {

    private static final long serialVersionUID = -1471608285385181588L;

    public String cashUserId;

    public float userAllCash;

    public float userRechargeCash;
    public float userCash;
    /**
     * 入驻的类型
     */
    public String userCertificate;

    /**
     * 提现的当前可提现余额
     */
    public float withdrawalsCurrentAllowMoney;
}
