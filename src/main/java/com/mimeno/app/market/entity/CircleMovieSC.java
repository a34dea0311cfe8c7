/*
 * Response whose Data is a single CircleMovieData, null until assigned.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class CircleMovieSC extends ApiError {

	public CircleMovieData Data;
}
