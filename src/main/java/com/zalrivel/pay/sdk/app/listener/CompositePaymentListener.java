package com.zalrivel.pay.sdk.app.listener;

import com.zalrivel.pay.sdk.app.entity.PayResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each result on to every listener added, in the order they were added.
 */
public class CompositePaymentListener implements PaymentListener {
    private final List<PaymentListener> listeners = new ArrayList<PaymentListener>();

    public void addListener(PaymentListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PaymentListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onCancel() {
        for (PaymentListener listener : new ArrayList<PaymentListener>(listeners)) {
            listener.onCancel();
        }
    }

    @Override
    public void onPayFail(PayResult result) {
        for (PaymentListener listener : new ArrayList<PaymentListener>(listeners)) {
            listener.onPayFail(result);
        }
    }

    @Override
    public void onPaySuccess(PayResult result) {
        for (PaymentListener listener : new ArrayList<PaymentListener>(listeners)) {
            listener.onPaySuccess(result);
        }
    }
}
