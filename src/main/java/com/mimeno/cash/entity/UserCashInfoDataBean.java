/*
 * Serializable payload of a user's cash amounts, held as doubles, plus a bill description.
 */
package com.mimeno.cash.entity;

import java.io.Serializable;

public class UserCashInfoDataBean implements Serializable {
    private static final long serialVersionUID = -5324102157018057803L;

    public double userCash;
    public double userRechargeCash;
    public double userAllCash;
    public String billDescribe;

}
