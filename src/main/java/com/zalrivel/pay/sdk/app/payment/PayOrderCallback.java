/*
 * Handles the signed-order response for AlipayProcessor.requestOrderPay: it hides the loading
 * helper, then either starts the Alipay SDK with data.Data.alipay or dispatches a failure. An
 * empty signed string gives payState 2 with code 1006; a request failure gives payState 1001 with
 * the server's code and message.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.text.TextUtils;

import com.zalrivel.pay.sdk.app.common.api.callback.ResponseCallback;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.entity.response.AlipayOrderResponse;

class PayOrderCallback implements ResponseCallback<AlipayOrderResponse> {
    final AlipayProcessor processor;
    PayResult result;

    PayOrderCallback(AlipayProcessor processor) {
        this.processor = processor;
        result = new PayResult();
    }

    @Override
    public void onSuccess(AlipayOrderResponse data) {
        processor.loadingHelper.dismiss();
        if (TextUtils.isEmpty(data.Data.alipay)) {
            result.payState = 2;
            result.errorCode = 1006;
            result.errorMessage = "服务器内部签名异常";
            processor.dispatcher.dispatchResult(result);
        } else {
            // Control returns to AlipayProcessor, whose task later posts the SDK result to
            // handlePayMessage.
            processor.startAlipayPay(data.Data.alipay);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorCode, String msg) {
        processor.loadingHelper.dismiss();
        result.payState = 1001;
        result.errorCode = errorCode;
        result.errorMessage = msg;
        processor.dispatcher.dispatchResult(result);
    }
}
