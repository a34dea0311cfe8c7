/*
 * Response carrying a money amount and a content text for private chat.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class PrivateChatOtherInfoBean extends ApiError {
    public MessgeInfo Data;

    public class MessgeInfo{
        public float money;
        public String content;

    }

}
