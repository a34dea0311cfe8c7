/*
 * Response whose Data holds the values for an app payment call: order number, prepay id, partner
 * id, app id, timestamp, nonce, signature, package, services, token and its own result code
 * string.
 */
package com.zalrivel.pay.sdk.app.entity.response;

import com.zalrivel.pay.sdk.app.entity.base.BaseResponse;

import java.io.Serializable;

public class AppPayResponse extends BaseResponse {

    private static final long serialVersionUID = 7123591649662195677L;

    public AppPayData Data;

    public class AppPayData implements Serializable{
        private static final long serialVersionUID = -2667590068731372624L;

        public String orderNum;
        public String prepayid;
        public String sign;
        public String packageName;
        public String partnerid;
        public String appId;
        public String services;
        public String timestamp;
        public String noncestr;
        public String token_id;
        public String resultCode;
    }

}
