/*
 * Sends a new remark name for a user to the server and reports the result to the attached view. A
 * missing network stops the request before it is sent. Each callback checks mView first, so a
 * reply that arrives after detach is dropped.
 */
package com.mimeno.im.ui.setremark.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.setremark.contract.SetRemarkContract;
import com.mimeno.im.util.config.ImRequests;

/**
 * <p>
 * setRemarkPresenter
 * </p>
 */

public class SetRemarkPresenter extends BasePresenter<SetRemarkContract> {

    private Context context;

    public SetRemarkPresenter(Context context) {
        this.context = context;
    }

    /**
     * 修改备注
     */
    public void updateRemark(String userId, String text) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                // Uses -1 as the error code because no server response exists to supply one.
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        ImRequests.setUserRemarkName2(userId, text, new PageCallback() {

            @Override
            public void onSuccess(Object o) {
                // The success payload is cast to ApiError, and its message is what the view
                // receives.
                handleSuccess((ApiError) o);
            }

            public void handleSuccess(ApiError response) {
                if (mView != null) {
                    mView.showSuccess(response.message);

                }
            }

            @Override
            public void onFailure(Throwable th, int errorCode, String msg, boolean isNetError) {
                if (mView != null) {
                    mView.showFailure(errorCode, msg);

                }
            }
        });
    }
}
