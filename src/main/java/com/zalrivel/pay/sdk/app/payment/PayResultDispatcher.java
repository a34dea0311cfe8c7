/*
 * Process-wide singleton that routes a PayResult by payState to one PaymentCallback and to a
 * CompositePaymentListener: 1 is success, 2 and 1001 are failure, 1005 is cancel, and any other
 * state is dropped. The callback gates everything: until setCallback supplies a non-null one,
 * results reach neither the callback nor the listeners.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.text.TextUtils;

import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.listener.CompositePaymentListener;
import com.zalrivel.pay.sdk.app.listener.PaymentCallback;
import com.zalrivel.pay.sdk.app.listener.PaymentListener;

/**
 * 支付结果分发者
 *
 */
public class PayResultDispatcher {
    private static PayResultDispatcher instance;
    private PaymentCallback callback;
    private CompositePaymentListener listeners = new CompositePaymentListener();

    private PayResultDispatcher() {}

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized PayResultDispatcher getInstance() {
        if (instance == null) {
            instance = new PayResultDispatcher();
        }
        return instance;
    }

    public void dispatchResult(PayResult result) {
        if (callback == null) {
            return;
        }
        switch (result.payState) {
            case 1:
                // On success the callback gets errorCode converted to a string, while listeners
                // get the whole result.
                callback.onPaySuccess(String.valueOf(result.errorCode));
                listeners.onPaySuccess(result);
                break;

            case 2:
            case 1001:
                // An empty message is filled with a generic failure text before either receiver
                // sees it, and both receive the same object.
                if (TextUtils.isEmpty(result.errorMessage)) {
                    result.errorMessage = "支付失败";
                }
                callback.onPayFail(result);
                listeners.onPayFail(result);
                break;

            case 1005:
                callback.onCancel();
                listeners.onCancel();
                break;

            default:
                break;
        }
    }

    /**
     * Replaces any earlier callback; setting null stops all dispatching, including to listeners.
     */
    public void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    public void addListener(PaymentListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(PaymentListener listener) {
        listeners.removeListener(listener);
    }
}
