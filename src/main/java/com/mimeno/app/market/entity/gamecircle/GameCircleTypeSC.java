/*
 * Adds to ApiError a Data list of categories, which is null until assigned.
 */
package com.mimeno.app.market.entity.gamecircle;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class GameCircleTypeSC extends ApiError {
    public List< GameCircleTypeData > Data;
}
