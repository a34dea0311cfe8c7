/*
 * Handles the create-order response for PaymentManager: it first hides the loading dialog, then
 * either opens the payment list with the returned wallet data or dispatches a failure. A response
 * with no order number is reported as payState 2 with code 1003. A request failure is reported as
 * payState 1001 with the server's code and message, except that code 2214 is rewritten to 1003
 * with a busy message.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.text.TextUtils;

import com.zalrivel.pay.sdk.app.common.api.callback.ResponseCallback;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.entity.response.WalletListResponse;
import com.zalrivel.pay.sdk.app.util.Logger;

class CreateOrderCallback implements ResponseCallback<WalletListResponse> {
    final PaymentManager manager;
    PayResult result;

    CreateOrderCallback(PaymentManager manager) {
        this.manager = manager;
        result = new PayResult();
    }

    @Override
    public void onSuccess(WalletListResponse bankInfo) {
        manager.dismissLoading();
        // Stored even when the order number turns out to be empty.
        manager.lastBankInfo = bankInfo;
        // bankInfo.Data must be non-null; only an empty order number is treated as a failure.
        if (TextUtils.isEmpty(bankInfo.Data.orderNum)) {
            result.payState = 2;
            result.errorCode = 1003;
            result.errorMessage = "系统繁忙，请稍后再试";
            manager.dispatcher.dispatchResult(result);
        } else {
            manager.openPayList(manager.context, bankInfo);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorCode, String msg) {
        Logger.logDebugRelease("pay_debug", "errorNo>>" + errorCode + "======errorMessage>>" + msg);
        manager.dismissLoading();
        result.payState = 1001;
        result.errorMessage = msg;
        result.errorCode = errorCode;
        // Example: failure code 2214 dispatches errorCode 1003 and the busy message instead of
        // msg; any other code passes through unchanged.
        if (result.errorCode == 2214) {
            result.errorCode = 1003;
            result.errorMessage = "系统繁忙，请稍后再试";
        }
        manager.dispatcher.dispatchResult(result);
    }
}
