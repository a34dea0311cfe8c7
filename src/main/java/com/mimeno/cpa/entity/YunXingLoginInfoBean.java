/*
 * Response wrapper adding a nested serializable account id and token pair to ApiError's fields,
 * with no logic of its own.
 */
package com.mimeno.cpa.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * @function :网易云登录信息实体类
 */
public class YunXingLoginInfoBean extends ApiError{
    public YunXingLoginInfoData Data;

    /**
     * 网易云信登录信息
     */
    public static class YunXingLoginInfoData implements Serializable {
        public String yunXinAccid;
        public String yunXinToken;
    }
}
