/*
 * One page of level-ranking rows: the paging fields come from PageInfo, and dataList holds the
 * GradeRankListBean entries.
 */
package com.mimeno.app.redenvelope.entity.rank;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 等级排行分页数据
 */
public class GradeRankListDataList extends PageInfo implements Serializable {

    private static final long serialVersionUID = -9100242039269870471L;

    public List<GradeRankListBean> dataList;
}
