/*
 * Sends one quick-join request at a time for a group, toasting when offline or when the request
 * fails and telling the view only on success.
 */
package com.mimeno.im.ui.chatpanel.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.chatpanel.callback.ApplyGroupCallback;
import com.mimeno.im.util.config.ImRequests;

public class GroupApplyPresenter extends BasePresenter<ApplyGroupCallback> {
    private Context context;
    /**
     * Set while a join request is in flight, so repeated taps are ignored; both callbacks clear
     * it, which allows a retry.
     */
    private boolean applying = false;

    public GroupApplyPresenter(Context context) {
        this.context = context;
    }

    public void applyGroup(String userName, String pushKey) {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.getInstance().showToast(ImResource.ImString.mimeno_network_not_available);
            return;
        }
        // The network check runs before this guard, so an offline tap still toasts even while a
        // request is pending.
        if (applying) {
            return;
        }
        applying = true;
        ImRequests.quickJoinGroup(userName, pushKey, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                applying = false;
                if (mView != null) {
                    mView.applyGroupSuccess();
                }

            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean local) {
                applying = false;
                // Failures show the server's message as a toast instead of reaching the view.
                ToastUtil.getInstance().showToast(message);

            }
        });
    }
}
