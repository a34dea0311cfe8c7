/*
 * Serializable entry of the pay-record list, held in UserPayInfoRecordData's dataList.
 */
package com.mimeno.cpa.openapi.bean;

import java.io.Serializable;

public class UserPayInfoRecord implements Serializable {
    //创建时间
    public long createTime;
    //购买类型
    public int payType;
    //游戏名称
    public String gameName;
    //充值金额
    public double money;
}
