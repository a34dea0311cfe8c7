/*
 * Response with a partner's current rank and today's newly added count, both plain ints.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * <des> 合伙人信息
 */

public class PartnerInfoSC extends ApiError {

    public PartnerInfoBean Data;

    public static class PartnerInfoBean implements Serializable {
        public int rank;//排行
        public int addNum;//今日新增
    }
}
