/*
 * Serializable profile snapshot; balances are strings, so callers parse them, and both flags are
 * ints rather than booleans.
 */
package com.mimeno.cpa.entity.openapi;

import java.io.Serializable;

public class PersonalInfo implements Serializable {


    public String  nickname;

    public String headPath;

    public String mobile;

    public String walletBalance;

    public String gameCoinsBalance;

    public String gameTicketBalance;

    public String userIdcard;

    public String userRealname;

    public int hasPayPwd; // 是否设置了支付密码
    /**
     * 用户编码是否可编辑
     */
    public int userCodeEditFlag;


}
