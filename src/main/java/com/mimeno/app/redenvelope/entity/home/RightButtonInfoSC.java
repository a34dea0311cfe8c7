/*
 * Response wrapper adding the two button lists to ApiError's fields.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

public class RightButtonInfoSC extends ApiError {
    public RightButtonInfoData Data;
}
