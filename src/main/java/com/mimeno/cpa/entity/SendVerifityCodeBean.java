/*
 * Response wrapper adding a state number and a code string to ApiError's fields.
 */
package com.mimeno.cpa.entity;

import com.mimeno.data.paging.ApiError;

/**
 * @function :发送验证码
 */

public class SendVerifityCodeBean extends ApiError {
    public CodeInfo Data;

    public static class CodeInfo{
        public int state;
        public String code;
    }
}
