/*
 * Response wrapper adding the envelope state to ApiError's fields.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

public class RedEnvelopeInfoSC extends ApiError {
    public RedEnvelopeInfoBean Data;
}
