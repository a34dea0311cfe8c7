/*
 * Response wrapper adding the bind result to ApiError's fields.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

public class SimplifyBindSC extends ApiError {
    public SimplifyBindData Data;
}
