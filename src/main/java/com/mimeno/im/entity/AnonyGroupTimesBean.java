/*
 * Response carrying ApiError status plus the remaining and total anonymous group chat counts.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

/**
 * <des> 匿名群剩余聊天次数
 */
public class AnonyGroupTimesBean extends ApiError {

    public AnonyGroupBean Data;

    public static class AnonyGroupBean {
        public int surplusNum;
        public int totalNum;
    }

}
