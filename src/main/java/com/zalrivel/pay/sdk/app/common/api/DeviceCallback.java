/*
 * Parses the device-info reply with WalletParser into a WalletListResponse and passes it on only
 * when its result code is 200; every other outcome, including a body the parser cannot turn into a
 * response, goes to the caller's onFailure.
 */
package com.zalrivel.pay.sdk.app.common.api;

import com.zalrivel.pay.sdk.app.common.api.callback.ResponseCallback;
import com.zalrivel.pay.sdk.app.common.http.HttpCallback;
import com.zalrivel.pay.sdk.app.entity.response.WalletListResponse;
import com.zalrivel.pay.sdk.app.parser.WalletParser;
import com.zalrivel.pay.sdk.app.util.Logger;

class DeviceCallback extends HttpCallback<Object>{
	final ApiClient2 apiClient;
	private final ResponseCallback callback;
	
	DeviceCallback(ApiClient2 apiClient2, ResponseCallback callback){
		this.apiClient = apiClient2;
		this.callback = callback;
	}
	@Override
	public void onSuccess(Object content) {
		Logger.logDebugRelease("demouser", "请求结果：>>>" + content.toString());
		WalletListResponse response = new WalletParser(
				content.toString()).parse();
		if (response != null) {
			if (response.resultCode == 200) {
				callback.onSuccess(response);
			} else {
				onFailure(null, response.resultCode, response.message);
			}
		} else {
			// A null from the parser is reported as code 2001 with an empty message and a null
			// Throwable.
			onFailure(null, 2001, "");
		}
	}

	@Override
	public void onFailure(Throwable error, int resultCode, String message) {
		callback.onFailure(error, resultCode, message);
	}

}
