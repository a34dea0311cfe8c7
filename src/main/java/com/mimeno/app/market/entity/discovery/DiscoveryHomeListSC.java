/*
 * Wraps a paged home-list payload in Data, next to the fields inherited from ApiError.
 */
package com.mimeno.app.market.entity.discovery;

import com.mimeno.data.paging.ApiError;

public class DiscoveryHomeListSC extends ApiError {
	public DiscoveryHomeListData Data;
}
