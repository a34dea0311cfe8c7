package com.zalrivel.pay.sdk.app.listener;

import com.zalrivel.pay.sdk.app.entity.PayResult;

/**
 * The SDK's own observers of a payment's end.
 */
public interface PaymentListener {
    void onCancel();

    void onPayFail(PayResult result);

    void onPaySuccess(PayResult result);
}
