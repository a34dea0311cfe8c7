/*
 * Login response wrapper adding a user-info payload and an integer guest flag to ApiError's
 * fields.
 */
package com.mimeno.cpa.entity;

import com.mimeno.data.paging.ApiError;

/**
 * @function :登录服务器返回的数据
 */
public class PluginCPAUserDataBean extends ApiError {

    public PluginCPAUserInfo Data;
    /**
     * 是否是游客玩家
     */
    public int isGuest;
}
