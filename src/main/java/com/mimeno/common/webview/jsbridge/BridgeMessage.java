/*
 * Holds one bridge message as five optional string fields and converts it to and from JSON. toJson
 * writes the fields into a single JSON object, and parseList reads a JSON array of such objects
 * back into BridgeMessage instances. Neither method throws JSONException: each prints it instead,
 * so toJson returns null and parseList returns whatever it parsed before the failure.
 */
package com.mimeno.common.webview.jsbridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class  BridgeMessage {
    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public  String toJson() {
        JSONObject jo = new JSONObject();
        try {
            // org.json removes a key whose value is null, so fields that were never set are left
            // out of the output rather than written as null.
            jo . put("callbackId", getCallbackId());
            jo . put("data", getData());
            jo . put("handlerName", getHandlerName());
            String responseData = getResponseData();
            if (TextUtils.isEmpty(responseData)) {
                jo . put("responseData", responseData);
            } else {
                JSONTokener jsonParser = new JSONTokener(responseData);
                Object objectData = jsonParser.nextValue();
                jo . put("responseData", objectData);
            }
            String value = getResponseData();
            jo . put("responseData", value);
            jo . put("responseId", getResponseId());
            return jo . toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<BridgeMessage> parseList(String res) {
        List<BridgeMessage> list = new ArrayList<BridgeMessage>();
        try {
            JSONArray array = new JSONArray(res);
            for (int i = 0; i < array.length(); i++) {
                BridgeMessage msg = new BridgeMessage();
                JSONObject object = array.getJSONObject(i);
                // A key that is present is read with getString, which turns a number or a nested
                // object into its text. A key that is absent leaves the field null.
                msg.setHandlerName(object.has("handlerName") ? object.getString("handlerName") : null);
                msg.setCallbackId(object.has("callbackId") ? object.getString("callbackId") : null);
                msg.setResponseData(object.has("responseData") ? object.getString("responseData") : null);
                msg.setResponseId(object.has("responseId") ? object.getString("responseId") : null);
                msg.setData(object.has("data") ? object.getString("data") : null);
                list.add(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


}
