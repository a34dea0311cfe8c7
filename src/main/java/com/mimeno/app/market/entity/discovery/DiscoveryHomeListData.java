/*
 * Adds a list of home-list entries to the paging fields inherited from PageInfo.
 */
package com.mimeno.app.market.entity.discovery;

import com.mimeno.data.paging.PageInfo;

import java.util.List;

public class DiscoveryHomeListData extends PageInfo {
	public List<DiscoveryHomeListDataBean> dataList;
}
