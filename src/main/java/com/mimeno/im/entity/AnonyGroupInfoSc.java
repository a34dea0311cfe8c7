/*
 * Response whose Data maps string keys to user name and icon pairs for an anonymous group.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.util.Map;

/**
 * <des> 匿名群聊信息
 */

public class AnonyGroupInfoSc extends ApiError {

    public Map<String,UserInfoList> Data;

    public class UserInfoList{
        public String userName;
        public String userIcon;
    }

}
