/*
 * Fetches the notification guide over HTTP while a loading dialog is shown. On success it passes
 * the CreateShortcutBean to the view's onShortcutCreated; on failure it passes the error code and
 * message to showFailure.
 */
package com.mimeno.common.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.common.entity.CreateShortcutBean;
import com.mimeno.common.view.CreateShortcutListener;
import com.mimeno.data.paging.PageCallback;

/**
 * 查看教程
 */
public class NotificationGuidePresenter extends BasePresenter<CreateShortcutListener> {
    /**
     * Needed to show the loading dialog.
     */
    private Context context;

    public NotificationGuidePresenter(Context context) {
       this.context = context;
    }

    public void loadNotificationGuide() {

        // Without a connection it returns before showing the dialog, and the view gets no
        // callback.
        if (!isNetworkConnected())
            return;

        LoadingDialogManager.getInstance().show(context);
        HttpClientCommon.getNotificationGuideData(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                CreateShortcutBean responseEntity = (CreateShortcutBean) result;
                onGuideLoaded(responseEntity);
            }

            //加载结束
            public void onGuideLoaded(CreateShortcutBean responseEntity) {
                // Both paths dismiss the dialog before touching the view, and skip the view when
                // none is attached.
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.onShortcutCreated(responseEntity);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean isNetError) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, msg);
                }
            }
        });

    }
}
