/*
 * One page of recharge records, combining PageInfo paging data with its dataList entries.
 */
package com.mimeno.cpa.openapi.bean;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class UserRechargeRecordData extends PageInfo implements Serializable{
    public List<UserRechargeRecord> dataList;
}
