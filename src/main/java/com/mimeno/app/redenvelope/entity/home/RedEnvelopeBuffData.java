/*
 * Extends ApiError itself, yet is also the Data of RedEnvelopeBuffSC.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.app.redenvelope.entity.RedEnvelopeBuffBean;
import com.mimeno.data.paging.ApiError;

public class RedEnvelopeBuffData extends ApiError {
    public RedEnvelopeBuffBean userBuffStatus;
}
