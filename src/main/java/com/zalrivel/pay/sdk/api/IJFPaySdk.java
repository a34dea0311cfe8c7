package com.zalrivel.pay.sdk.api;

import android.content.Context;

import com.zalrivel.pay.sdk.app.common.contants.PayVariety;
import com.zalrivel.pay.sdk.app.listener.Callback;
import com.zalrivel.pay.sdk.app.listener.PaymentCallback;

/**
 * The SDK's public calls.
 */
public interface IJFPaySdk {
    void isDebugLog(boolean flag);

    void jfPayDestroy(Context context);

    void jfPayInit(Context context, Callback callback);

    void jfPayment(Context context, String orderInfo, PayVariety type, PaymentCallback callback);
}
