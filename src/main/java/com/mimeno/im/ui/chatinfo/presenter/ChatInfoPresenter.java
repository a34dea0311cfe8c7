/*
 * Sends a do-not-disturb change for one chat peer to the server and reports the outcome to
 * ChatInfoView. Without a network it reports failure code -1 and sends nothing. Otherwise it shows
 * a loading dialog, calls ImRequests.shieldUser, and dismisses the dialog in both the success and
 * failure callbacks. Each call into the view checks mView first, so a null view is skipped.
 */
package com.mimeno.im.ui.chatinfo.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.chatinfo.view.ChatInfoView;
import com.mimeno.im.util.config.ImRequests;

/**
 * 聊天信息
 */

public class ChatInfoPresenter extends BasePresenter<ChatInfoView> {
    /**
     * Holds the activity passed in, which is used for the network message string and the loading
     * dialog.
     */
    private Context context;

    public ChatInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * target is sent as a decimal string, so 1 becomes "1". shieldTargetId is the peer's user id.
     */
    public void requestShieldChatInfo(final int target, String shieldTargetId){
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.shieldUser(target + "", shieldTargetId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to ApiError, and any other type throws
                // ClassCastException.
                ApiError response = (ApiError) data;
                DyLog.logDebug("dev_user", "requestShieldChatInfo=" + response);
                LoadingDialogManager.getInstance().dismiss();
                if(mView != null){
                    mView.onShieldChatInfoSuccess(response,target);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean isNetWorkError) {
                DyLog.logDebug("dev_user", "requestShieldChatInfo--onFailure=" + message);
                LoadingDialogManager.getInstance().dismiss();
                if(mView != null){
                    mView.showFailure(code, message);
                }
            }
        });
    }
}
