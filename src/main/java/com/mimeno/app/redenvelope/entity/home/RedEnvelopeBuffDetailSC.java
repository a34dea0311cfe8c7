/*
 * Response wrapper whose payload also extends ApiError, so error fields appear at two levels.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

public class RedEnvelopeBuffDetailSC extends ApiError {
    public RedEnvelopeBuffDetailData Data;
}
