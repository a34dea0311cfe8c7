/*
 * Maps an app-pay reply into an AppPayResponse: the top-level resultCode and message, then appid,
 * noncestr, package, partnerid, prepayid, sign and timestamp from Data, together with orderNum,
 * services and token_id. A null input or malformed JSON returns null.
 */
package com.zalrivel.pay.sdk.app.parser;

import com.zalrivel.pay.sdk.app.entity.response.AppPayResponse;
import com.zalrivel.pay.sdk.app.util.Logger;

import org.json.JSONObject;

public class WeixinParser {
    private String json;
    private AppPayResponse result;
    
    public WeixinParser(String json) {
        this.json = json;
    }
    
    public AppPayResponse parse() {
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result = new AppPayResponse();
                
                if (jsonObject.has("resultCode")) {
                    result.resultCode = jsonObject.getInt("resultCode");
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message");
                }
                
                if (jsonObject.has("Data")) {
                    // AppPayData is created as soon as Data exists, so any key missing from the
                    // reply leaves that field at its default.
                    result.Data = result.new AppPayData();
                    
                    JSONObject jsonData = new JSONObject(jsonObject.getString("Data"));
                    if (jsonData.has("code")) {
                        // The inner code is kept as text in Data.resultCode, separate from the
                        // integer resultCode at the top level.
                        result.Data.resultCode = jsonData.optString("code");
                    }
                    if (jsonData.has("appid")) {
                        result.Data.appId = jsonData.optString("appid");
                    }
                    if (jsonData.has("noncestr")) {
                        result.Data.noncestr = jsonData.optString("noncestr");
                    }
                    if (jsonData.has("package")) {
                        // The key package is stored as packageName and appid as appId; the other
                        // keys keep their own names.
                        result.Data.packageName = jsonData.optString("package");
                    }
                    if (jsonData.has("partnerid")) {
                        result.Data.partnerid = jsonData.optString("partnerid");
                    }
                    if (jsonData.has("prepayid")) {
                        result.Data.prepayid = jsonData.optString("prepayid");
                    }
                    if (jsonData.has("sign")) {
                        result.Data.sign = jsonData.optString("sign");
                    }
                    if (jsonData.has("timestamp")) {
                        // optString keeps the timestamp as text, so a numeric value such as 12345
                        // becomes "12345".
                        result.Data.timestamp = jsonData.optString("timestamp");
                    }
                    if (jsonData.has("orderNum")) {
                        result.Data.orderNum = jsonData.optString("orderNum");
                    } 
                    if (jsonData.has("services")) {
                        result.Data.services = jsonData.optString("services");
                    }
                    if (jsonData.has("token_id")) {
                        result.Data.token_id = jsonData.optString("token_id");
                    }
                }
            } catch (Exception e) {
                // Any failure, including a Data value that is not valid JSON, leads here; the
                // partly built result is discarded, so parse returns null.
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
