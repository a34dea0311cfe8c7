/*
 * Handles the pay-info response for PaymentManager.submitPayment: after hiding the loading helper,
 * it routes data.Data to AlipayProcessor when aliPay is set, or else to the token processor when
 * token_id is set. An empty response and a request failure both end in a payState 1001 result sent
 * to the shared dispatcher. The first carries a fixed message and no code, the second the server's
 * code and message.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.text.TextUtils;

import com.zalrivel.pay.sdk.app.common.api.callback.ResponseCallback;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.entity.response.PayWayResponse;

class PayInfoCallback implements ResponseCallback<PayWayResponse> {
    final PaymentManager manager;
    /**
     * One PayResult per callback, filled in only on the failure paths.
     */
    PayResult result;

    PayInfoCallback(PaymentManager manager) {
        this.manager = manager;
        result = new PayResult();
    }

    @Override
    public void onSuccess(PayWayResponse data) {
        manager.loadingHelper.dismiss();
        // aliPay takes priority when both are present. If neither is set, a failure result
        // with payState 1001 is dispatched to the caller.
        if (!TextUtils.isEmpty(data.Data.aliPay)) {
            manager.alipayProcessor.payAlipayInfo(manager.context, data.Data);
        } else if (!TextUtils.isEmpty(data.Data.token_id)) {
            manager.tokenProcessor.payWithOrder(manager.context, data.Data);
        } else {
            result.payState = 1001;
            result.errorMessage = "支付失败";
            manager.dispatcher.dispatchResult(result);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorCode, String msg) {
        manager.loadingHelper.dismiss();
        result.payState = 1001;
        result.errorCode = errorCode;
        result.errorMessage = msg;
        manager.dispatcher.dispatchResult(result);
    }
}
