/*
 * One page of recommended-user entries, adding dataList to the paging fields inherited from
 * PageInfo.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class RecommendAttentionListData extends PageInfo implements Serializable {
    /**
     * dataList	圈子推荐页面返回数据
     */
    private static final long serialVersionUID = 8624336020891727457L;
    public List<RecommendAttentionListBean> dataList;
}
