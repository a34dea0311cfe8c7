/*
 * Loads one page of subject items for an id and reports the result to the attached view. A
 * `requesting` flag drops calls made while a request is in flight; both callbacks clear it,
 * whether or not a view is still attached. Calls made without network or with an empty id return
 * before any request and never reach the view.
 */
package com.mimeno.circle.ui.temp.presenter;

import android.text.TextUtils;

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.ui.temp.presenter.view.CircleTabView;
import com.mimeno.data.paging.PageCallback;

/**
 * @Description 圈子tab
 */
public class CircleTabPresenter extends BasePresenter<CircleTabView> {

    /**
     * True from the moment a request is sent until its success or failure callback has run.
     */
    private boolean requesting = false;

    /**
     * @param refreshable：是否是刷新
     * @param pageNumer：页码
     */
    public void requestData(final boolean refreshable, int pageNumer, String id) {
        if (!NetworkUtil.isNetworkAvailable()) {
            // Without network only a toast is shown; the view gets neither callback.
            ToastUtil.getInstance().showToast(CircleResources.CircleStrings.mimeno_network_not_available);
            return;
        }
        if(TextUtils.isEmpty(id)){
            return;
        }
        // A call made during an active request is dropped, not queued, and its refreshable flag is
        // lost.
        if (requesting) {
            return;
        }
        requesting = true;
        CircleRequests.fetchSubjectPage(pageNumer, id, new PageCallback<CircleTabItemSC>() {
            @Override
            public void onSuccess(CircleTabItemSC result) {
                // A null result on success produces no view callback, but the flag is still
                // cleared.
                if (result != null && mView != null) {
                    mView.onDataLoaded(refreshable, result);
                }
                requesting = false;
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean beBlack) {
                if (mView != null) {
                    mView.onDataFailed(refreshable, code, msg);
                }
                requesting = false;
            }
        });
    }
}
