/*
 * Serializable account balances (cash, gem value, red-packet cash and gem count), an amount, and
 * flags for which balances apply.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <des> 账号信息
 */

public class AssetsBean implements Serializable {
    public double userCash;
    public double userGemToMoney;
    public double userRedCash;
    public int userGem;
    public double moeny;
    public int fromType;//1: 发送红包时 2：追加红包时
    public boolean isGem;
    public boolean isCash;
    public boolean isRedCash;
}
