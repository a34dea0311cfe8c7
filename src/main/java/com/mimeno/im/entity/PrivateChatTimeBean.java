/*
 * Response carrying a boolean flag and the private chat price as a float.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class PrivateChatTimeBean extends ApiError{

    public TimesBean Data;

    public class TimesBean{
        public boolean flag;
        public float privateChatPrice;
    }
}
