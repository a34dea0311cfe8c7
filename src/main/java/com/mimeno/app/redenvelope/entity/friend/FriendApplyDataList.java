/*
 * Adds the entry list to the paging fields inherited from PageInfo.
 */
package com.mimeno.app.redenvelope.entity.friend;

import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class FriendApplyDataList extends PageInfo {
	
	public List<FriendApplyBean> dataList;
}
