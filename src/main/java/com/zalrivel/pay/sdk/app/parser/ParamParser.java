/*
 * Parses a reply that carries a single paramStr value in Data into a ParamResponse, returning null
 * for null input or malformed JSON.
 */
package com.zalrivel.pay.sdk.app.parser;

import com.zalrivel.pay.sdk.app.entity.ParamResponse;
import com.zalrivel.pay.sdk.app.util.Logger;

import org.json.JSONObject;

public class ParamParser {
	private String json;
	private ParamResponse result;
	
	public ParamParser(String json){
		this.json =json;
	}
	
	public ParamResponse parse(){
		
		if(json!=null){
			try {
				JSONObject jsonObject = new JSONObject(json);
				result = new ParamResponse();
				if(jsonObject.has("resultCode")){
					// optInt yields 0 when resultCode is present but not numeric, whereas getInt,
					// used by the other parsers, throws.
					result.resultCode=jsonObject.optInt("resultCode");
				}
				if(jsonObject.has("message")){
					result.message=jsonObject.optString("message");
				}
				if(jsonObject.has("Data")){
					result.Data = result.new ParamData();
					JSONObject jsonData = new JSONObject(jsonObject.getString("Data"));
					if(jsonData.has("paramStr")){
						result.Data.paramStr=jsonData.optString("paramStr");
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
