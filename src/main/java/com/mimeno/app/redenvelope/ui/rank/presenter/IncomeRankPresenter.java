/*
 * Loads one page of the income ranking for the attached view. It checks the network first and
 * reports failure through showFailure with code -1 and a localized message when offline. Otherwise
 * it requests the page and forwards the data, or the error code and message, with isRefresh so the
 * view can tell a refresh from loading more. Each view call is guarded against mView being null.
 */
package com.mimeno.app.redenvelope.ui.rank.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.rank.IncomeRankListDataSC;
import com.mimeno.app.redenvelope.ui.rank.view.IncomeRankView;
import com.mimeno.data.paging.PageCallback;

public class IncomeRankPresenter extends BasePresenter<IncomeRankView> {
    private Context context;
    public IncomeRankPresenter(Context context){
        this.context = context;
    }

    public void loadIncomeRank(int pageNum, int pageSize, final boolean isRefresh){
        // Going offline returns early through showFailure, so the view is not given isRefresh for
        // this failure.
        if(!NetworkUtil.isNetworkAvailable()){
            if(null != mView){
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.string.mimeno_network_not_available));
            }
            return;
        }
        RedEnvelopeRequests.getIncomeRankList(pageNum,pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The cast assumes the request delivers an IncomeRankListDataSC; any other type
                // throws ClassCastException here.
                handleSuccess((IncomeRankListDataSC) obj);
            }

            public void handleSuccess(IncomeRankListDataSC response) {
                DyLog.logDebug("dwj", "getMonkeyRankListData=" + JsonHelper.getInstance().toJson(response));
                // Only the response is null-checked here, so showIncomeRankList can receive a null
                // Data; a null response is dropped without telling the view.
                if(null != response) {
                    if(null != mView){
                        mView.showIncomeRankList(isRefresh, response.Data);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netError) {
                DyLog.logDebug("dwj", "getMonkeyRankListData--onFailure=" + strMsg);
                if(null != mView){
                    // isRefresh is captured from the call, so the failure is reported for the same
                    // kind of load that was requested.
                    mView.showLoadError(isRefresh, errorNo, strMsg);
                }
            }
        });
    }
}
