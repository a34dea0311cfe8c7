/*
 * Moves a payment forward once PaymentManager2.startOrderPay's order query answers. Both outcomes
 * first close the loading view. On success the response data goes to the manager's handler under a
 * code chosen from its fields. On failure a PayResult with payState 1001 and the reported code and
 * message is dispatched at once.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.os.Message;
import android.text.TextUtils;

import com.zalrivel.pay.sdk.app.common.api.callback.ResponseCallback;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.entity.response.AppPayResponse;

class PaymentCallback2 implements ResponseCallback<AppPayResponse> {
	final PaymentManager2 outer;
	PayResult result;
	
	PaymentCallback2(PaymentManager2 outer) {
		this.outer = outer;
		result = new PayResult();
	}

	@Override
	public void onSuccess(AppPayResponse response) {
		outer.loadingView.dismiss();
		Message msg = Message.obtain();
		msg.obj = response.Data;
		msg.what = 0;
		// token_id takes precedence over appId, so data with both set is sent as 1003. With
		// neither set, what stays 0 and the handler reports a failure.
		if (!TextUtils.isEmpty(response.Data.token_id)) {
			msg.what = 1003;
		} else if (!TextUtils.isEmpty(response.Data.appId)) {
			msg.what = 1001;
		}
		outer.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable error, int code, String msg) {
		// 接口调用失败则直接通知端上支付结果为失败
		outer.loadingView.dismiss();
		result.payState = 1001;
		result.errorCode = code;
		result.errorMessage = msg;
		PayResultDispatcher.getInstance().dispatchResult(result);
	}
}
