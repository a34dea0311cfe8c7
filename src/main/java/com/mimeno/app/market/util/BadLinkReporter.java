/*
 * Sends a report about a problem link for one app to the server, skipping the request when no
 * network is available; the server's answer only reaches a debug log.
 */
package com.mimeno.app.market.util;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

/**
 * 问题链接上报
 */
public class BadLinkReporter {

    /**
     * 上报问题链接
     *
     * @param appId 应用id
     * @param type  上报类型
     */
    public static void uploadBadLink(String appId, int type) {
        // With no network the report is dropped, not queued, and no callback runs.
        if(!NetworkUtil.isNetworkAvailable()){
            return;
        }

        HttpClientCommon.getUploadBadLink(appId, type, new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The callback hands back an untyped object; it is cast to ApiError here, so a
                // result of any other type would throw.
                ApiError response = (ApiError) obj;
                onReportResult(response);
            }

            /**
             * 上报问题链接回调
             * @param response 结果
             */
            public void onReportResult(ApiError response){
                DyLog.logDebug("robin","HttpUtils onSuccess>>>> ");
            }

            @Override
            public void onFailure(Throwable throwable, int statusCode, String strMsg, boolean isSuccess) {
                DyLog.logDebug("robin", "HttpUtils onFailure>>>> strMsg:" + strMsg);
            }
        });
    }

}
