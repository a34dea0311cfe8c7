/*
 * Presenter that loads a black list for its view. It checks the network first and reports failure
 * with status -1 and a resource message when there is none; otherwise it calls
 * HttpClientCommon.getBlackList and hands the view either the result, cast to BlackListDataSC, or
 * the failure status and description.
 */
package com.mimeno.app.market.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.BlackListCallback;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.entity.BlackListDataSC;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.resource.AppResources;

public class BlackListPresenter extends BasePresenter<BlackListCallback> {

    private Context context;

    public BlackListPresenter(Context context) {
        this.context = context;
    }

    public void loadBlackList() {
        if (!NetworkUtil.isNetworkAvailable()) {
            // Each use of mView is null-checked, so a presenter with no view set drops the outcome
            // without error.
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(AppResources.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        HttpClientCommon.getBlackList(new PageCallback(){

            @Override
            public void onSuccess(Object result) {
                // An unchecked cast: it throws ClassCastException if the request delivers any
                // other type.
                handleBlackList((BlackListDataSC) result);
            }

            @Override
            public void onFailure(Throwable exception, int status, String description, boolean defineError) {
                if (mView != null) {
                    mView.showFailure(status, description);
                }
            }

            public void handleBlackList(BlackListDataSC blackList) {
                if (mView != null) {
                    mView.onBlackListData(blackList);
                }
            }
        });
    }
}
