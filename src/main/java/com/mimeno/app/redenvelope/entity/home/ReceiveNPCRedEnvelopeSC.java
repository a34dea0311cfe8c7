/*
 * Response wrapper adding the receive result to ApiError's fields.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

public class ReceiveNPCRedEnvelopeSC extends ApiError {
    public ReceiveNPCRedEnvelopeData Data;
}
