/*
 * Response wrapper around RedEnvelopeBuffData, which carries ApiError fields of its own.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

public class RedEnvelopeBuffSC extends ApiError {
    public RedEnvelopeBuffData Data;
}
