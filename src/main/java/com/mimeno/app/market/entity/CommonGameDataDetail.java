/*
 * Response holding a single GameInfoBean in Data.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

/**
 * 单一game
 */
public class CommonGameDataDetail extends ApiError {
	public GameInfoBean Data;
}
