/*
 * Loads one page of the money (wealth) ranking for the attached view. It checks the network first
 * and reports failure through showFailure with code -1 and a localized message when offline.
 * Otherwise it requests the page and forwards the data, or the error code and message, with
 * isRefresh so the view can tell a refresh from loading more. Each view call is guarded against
 * mView being null.
 */
package com.mimeno.app.redenvelope.ui.rank.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.rank.MoneyRankListDataSC;
import com.mimeno.app.redenvelope.ui.rank.view.WealthRankView;
import com.mimeno.data.paging.PageCallback;

public class MoneyRankPresenter extends BasePresenter<WealthRankView> {
    private Context context;
    public MoneyRankPresenter(Context context){
        this.context = context;
    }

    public void loadMoneyRank(int pageNum, int pageSize, final boolean isRefresh){
        // Going offline returns early through showFailure, so the view is not given isRefresh for
        // this failure.
        if(!NetworkUtil.isNetworkAvailable()){
            if(null != mView){
                mView.showFailure(-1,context.getResources().getString(RedEnvelopeRes.string.mimeno_network_not_available));
            }
            return;
        }
        RedEnvelopeRequests.getMoneyRankList(pageNum,pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The cast assumes the request delivers a MoneyRankListDataSC; any other type
                // throws ClassCastException here.
                handleSuccess((MoneyRankListDataSC) obj);
            }

            public void handleSuccess(MoneyRankListDataSC response) {
                DyLog.logDebug("dwj", "getMonkeyRankListData=" + JsonHelper.getInstance().toJson(response));
                // A null response or null Data is dropped: the view receives neither a list nor an
                // error.
                if(null != response&& null != response.Data) {
                    if(null != mView){
                        mView.showMoneyRankList(isRefresh, response.Data);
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
