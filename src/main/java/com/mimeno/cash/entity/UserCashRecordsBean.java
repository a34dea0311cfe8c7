/*
 * One serializable cash record: remark, amount, resulting balance and creation time, all held as
 * strings.
 */
package com.mimeno.cash.entity;

import java.io.Serializable;

public class UserCashRecordsBean implements Serializable {
    private static final long serialVersionUID = -6822661581681482781L;

    public String remark;
    public String money;
    public String balanceMoney;
    public String createTime;

}
