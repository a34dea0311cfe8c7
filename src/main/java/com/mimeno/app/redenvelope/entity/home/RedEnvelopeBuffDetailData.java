/*
 * Also extends ApiError, and is nested as Data inside RedEnvelopeBuffDetailSC.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

public class RedEnvelopeBuffDetailData extends ApiError {
    public String buffDetail;//buff详细信息
}
