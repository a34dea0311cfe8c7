package com.zalrivel.pay.sdk.app.listener;

import com.zalrivel.pay.sdk.app.entity.PayResult;

/**
 * The caller's result of one payment: success with its code as text, failure, or cancel.
 */
public interface PaymentCallback {
    void onPaySuccess(String code);

    void onPayFail(PayResult result);

    void onCancel();
}
