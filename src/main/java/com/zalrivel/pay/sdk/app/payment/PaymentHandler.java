/*
 * Acts on the code PaymentCallback2 posts. For 1001 it starts the host app's wxapi entry activity
 * with the order data, and for 1003 it opens WftCallbackActivity by token with hasUi false. Any
 * other code, including 0, dispatches a failed PayResult with payState 2 and errorCode 2002.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.os.Handler;
import android.os.Message;

import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.entity.response.AppPayResponse.AppPayData;

class PaymentHandler extends Handler {
	final PaymentManager2 outer;

	/**
	 * The implicit no-argument Handler constructor binds to the current thread's Looper. The
	 * thread that first builds PaymentManager2 must have one, or construction throws.
	 */
	PaymentHandler(PaymentManager2 outer) {
		this.outer = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		PayResult result = new PayResult();
		AppPayData respData = (AppPayData) msg.obj;
		switch (msg.what) {
		case 1001:
			// 微信支付
			outer.attachContext(outer.context, respData.appId);
			outer.launchWxPay(outer.context, (AppPayData) msg.obj);
			break;
		case 1002:
			String url = String.valueOf(msg.obj);
			break;
		case 1003:
			// 根据token_id打开支付页面
			outer.startWftCallbackWithoutOrder(outer.context, respData.token_id, false);
			break;
		default:
			result.payState = 2;
			result.errorCode = 2002;
			result.errorMessage = "支付失败";
			PayResultDispatcher.getInstance().dispatchResult(result);
		}
	}
}
