/*
 * Loads circle channel types, report categories and search hot words from the network and hands
 * each result to the attached CircleHomeView. Each loader returns at once when the network is
 * unavailable, and each callback checks mView for null before using it. The three handle failures
 * differently: types report every failure, report categories send theirs through
 * onHotWordsLoadFailed, and hot words drop theirs.
 */
package com.mimeno.circle.ui.home.presenter;

import android.content.Context;

import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.entity.home.CircleSearchHotWordsSc;
import com.mimeno.circle.entity.home.CircleTypeSC;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.ui.home.view.CircleHomeView;
import com.mimeno.data.paging.PageCallback;

public class CircleTypePresenter extends BasePresenter<CircleHomeView> {
    private Context context;
    public CircleTypePresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取频道分类
     */
    public void loadCircleTypes() {
        // Only this loader tells the view about a missing network, using code -1 and a localized
        // message.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.onTypesLoadFailed(-1, context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }
        CircleRequests.fetchCircleTypes(new PageCallback<CircleTypeSC>() {

            @Override
            public void onSuccess(CircleTypeSC result) {
                handleTypes(result);
            }

            private void handleTypes(CircleTypeSC result) {
                if (mView != null) {
                    // A null result, null Data and empty Data are all reported as code -2.
                    if (result != null && result.Data != null && !result.Data.isEmpty()) {
                        mView.showCircleTypes(result.Data);
                    } else {
                        mView.onTypesLoadFailed(-2, "没有频道数据");
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, boolean net) {
                // Logs the message, then passes the server's code and text on to the view.
                DyLog.logDebug("hpx", "getCircleType-onFailure=" + msg);
                if (mView != null) {
                    mView.onTypesLoadFailed(code, msg);
                }
            }
        });
    }

    /**
     * Without a network this returns with no view callback.
     */
    public void loadReportCategories() {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }

        HttpClientCommon.getCircleComment(new PageCallback<ReportDataSC>() {

            @Override
            public void onSuccess(ReportDataSC resultSC) {
                handleReportReasons(resultSC);
            }

            private void handleReportReasons(ReportDataSC resultSC) {
                if (mView != null) {
                    // A non-null but empty Data list is still shown, unlike the channel types.
                    if (resultSC != null && resultSC.Data != null) {
                        mView.showReportReasons(resultSC.Data);
                    } else {
                        // Report-category failures go through the hot-words failure callback, with
                        // code 9001 when Data is missing.
                        mView.onHotWordsLoadFailed(9001, "没有举报类别数据");
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, boolean net) {
                if (mView != null) {
                    mView.onHotWordsLoadFailed(code, msg);
                }
            }
        });
    }

    /**
     * 获取搜索热词
     */
    public void loadHotWords() {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        CircleRequests.fetchSearchHotWords(new PageCallback<CircleSearchHotWordsSc>() {

            @Override
            public void onSuccess(CircleSearchHotWordsSc resultSC) {
                handleHotWords(resultSC);
            }

            private void handleHotWords(CircleSearchHotWordsSc resultSC) {
                // A null result or null Data is dropped without a callback.
                if (mView != null && resultSC != null && resultSC.Data != null) {
                    mView.showHotWords(resultSC.Data);
                }
            }

            // Hot-word failures are ignored, so the view gets no callback.
            @Override
            public void onFailure(Throwable error, int code, String msg, boolean net) {

            }
        });
    }
}
