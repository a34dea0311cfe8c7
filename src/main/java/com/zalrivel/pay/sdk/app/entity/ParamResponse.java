/*
 * Server response whose Data carries a single parameter string alongside the base message and
 * result code.
 */
package com.zalrivel.pay.sdk.app.entity;

import com.zalrivel.pay.sdk.app.entity.base.BaseResponse;

public class ParamResponse extends BaseResponse{

    private static final long serialVersionUID = 6212105724584453000L;

    public ParamData Data;

    public class ParamData {
        /** 参数字符串 */
        public String paramStr;
    }
}
