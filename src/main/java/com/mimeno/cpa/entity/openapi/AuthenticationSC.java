/*
 * Response wrapper adding an Authentication payload to ApiError's fields.
 */
package com.mimeno.cpa.entity.openapi;

import com.mimeno.data.paging.ApiError;

public class AuthenticationSC extends ApiError {
    public Authentication Data;
}
