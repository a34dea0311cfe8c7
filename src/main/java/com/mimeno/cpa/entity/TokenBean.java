/*
 * Response wrapper adding a token string and a long keep time to the fields inherited from
 * ApiError.
 */
package com.mimeno.cpa.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * @function :token信息
 */

public class TokenBean extends ApiError {
    public TokenData Data;

    public static class TokenData implements Serializable {
        public String jwtToken;
        public long keepTime;
    }
}
