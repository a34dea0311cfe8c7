/*
 * Response with the per-use anonymous chat price and a notice text, wrapped in a serializable
 * payload.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class AnonyPriceMsgBean extends ApiError{


    public AnonyPriceMsg Data;

    public static class AnonyPriceMsg implements Serializable {
        public float anonyPrice;//元/次
        public String anonyMsg;//公告展示 了解更多匿名聊天
    }

}
