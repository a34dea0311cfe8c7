/*
 * Converts the order-query reply into a PayOrderResponse via PayOrderParser and forwards it on
 * result code 200. A non-200 code is passed on with the server's message, and a body the parser
 * cannot turn into a response yields code 2001.
 */
package com.zalrivel.pay.sdk.app.common.api;

import com.zalrivel.pay.sdk.app.common.api.callback.ResponseCallback;
import com.zalrivel.pay.sdk.app.common.http.HttpCallback;
import com.zalrivel.pay.sdk.app.entity.response.PayOrderResponse;
import com.zalrivel.pay.sdk.app.parser.PayOrderParser;
import com.zalrivel.pay.sdk.app.util.Logger;

class OrderInfoCallback extends HttpCallback<Object> {
	final ApiClient2 apiClient;
	private final ResponseCallback callback;
	OrderInfoCallback(ApiClient2 apiClient2, ResponseCallback callback){
		this.apiClient = apiClient2;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object content) {
		Logger.logDebugRelease("demouser", "请求结果：>>>" + content.toString());
		PayOrderResponse response = new PayOrderParser(
				content.toString()).parse();
		if (response != null) {
			if (response.resultCode == 200) {
				callback.onSuccess(response);
			} else {
				onFailure(null, response.resultCode, response.message);
			}
		} else {
			onFailure(null, 2001, "");
		}
	}

	@Override
	public void onFailure(Throwable error, int resultCode, String message) {
		// Failures raised by the HTTP layer and those made in onSuccess both end here and go
		// unchanged to the caller.
		callback.onFailure(error, resultCode, message);
	}

}
