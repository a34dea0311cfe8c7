/*
 * Paged game-list response whose Data extends PageInfo with a list of GameInfoBean, the same shape
 * as CollectGameDataBean.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.util.List;

/**
 * 通用的list 控件内解析
 */
public class CommonGameDataBean extends ApiError {
	public CommonGameData Data;

	public static class CommonGameData extends PageInfo{
		public List<GameInfoBean> dataList;

	}

}
