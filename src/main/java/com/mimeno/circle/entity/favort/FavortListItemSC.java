/*
 * ApiError response carrying one FavortListBean page under Data.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.data.paging.ApiError;

public class FavortListItemSC extends ApiError {

    public FavortListBean Data;

}
