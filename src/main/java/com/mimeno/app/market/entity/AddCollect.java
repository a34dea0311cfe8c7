/*
 * Response for adding a collect, carrying the ApiError fields and a single String in Data.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class AddCollect extends ApiError {

	private String Data;

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}
}
