/*
 * One page of groups: PageInfo supplies the paging fields and dataList holds the GroupItemBean
 * entries on that page.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * <des> 群列表的下面挂的列表
 */

public class GroupListBean extends PageInfo implements Serializable {
    private static final long serialVersionUID = -2673497955395575908L;
    public List<GroupItemBean> dataList;
}
