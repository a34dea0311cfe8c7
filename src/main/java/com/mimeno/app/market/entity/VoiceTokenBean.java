/*
 * Response with a token and an expireTime; expireTime is a boxed Long, so it may be null.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class VoiceTokenBean extends ApiError {
    public TokenInfo Data;

    public class TokenInfo {
        public String token;
        /**
         * 过期时间
         */
        public Long expireTime;
    }
}
