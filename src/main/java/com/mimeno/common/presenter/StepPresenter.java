/*
 * Sends two step requests for an order. One asks whether the step is finished and reports the
 * CreateShortcutBean or the error to the view; the other submits the step details. Neither shows a
 * loading dialog, and both return without a request or a callback when there is no network.
 */
package com.mimeno.common.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.common.entity.CreateShortcutBean;
import com.mimeno.common.view.CreateShortcutView;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class StepPresenter extends BasePresenter<CreateShortcutView> {
    private Context context;

    public StepPresenter(Context context){
       this.context = context;
    }

    //检查是否完成
    public void checkStepFinished(String orderId){
        if (!isNetworkConnected())
            return;

        HttpClientCommon.checkStepIsFinash(orderId, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                // The success result is cast to CreateShortcutBean, so the HTTP layer must deliver
                // that type on this path.
                CreateShortcutBean responseEntity = (CreateShortcutBean) result;
                onShortcutLoaded(responseEntity);
            }

            //加载结束
            public void onShortcutLoaded(CreateShortcutBean responseEntity) {
                // Skipped when no view is attached.
                if (mView != null) {
                    mView.onShortcutCreated(responseEntity);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean isNetError) {
                if (mView != null) {
                    mView.showFailure(code, msg);
                }
            }
        });

    }

    //保存步骤
    public void submitStep(String orderId, String stepType, String latitude, String longitude, String deviceInfo, String networkWay){
        if (!isNetworkConnected())
            return;

        // Arguments are passed through unchanged in this order. A success result is cast to
        // ApiError, and neither outcome reaches the view.
        HttpClientCommon.stepct(orderId, stepType, latitude, longitude, deviceInfo, networkWay, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiError responseEntity = (ApiError) result;
                onStepResult(responseEntity);
            }

            public void onStepResult(ApiError responseEntity) {
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean isNetError) {
            }
        });

    }
}
