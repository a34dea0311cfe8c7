/*
 * Response carrying ApiError status and an inner object with the remaining and total free
 * anonymous chat counts.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

/**
 * <des> 匿名聊天剩余免费次数
 */
public class AnnoyChatFreeTimesBeanSC extends ApiError {

    public FreeTimesBean Data;

    public class FreeTimesBean {
        public int overFreeNum;//剩余匿名聊天免费次数
        public int freeNum;//总的免费次数
    }

}
