/*
 * Response carrying a background image URL and its description text for private chat.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class PrivateChatImageInfoBean extends ApiError {
    public BackgroundBean Data;

    public class BackgroundBean{
        public String imgUrl;
        public String describe;
    }

}
