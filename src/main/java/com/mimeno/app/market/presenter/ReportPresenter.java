/*
 * Presenter that sends a report on circle content for its view. With no network it reports failure
 * with status -1 and a message from the common string resources; otherwise it calls
 * HttpClientCommon.reportCircleContent and then tells the view the report succeeded, or passes it
 * the failure status and description.
 */
package com.mimeno.app.market.presenter;

import android.content.Context;

import com.mimeno.app.circle.entity.ReportFinishData;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class ReportPresenter extends BasePresenter<ReportView> {

    private Context context;

    public ReportPresenter(Context context) {
        this.context = context;
    }

    public void reportCircleContent(ReportFinishData contentReport) {
        // Returns before any request is made, so the callback below runs only when a network was
        // found.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(com.mimeno.common.resource.ResourceIds.StringRes.mimeno_network_not_available));
            }
            return;
        }
        HttpClientCommon.reportCircleContent(contentReport,new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast checks only the type; the ApiError contents are never read, so any
                // success counts as a finished report.
                handleReportSuccess((ApiError) result);
            }

            @Override
            public void onFailure(Throwable exception, int status, String description, boolean defineError) {
                if (mView != null) {
                    mView.showFailure(status, description);
                }
            }

            public void handleReportSuccess(ApiError apiError) {
                //上报成功
                if (mView != null) {
                    mView.showReportSuccess();
                }
            }
        });
    }
}
