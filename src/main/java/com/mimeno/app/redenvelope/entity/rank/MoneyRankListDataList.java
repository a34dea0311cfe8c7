/*
 * One page of wealth-ranking rows: the PageInfo paging fields plus the dataList entries.
 */
package com.mimeno.app.redenvelope.entity.rank;

import com.mimeno.data.paging.PageInfo;

import java.util.List;

/**
 * 财富排行分页数据
 */
public class MoneyRankListDataList extends PageInfo {

    public List<MoneyRankListBean> dataList;

}
