/*
 * Response wrapper adding the broadcast lists to ApiError's fields.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

public class RollBroadcastSC extends ApiError {
    public RollBroadcastBean Data;
}
