/*
 * Carries a payment from the public entry calls to the activity that finishes it. payWithRequest
 * shows a loading view and queries the order; PaymentCallback2 and PaymentHandler then choose the
 * next screen from the reply. payWithOrder skips the query and opens WftCallbackActivity directly.
 * One shared instance keeps the last Context given to any entry point, and later launches use that
 * stored context.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zalrivel.pay.sdk.app.entity.response.AppPayResponse.AppPayData;
import com.zalrivel.pay.sdk.app.entity.response.LocationRequest;
import com.zalrivel.pay.sdk.app.entity.response.PayWayData;
import com.zalrivel.pay.sdk.app.ui.view.helper.LoadingHelper;
import com.zalrivel.pay.sdk.app.ui.view.helper.OrderQueryHelper;

public class PaymentManager2 {
	private OrderQueryHelper payService;
	private static PaymentManager2 instance;
	/**
	 * Overwritten by each entry point. PaymentHandler reads it only when a message arrives, so
	 * activities start from the most recently passed context.
	 */
	Context context;
	LoadingHelper loadingView;

	Handler handler = new PaymentHandler(this);

	private PaymentManager2() {
		payService = new OrderQueryHelper();
		loadingView = new LoadingHelper();
	}

	public static synchronized PaymentManager2 getInstance() {
		if (instance == null) {
			instance = new PaymentManager2();
		}
		return instance;
	}

	void launchWxPay(Context context, AppPayData data) {
		this.context = context;
		Intent intent = new Intent();
		// The class name is built from the caller's package, e.g. package a.b gives
		// a.b.wxapi.WXPayEntryActivity. The host app must declare that activity, or startActivity
		// throws.
		ComponentName cn = new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
		intent.setComponent(cn);
		Bundle extras = new Bundle();
		extras.putSerializable("orderInfo", data);
		intent.putExtras(extras);
		context.startActivity(intent);
	}

	public void payWithRequest(Context context, LocationRequest request) {
		this.context = context;
		startOrderPay(context, request);
	}
	/**
	 * No query is made here: the order number and token already in PayWayData go straight to
	 * WftCallbackActivity with hasUi true.
	 */
	public void payWithOrder(Context context, PayWayData data) {
		startWftCallback(context, data.orderNum, data.token_id, true);
	}

	public void startOrderPay(Context context, Object request) {
		this.context = context;
		// The cast needs an Activity context, and the next line needs the request to be a
		// LocationRequest.
		loadingView.showLoading((Activity) context, "订单处理中...");
		payService.queryOrder(context, (LocationRequest) request, new PaymentCallback2(this));
	}

	/**
	 * Only stores the context; appId is not read.
	 */
	public void attachContext(Context context, String appId) {
		this.context = context;
	}

	protected void startWftCallback(Context context, String orderNum, String tokenId, boolean hasUi) {
		this.context = context;
		Intent intent = new Intent();
		intent.setClassName(context.getPackageName(), "com.zalrivel.pay.sdk.app.ui.WftCallbackActivity");
		Bundle extra = new Bundle();
		extra.putString("token_id", tokenId);
		extra.putBoolean("hasUi", hasUi);
		extra.putString("orderNum", orderNum);
		intent.putExtras(extra);
		context.startActivity(intent);
	}
	
	/**
	 * Same launch as startWftCallback but without the orderNum extra.
	 */
	protected void startWftCallbackWithoutOrder(Context context, String tokenId, boolean hasUi) {
		this.context = context;
		Intent intent = new Intent();
		intent.setClassName(context.getPackageName(), "com.zalrivel.pay.sdk.app.ui.WftCallbackActivity");
		Bundle extra = new Bundle();
		extra.putString("token_id", tokenId);
		extra.putBoolean("hasUi", hasUi);
		intent.putExtras(extra);
		context.startActivity(intent);
	}
}
