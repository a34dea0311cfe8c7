/*
 * Response wrapper whose payload holds configuration as one raw JSON string, left for callers to
 * parse.
 */
package com.mimeno.cpa.entity.openapi;

import com.mimeno.data.paging.ApiError;

public class SdkConfigSC extends ApiError {
    public SdkConfigBean Data;

    public final class SdkConfigBean{

        /** 配置信息 **/
        public String configJson;

    }

}
