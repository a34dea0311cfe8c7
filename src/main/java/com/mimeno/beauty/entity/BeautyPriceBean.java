/*
 * Price response extending ApiError whose Data holds a chat type and a float unit price. The chat
 * type values are meant to be compared with the BeautyChatType int constants.
 */
package com.mimeno.beauty.entity;

import com.mimeno.data.paging.ApiError;

public class BeautyPriceBean extends ApiError {

    public BeautyPriceData Data;

    public static class BeautyPriceData{
        public int chatType; //聊天类型
        public float unitPrice; //单价
    }

    public interface BeautyChatType{
        int TYPE_MESSAGE = 501; //1.仅发消息
        int TYPE_VOICE = 502; //1.仅发消息，2. 只接语音
        int TYPE_VIDEO = 503; //1.仅发消息，2.只接语音，3.可接语音和视频
    }
}
