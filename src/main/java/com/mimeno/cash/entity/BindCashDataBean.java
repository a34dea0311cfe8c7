/*
 * Serializable payload holding a user's cash identity, their balance amounts and the amount
 * currently allowed for withdrawal.
 */
package com.mimeno.cash.entity;

import java.io.Serializable;

public class BindCashDataBean  implements Serializable {
    private static final long serialVersionUID = 112536143795651145L;

    public String cashUserId;
    public String userCertificate;
    public float userCash;
    public float userRechargeCash;
    public float userAllCash;
    public float withdrawalsCurrentAllowMoney;

}
