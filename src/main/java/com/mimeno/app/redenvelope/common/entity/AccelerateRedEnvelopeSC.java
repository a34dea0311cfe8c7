/*
 * Response whose Data payload carries a single platformCoin count on top of the ApiError fields.
 */
package com.mimeno.app.redenvelope.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * Description:加速红包请求返回结果实体类
 */

public class AccelerateRedEnvelopeSC extends ApiError{
    public AccelerateRedEnvelopeData Data;

    public static class AccelerateRedEnvelopeData implements Serializable{
        private static final long serialVersionUID = 2935999286770092531L;
        public int platformCoin;
    }
}
