/*
 * Parses a pay-way reply into a PayWayResponse: resultCode and message at the top, and orderNum,
 * wayType, dictValue, aliPay and token_id inside Data. A null input gives null, and any JSON error
 * also yields null because the partly filled result is dropped.
 */
package com.zalrivel.pay.sdk.app.parser;

import com.zalrivel.pay.sdk.app.entity.response.PayWayData;
import com.zalrivel.pay.sdk.app.entity.response.PayWayResponse;
import com.zalrivel.pay.sdk.app.util.Logger;

import org.json.JSONObject;

public class BankParser {
	
	private String json;
	private PayWayResponse result;
	
	public BankParser(String json) {
		this.json = json;
	}
	
	public PayWayResponse parse() {
		
		if (json != null) {
			try {
			    // 基础信息
				JSONObject jsonObject = new JSONObject(json);
				result = new PayWayResponse();
				
				if (jsonObject.has("resultCode")) {
					result.resultCode = jsonObject.getInt("resultCode");
				}
				if (jsonObject.has("message")) {
					result.message = jsonObject.getString("message");
				}
				
				PayWayData pwd = new PayWayData();
				if (jsonObject.has("Data")) {
					JSONObject data = new JSONObject(jsonObject.getString("Data"));
					// Data is attached only when the reply has a Data key, so result.Data stays
					// null otherwise and callers must check it before reading orderNum.
					result.Data = pwd;
					if (data.has("orderNum")) {
						result.Data.orderNum = data.getString("orderNum");
					}
					if (data.has("wayType")) {
						result.Data.wayType = data.getString("wayType");
					}
					 if (data.has("dictValue")) {
                        result.Data.dictValue = data.getString("dictValue");
                    }
					if(data.has("aliPay")){
						result.Data.aliPay=data.getString("aliPay");
					}
					if(data.has("token_id")){
						result.Data.token_id=data.getString("token_id");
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
