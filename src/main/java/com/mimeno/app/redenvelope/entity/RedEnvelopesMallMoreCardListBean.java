/*
 * ApiError subclass whose Data holds a single card group.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

public class RedEnvelopesMallMoreCardListBean extends ApiError{

    public RedEnvelopesMallCardItemBean Data;


}
