/*
 * Response whose Data wraps a single cdkey string, reached through getCdkey and setCdkey rather
 * than through a public field.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

/**
 * 领取礼包返回的礼包key
 */
public class ReceiveGift extends ApiError {
    public GiftKey Data;
    public static class GiftKey{
        private String cdkey;

        public String getCdkey() {
            return cdkey;
        }

        public void setCdkey(String cdkey) {
            this.cdkey = cdkey;
        }
    }
}
