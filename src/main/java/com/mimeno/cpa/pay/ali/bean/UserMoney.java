package com.mimeno.cpa.pay.ali.bean;

import java.io.Serializable;

/**
 * 我的钱包余额
 */
public class UserMoney implements Serializable{

    /**
     * 总金额数
     */
    public double totalMoney;

}
