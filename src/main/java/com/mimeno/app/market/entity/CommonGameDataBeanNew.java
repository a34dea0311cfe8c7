/*
 * Response whose Data adds one more level, page, a CommonGameDataPage holding the paging fields
 * and the games.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

/**
 * 通用的page外包一层data
 */
public class CommonGameDataBeanNew extends ApiError {
	public CommonGameData Data;

	public static class CommonGameData {
		public CommonGameDataPage page;
	}

}
