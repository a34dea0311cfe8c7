/*
 * Paged list whose entries are themselves FavortListBean pages.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class FavortListItemDataList extends PageInfo {
    public List<FavortListBean> dataList;
}
