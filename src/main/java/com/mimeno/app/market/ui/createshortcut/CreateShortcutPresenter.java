/*
 * Fetches shortcut-creation info from the server and hands it to the attached CreateShortcutView,
 * and sends device identifiers through two further server calls. Each public method first checks
 * isNetworkConnected and returns at once when it is false, so no request is made and no dialog is
 * shown. loadShortcut shows the shared loading dialog before the request and dismisses it on both
 * success and failure. mView is inherited from BasePresenter and is null-checked on every callback
 * because the view may detach before the response arrives.
 */
package com.mimeno.app.market.ui.createshortcut;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.common.entity.CreateShortcutBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class CreateShortcutPresenter extends BasePresenter<CreateShortcutView> {
    private Context context;

    public CreateShortcutPresenter(Context context) {
        super();
        this.context = context;
    }

    /**
     * 加载快捷方式信息
     */
    public void loadShortcut() {
        // The check runs before the dialog is shown, so an offline call never opens a dialog that
        // no callback would close.
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(context);

        HttpClientCommon.steps(new PageCallback<CreateShortcutBean>() {

            @Override
            public void onSuccess(CreateShortcutBean steps) {
                onShortcutLoaded(steps);
            }

            public void onShortcutLoaded(CreateShortcutBean steps) {
                // The dialog is dismissed before the view check, so it closes even when the view
                // has already detached.
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) mView.showShortcut(steps);
            }

            @Override
            public void onFailure(Throwable t, int code, String message, boolean isParseError) {
                // Failure also dismisses the dialog first, then passes only the code and message
                // to the view.
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) mView.showFailure(code, message);
            }
        });
    }

    public void requestShortcut(String jpush_id, String deviceId, String deviceType, String deviceName, String websiteName) {
        if (!isNetworkConnected()) {
            return;
        }
        // All five arguments go unchanged to HttpClientCommon.stepct.
        HttpClientCommon.stepct(jpush_id, deviceId, deviceType, deviceName, websiteName, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                onRewardResult(result);
            }

            public void onRewardResult(ApiError result) {
            }

            @Override
            public void onFailure(Throwable t, int code, String message, boolean isParseError) {
            }
        });
    }

    public void requestReward(String jpush_id, String deviceId) {
        if (!isNetworkConnected()) {
            return;
        }
        // Unlike requestShortcut, this goes through HttpClient rather than HttpClientCommon and
        // sends only two identifiers.
        HttpClient.stepReward(jpush_id, deviceId, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                onRewardResult(result);
            }

            public void onRewardResult(ApiError result) {
            }

            @Override
            public void onFailure(Throwable t, int code, String message, boolean isParseError) {
            }
        });
    }

}
