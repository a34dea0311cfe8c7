/*
 * Reads an order-status reply into a PayOrderResponse, descending from Data into its payOrder
 * object to take orderNum and payStatus. A null input or any JSON error returns null.
 */
package com.zalrivel.pay.sdk.app.parser;

import com.zalrivel.pay.sdk.app.entity.response.PayOrder;
import com.zalrivel.pay.sdk.app.entity.response.PayOrderResponse;
import com.zalrivel.pay.sdk.app.util.Logger;

import org.json.JSONObject;

public class PayOrderParser {
	private String json;
	private PayOrderResponse result;

	public PayOrderParser(String json) {
		this.json = json;
	}

	public PayOrderResponse parse() {

		if (json != null) {

			try {
				JSONObject jsonObject = new JSONObject(json);
				result = new PayOrderResponse();
				if (jsonObject.has("resultCode")) {
					result.resultCode = jsonObject.getInt("resultCode");
				}
				if (jsonObject.has("message")) {
					result.message = jsonObject.getString("message");
				}
				if (jsonObject.has("Data")) {
					result.Data = result.new PayOrderData();
					JSONObject data = new JSONObject(
							jsonObject.getString("Data"));
					if (data.has("payOrder")) {
						// payOrder is parsed again from its string form one level below Data, and
						// a PayOrder object exists only when that key is present.
						JSONObject payOrderData = new JSONObject(
								data.getString("payOrder"));
						result.Data.payOrder = new PayOrder();
						if (payOrderData.has("orderNum")) {
							result.Data.payOrder.orderNum = payOrderData.optString("orderNum");
						}
						if (payOrderData.has("payStatus")) {
							// The getInt call in this log line throws for a non-numeric payStatus,
							// so such a reply makes the whole parse return null even though optInt
							// below would accept it.
							Logger.logDebugRelease("wangwu","解析订单:>>>"+payOrderData.optInt("payStatus")+" ,"+payOrderData.getInt("payStatus"));
							result.Data.payOrder.payStatus = payOrderData
									.optInt("payStatus");
						}
					}
				}
			} catch (Exception e) {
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
