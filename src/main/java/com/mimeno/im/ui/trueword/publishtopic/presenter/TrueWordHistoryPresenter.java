/*
 * Loads the true-word history for a room and hands it to TrueWordHistoryView. isLoading stops a
 * second request while one is pending and is cleared in both callbacks, along with the loading
 * dialog. Offline calls report -1 with the network message and send nothing.
 */
package com.mimeno.im.ui.trueword.publishtopic.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.TrueWordHistorySC;
import com.mimeno.im.ui.trueword.publishtopic.contract.TrueWordHistoryView;
import com.mimeno.im.util.config.ImRequests;

public class TrueWordHistoryPresenter extends BasePresenter<TrueWordHistoryView> {

    boolean isLoading = false;
    Context context;

    public TrueWordHistoryPresenter(Context context) {
        this.context = context;
    }

    public void loadHistory(String roomId) {

        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        if (isLoading){
            return;
        }
        isLoading = true;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getTrueWordHistory(roomId, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((TrueWordHistorySC) result);
            }

            // Success passes result.Data straight to showHistory; if Data is null the view isn't
            // called, so the empty message isn't shown either.
            public void handleResult(TrueWordHistorySC result) {
                isLoading = false;
                LoadingDialogManager.getInstance().dismiss();
                if((mView != null) & (result.Data != null)){

                    mView.showHistory(result.Data);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String error, boolean isNetError) {
                // Clearing the flag on failure lets a later loadHistory call try again.
                isLoading = false;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, error);
                }
            }
        });
    }
}
