/*
 * Loads one page of the grade ranking for the attached view. It checks the network first and
 * reports failure through showFailure with code -1 and a localized message when offline. Otherwise
 * it requests the page and forwards the data, or the error code and message, together with
 * isRefresh so the view can tell a refresh from loading more. Every view call is guarded because
 * mView may be null when no view is attached.
 */
package com.mimeno.app.redenvelope.ui.rank.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.rank.GradeRankListDataSC;
import com.mimeno.app.redenvelope.ui.rank.view.GradeRankView;
import com.mimeno.data.paging.PageCallback;

public class GradeRankPresenter extends BasePresenter<GradeRankView> {
    private Context context;
    public GradeRankPresenter(Context context){
        this.context = context;
    }

    public void loadGradeRank(int pageNum, int pageSize, final boolean isRefresh){
        // Going offline returns early through showFailure, not showLoadError, so the view is not
        // told which kind of load failed.
        if(!NetworkUtil.isNetworkAvailable()){
            if(null != mView){
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.string.mimeno_network_not_available));
            }
            return;
        }
        RedEnvelopeRequests.getGradeRankList(pageNum,pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The cast assumes the request delivers a GradeRankListDataSC; any other type
                // throws ClassCastException here.
                handleSuccess((GradeRankListDataSC) obj);
            }

            public void handleSuccess(GradeRankListDataSC response) {
                DyLog.logDebug("dwj", "getGradeRankListData=" + JsonHelper.getInstance().toJson(response));
                // A null response or null Data is dropped: the view receives neither a list nor an
                // error.
                if(null != response && null != response.Data) {
                    if(null != mView){
                        mView.showGradeRankList(isRefresh, response.Data);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netError) {
                DyLog.logDebug("dwj", "getGradeRankListData--onFailure=" + strMsg);
                if(null != mView){
                    // isRefresh is captured from the call, so the failure is reported for the same
                    // kind of load that was requested.
                    mView.showLoadError(isRefresh, errorNo, strMsg);
                }
            }
        });
    }
}
