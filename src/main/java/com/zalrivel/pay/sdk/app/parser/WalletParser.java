/*
 * Parses a wallet-list reply into a WalletListResponse: the top-level resultCode and message, then
 * the order number, name and pay amount from Data, plus two arrays of payment ways. Both arrays,
 * walletList and otherList, go through parseWayList, which maps each element to a PayWayInfo one
 * field at a time and copies only the keys present. Any JSON error in any element discards the
 * whole result, so parse returns null, and a null input also returns null.
 */
package com.zalrivel.pay.sdk.app.parser;

import com.zalrivel.pay.sdk.app.entity.response.PayWayInfo;
import com.zalrivel.pay.sdk.app.entity.response.WalletListData;
import com.zalrivel.pay.sdk.app.entity.response.WalletListResponse;
import com.zalrivel.pay.sdk.app.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletParser {
	private String json;
	private WalletListResponse result;

	public WalletParser(String json) {
		this.json = json;
	}
	
	 /**
	  * Returns an empty list, never null, for a null or empty array, and keeps elements in array
	  * order. An element that is not a JSON object makes getJSONObject throw, and the exception
	  * propagates up to parse.
	  */
	 private List<PayWayInfo> parseWayList(JSONArray array) throws JSONException {
	        List<PayWayInfo> result = new ArrayList<PayWayInfo>();
	        
	        if (array != null && array.length() > 0) {
	            for (int vI = 0; vI < array.length(); ++vI) {
	                JSONObject item = array.getJSONObject(vI);
	                
	                // Absent keys leave PayWayInfo's defaults in place; the server key id is
	                // stored as wayId.
	                PayWayInfo wayInfo = new PayWayInfo();  
	                
	                if (item.has("id")) {
	                    wayInfo.wayId = item.getString("id");
	                }
	                if (item.has("wayName")) {
	                    wayInfo.wayName = item.getString("wayName");
	                }
	                if (item.has("wayIcon")) {
	                    wayInfo.wayIcon = item.getString("wayIcon");
	                }
	                if (item.has("discountMoney")) {
	                    // optDouble converts a numeric string such as "1.5" to 1.5 and yields NaN
	                    // for anything else. BankSelectorAdapter then shows NaN as blank, since
	                    // NaN > 0 is false.
	                    wayInfo.discountMoney = item.optDouble("discountMoney");
	                }
	                if (item.has("lastPayMoney")) {
	                    wayInfo.lastPayMoney = item.optDouble("lastPayMoney");
	                }
	                
	                if (item.has("wayLodingType")) {
	                    // The remaining fields use getString, so a present value of any JSON type
	                    // is taken as its text form.
	                    wayInfo.wayLodingType = item.getString("wayLodingType");
	                }
	                if (item.has("loadingPicType")) {
	                    wayInfo.loadingPicType = item.optString("loadingPicType");
	                }
	                if (item.has("wayApkUrl")) {
	                    wayInfo.wayApkUrl = item.getString("wayApkUrl");
	                }
	                if (item.has("endingShow")) {
	                    wayInfo.endingShow = item.getString("endingShow");
	                }
	                if (item.has("progressColor")) {
	                    wayInfo.progressColor = item.getString("progressColor");
	                }
	                if (item.has("progressGrooveColor")) {
	                    wayInfo.progressGrooveColor = item.getString("progressGrooveColor");
	                }
	                if (item.has("showWords")) {
	                    wayInfo.showWords = item.getString("showWords");
	                }
	                if (item.has("showWordsColor")) {
	                    wayInfo.showWordsColor = item.getString("showWordsColor");
	                }
	                if (item.has("showWordsShadowColor")) {
	                    wayInfo.showWordsShadowColor = item.getString("showWordsShadowColor");
	                }
	                if (item.has("wayTransitionEffect")) {
	                    wayInfo.wayTransitionEffect = item.getString("wayTransitionEffect");
	                }
	                if (item.has("wayTransitionTime")) {
	                    wayInfo.wayTransitionTime = item.getString("wayTransitionTime");
	                }
	                if (item.has("wayTransitionType")) {
	                    wayInfo.wayTransitionType = item.getString("wayTransitionType");
	                }
	                
	                if (item.has("waySlogan")) {
	                	wayInfo.waySlogan = item.getString("waySlogan");
	                }
                    result.add(wayInfo);
	            }
	        }
	        
	        return result;
	    }

	public WalletListResponse parse() {

		if (json != null) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				result = new WalletListResponse();
				if (jsonObject.has("resultCode")) {
					result.resultCode = jsonObject.getInt("resultCode");
				}
				if (jsonObject.has("message")) {
					result.message = jsonObject.getString("message");
				}
				// walletList starts as an empty list, so Data.walletList is non-null whenever Data
				// is attached, even without a walletList key; wayOtherList is not set here when
				// otherList is absent.
				WalletListData walletListData = new WalletListData();
				walletListData.walletList = new ArrayList<PayWayInfo>();
				if (jsonObject.has("Data")) {
					JSONObject data = new JSONObject(jsonObject.getString("Data"));
					// Data is attached only when the reply has a Data key; otherwise result.Data
					// keeps the response's default.
					result.Data= walletListData;
					if (data.has("orderNum")) {
						result.Data.orderNum = data.getString("orderNum");
					}
					if (data.has("orderName")) {
						result.Data.orderName = data.getString("orderName");
					}
					 if (data.has("payMoney")) {
                        result.Data.payMoney = data.getString("payMoney");
                    }
					if (data.has("walletList")) {
						// Both lists are read as strings and parsed again, so each may arrive as a
						// nested array or as array text.
						JSONArray walletArray = new JSONArray(data.getString("walletList"));
						result.Data.walletList = parseWayList(walletArray);
					}
					if (data.has("otherList")) {
						JSONArray walletArray = new JSONArray(data.getString("otherList"));
						result.Data.wayOtherList = parseWayList(walletArray);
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
