/*
 * Recharge order response that does not extend ApiError, so it declares its own resultCode and
 * message; the order details sit in the nested WalletRechargeData, where money is an int.
 */
package com.mimeno.cash.entity;

import java.io.Serializable;

public class WalletRechargeDataSC implements Serializable {

    public String resultCode;
    public String message;
    public WalletRechargeData Data;

    public static class WalletRechargeData implements Serializable {

        public String orderNo;
        public int money;
        public String goodsDesc;
        public String goodsName;
        public String notifyUrl;
    }
}
