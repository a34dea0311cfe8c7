/*
 * Builds the form parameters for each payment-server call and posts them, pairing every request
 * with a callback class that parses the reply into its response type. Each method follows the same
 * steps: fetch the endpoint from ApiUrls, fill a fresh RequestParams2, log the URL and post
 * through a new HttpClient2. Results reach the caller only through the supplied ResponseCallback,
 * either as a parsed response with code 200 or as a failure code and message.
 */
package com.zalrivel.pay.sdk.app.common.api;

import com.zalrivel.pay.sdk.app.common.api.callback.ResponseCallback;
import com.zalrivel.pay.sdk.app.common.contants.ApiUrls;
import com.zalrivel.pay.sdk.app.common.http.HttpClient2;
import com.zalrivel.pay.sdk.app.common.http.RequestParams2;
import com.zalrivel.pay.sdk.app.entity.ParamResponse;
import com.zalrivel.pay.sdk.app.entity.PayRequest;
import com.zalrivel.pay.sdk.app.entity.response.AlipayOrderResponse;
import com.zalrivel.pay.sdk.app.entity.response.AppPayResponse;
import com.zalrivel.pay.sdk.app.entity.response.LocationRequest;
import com.zalrivel.pay.sdk.app.entity.response.PayOrderResponse;
import com.zalrivel.pay.sdk.app.entity.response.PayWayResponse;
import com.zalrivel.pay.sdk.app.entity.response.WalletListResponse;
import com.zalrivel.pay.sdk.app.util.Logger;

public class ApiClient2 {
	public ApiClient2(){}
	/**
	 * 创建订单
	 */
	public void createOrder(final PayRequest request,
			final ResponseCallback<ParamResponse> callback) {
		final String urlPath = ApiUrls.getCreateOrderUrl();
		RequestParams2 params = new RequestParams2();
		params.put("appKey", request.appKey);
		params.put("bussOrderNum", request.bussOrderNum);
		params.put("orderName", request.orderName);
		// The optional fields groupValue, orderDescribe and returnUrl are put only when non-null,
		// so a null leaves that key out of the request; every other order field is put
		// unconditionally.
		if(request.groupValue !=null){
			params.put("groupValue", request.groupValue);
		}
		params.put("payMoney", request.payMoney);
		if(request.orderDescribe != null){
			params.put("orderDescribe", request.orderDescribe);
		}
		params.put("notifyUrl", request.notifyUrl);
		if(request.returnUrl != null){
			params.put("returnUrl", request.returnUrl);
		}
		Logger.logDebugRelease("demouser", "请求地址:>>>" + urlPath);
		// A new HttpClient2 is made for each call, so no client state is shared between requests;
		// OrderCallback parses the reply with ParamParser before the caller sees it.
		HttpClient2 httpClient = new HttpClient2();
		httpClient.post(urlPath, params, new OrderCallback(this,callback));
	}
	/**
	 * 查询钱包列表
	 */
	public void submitDeviceInfo(final LocationRequest request,final ResponseCallback<WalletListResponse> callback){
		// Posts location and device fields, and DeviceCallback parses the reply as a
		// WalletListResponse, so the caller receives a wallet list as the answer to this
		// submission.
		final String urlPath = ApiUrls.getDeviceInfoUrl();
		RequestParams2 params = new RequestParams2();
		params.put("lat", request.lat);
		params.put("lon", request.lon);
		params.put("paramStr", request.paramStr);
		params.put("userDeviceToken", request.userDeviceToken);
		Logger.logDebugRelease("demouser", "请求地址:>>>" + urlPath);
		HttpClient2 httpClient = new HttpClient2();
		httpClient.post(urlPath, params,new DeviceCallback(this,callback));
	}
	
	/**
	 * 查询订单信息
	 */
	public void queryOrder(final String orderNum,final ResponseCallback<PayOrderResponse> callback){
		final String urlPath = ApiUrls.getOrderQueryUrl();
		RequestParams2 params = new RequestParams2();
		params.put("orderNum", orderNum);
		// Unlike createOrder, this log line also appends the parameters, so the order number
		// appears in the output.
		Logger.logDebugRelease("demouser", "请求地址:>>>" + urlPath + params.toString());
		HttpClient2 httpClient = new HttpClient2();
		httpClient.post(urlPath, params,new OrderInfoCallback(this,callback));
	}
	/**
	 * 查询选择的支付方式的具体信息,json解析
	 */
	public void queryPayWay(final String orderNum, final String payWayId,final ResponseCallback<PayWayResponse> callback){
		final String urlPath = ApiUrls.getPayWayUrl();
		RequestParams2 params = new RequestParams2();
		params.put("orderNum", orderNum);
		params.put("payWayId", payWayId);
		// appType is sent as the fixed value "1" here and in queryUserInfo, while
		// queryAccountStatus sends no appType.
		params.put("appType", "1");
		Logger.logDebugRelease("demouser", "请求地址:>>>" + urlPath + params.toString());
		HttpClient2 httpClient = new HttpClient2();
		httpClient.post(urlPath, params,new PayWayCallback(this,callback));
	}
	
	/**
	 * 查询User信息,json解析
	 */
	public void queryUserInfo(final LocationRequest request, final ResponseCallback<AppPayResponse> callback){
		final String urlPath = ApiUrls.getUserInfoUrl();
		RequestParams2 params = new RequestParams2();
		params.put("paramStr", request.paramStr);
		params.put("appType", "1");
		params.put("userDeviceToken", request.userDeviceToken);
		Logger.logDebugRelease("demouser", "请求地址:>>>" + urlPath);
		HttpClient2 httpClient = new HttpClient2();
		httpClient.post(urlPath, params,new UserInfoCallback(this,callback));
	}
	
	/**
	 * 查询userAccount信息,json解析
	 */
	public void queryAccountStatus(final LocationRequest request, final ResponseCallback<AlipayOrderResponse> callback){
		// Sends the same paramStr and userDeviceToken as queryUserInfo but without appType, and
		// AccountStatusCallback parses the reply as an AlipayOrderResponse.
		final String urlPath = ApiUrls.getAccountStatusUrl();
		RequestParams2 params = new RequestParams2();
		params.put("paramStr", request.paramStr);
		params.put("userDeviceToken", request.userDeviceToken);
		Logger.logDebugRelease("demouser", "请求地址:>>>" + urlPath);
		HttpClient2 httpClient = new HttpClient2();
		httpClient.post(urlPath, params,new AccountStatusCallback(this,callback));
	}
	
}
