/*
 * One page of cash records: the paging fields of PageInfo plus a dataList of UserCashRecordsBean
 * entries.
 */
package com.mimeno.cash.entity;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class UserCashRecordsData extends PageInfo implements Serializable {
    public List<UserCashRecordsBean> dataList;
}
