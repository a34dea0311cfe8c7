/*
 * Response wrapper adding a RegisByUserTokenData payload to ApiError's fields.
 */
package com.mimeno.cpa.entity.openapi;

import com.mimeno.data.paging.ApiError;

public class RegistByUserTokenSC extends ApiError {
    public RegisByUserTokenData Data;
    
}
