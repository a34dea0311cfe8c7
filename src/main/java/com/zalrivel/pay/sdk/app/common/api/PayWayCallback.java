/*
 * Parses the pay-way reply with BankParser into a PayWayResponse, forwarding it to the caller's
 * onSuccess when the result code is 200.
 */
package com.zalrivel.pay.sdk.app.common.api;

import com.zalrivel.pay.sdk.app.common.api.callback.ResponseCallback;
import com.zalrivel.pay.sdk.app.common.http.HttpCallback;
import com.zalrivel.pay.sdk.app.entity.response.PayWayResponse;
import com.zalrivel.pay.sdk.app.parser.BankParser;
import com.zalrivel.pay.sdk.app.util.Logger;

class PayWayCallback extends HttpCallback<Object> {
	final ApiClient2 apiClient;
	private final ResponseCallback callback;
	PayWayCallback(ApiClient2 apiClient2, ResponseCallback callback){
		this.apiClient = apiClient2;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object content) {
		Logger.logDebugRelease("demouser", "请求结果：>>>" + content.toString());
		PayWayResponse response = new BankParser(
				content.toString()).parse();
		if (response != null) {
			if (response.resultCode == 200) {
				callback.onSuccess(response);
			} else {
				// Any other code is reported through onFailure with the server's code and message
				// and a null Throwable; a null parse instead reports 2001 with an empty message,
				// the same path that HTTP-level errors take.
				onFailure(null, response.resultCode, response.message);
			}
		} else {
			onFailure(null, 2001, "");
		}
	}

	@Override
	public void onFailure(Throwable error, int resultCode, String message) {
		callback.onFailure(error, resultCode, message);
	}

}
