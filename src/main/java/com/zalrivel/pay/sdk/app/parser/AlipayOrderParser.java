/*
 * Turns a JSON reply into an AlipayOrderResponse, reading resultCode and message at the top level
 * and the aliPay and orderNum fields inside Data. A null input returns null, and so does any parse
 * error, because the partly built result is dropped.
 */
package com.zalrivel.pay.sdk.app.parser;

import com.zalrivel.pay.sdk.app.entity.response.AlipayOrderResponse;
import com.zalrivel.pay.sdk.app.util.Logger;

import org.json.JSONObject;

public class AlipayOrderParser {
	private String json;
	private AlipayOrderResponse result;

	public AlipayOrderParser(String json) {
		this.json = json;
	}

	public AlipayOrderResponse parse() {

		if (json != null) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				result = new AlipayOrderResponse();
				if (jsonObject.has("resultCode")) {
					result.resultCode = jsonObject.getInt("resultCode");
				}
				if (jsonObject.has("message")) {
					result.message = jsonObject.getString("message");
				}
				if (jsonObject.has("Data")) {
					result.Data = result.new AlipayOrderData();
					// Data is read as a string and parsed again, so it may arrive either as a
					// nested object or as JSON text.
					JSONObject data = new JSONObject(jsonObject.getString("Data"));
					if (data.has("aliPay")) {
						result.Data.alipay = data.optString("aliPay");
					}
					if (data.has("orderNum")) {
						result.Data.orderNum = data.optString("orderNum");
					}
				}
				// 顶层的sign会替换Data中的内容
                if (jsonObject.has("sign")) {
                    // When a top-level sign exists, Data is replaced by a fresh object whose
                    // alipay is the sign text, so any aliPay or orderNum read from Data above is
                    // lost.
                    result.Data = result.new AlipayOrderData();
                    if (jsonObject.has("sign")) {
                        result.Data.alipay = jsonObject.optString("sign");
                    }
                }
			}catch (Exception e) {
				Logger.logDebugRelease("zhangsan", "有异常");
				if (result != null) {
					result = null;
				}
				e.printStackTrace();
			}

		}
		return result;
	}
}
