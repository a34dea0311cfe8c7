/*
 * Singleton entry point for a payment. createOrder shows a loading dialog and asks the server to
 * create an order, after which CreateOrderCallback opens PayListActivity with the wallet list.
 * submitPayment or payByOrderNum asks for pay info, and PayInfoCallback hands it to
 * AlipayProcessor or the token processor. context is overwritten by each entry call and read by
 * the callbacks, and it must be an Activity for the casts to succeed. Two loading indicators
 * exist, loadingDialog for order creation and loadingHelper for pay info, each dismissed by its
 * own callback.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalrivel.pay.sdk.app.common.view.LoadingDialog;
import com.zalrivel.pay.sdk.app.entity.response.LocationRequest;
import com.zalrivel.pay.sdk.app.entity.response.PayWayRequest;
import com.zalrivel.pay.sdk.app.entity.response.WalletListResponse;
import com.zalrivel.pay.sdk.app.ui.view.PayListActivity;
import com.zalrivel.pay.sdk.app.ui.view.helper.LoadingHelper;
import com.zalrivel.pay.sdk.app.ui.view.helper.OrderQueryHelper;

/**
 * 支付管理类
 *
 */
public class PaymentManager {
	private static PaymentManager instance;
	private OrderQueryHelper orderService = new OrderQueryHelper();
	Context context;
	PayResultDispatcher dispatcher = PayResultDispatcher.getInstance();
	/**
	 * Last response handed over by CreateOrderCallback, kept even when it had no order number.
	 */
	WalletListResponse lastBankInfo;
	private LoadingDialog loadingDialog;
	AlipayProcessor alipayProcessor = new AlipayProcessor();
	PaymentManager2 tokenProcessor = PaymentManager2.getInstance();
    LoadingHelper loadingHelper = new LoadingHelper();

	private PaymentManager() {
		
	}
	
	public static synchronized PaymentManager getInstance() {
		if (instance == null) {
			instance = new PaymentManager();
		}
		return instance;
	}

	void openPayList(Context context, WalletListResponse walletListResponse) {
        this.context = context;
		Intent intent = new Intent(context, PayListActivity.class);
        Bundle bundle = new Bundle();
        // The wallet response reaches PayListActivity as a Serializable extra under the key
        // bankInfo.
        bundle.putSerializable("bankInfo", walletListResponse);
        intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * A dialog that is still showing is reused, so message only applies when a new dialog is created,
	 * bound to that activity.
	 */
	public void showLoading(Activity activity, String message) {
		loadingDialog = loadingDialog == null || !loadingDialog.isShowing() ? new LoadingDialog(activity, message) : loadingDialog;
		loadingDialog.show();
	}
	public void createOrder(Context context, LocationRequest request) {
		this.context = context;
		showLoading((Activity) context, "正在创建订单...");
		orderService.createOrder(context, request, new CreateOrderCallback(this));
	}
	
	public void submitPayment(Context context, PayWayRequest request) {
		this.context = context;
		// Reads this.context, which was just set from the argument, so both refer to the same
		// object.
		loadingHelper.show((Activity) PaymentManager.this.context, "订单处理中...");
		orderService.requestPayInfo(PaymentManager.this.context, request, new PayInfoCallback(this));
	}
	
	/**
	 * Builds the request from the two ids and goes through submitPayment, which sets context
	 * again.
	 */
	public void payByOrderNum(Context context, String orderNum, String payWayId) {
		this.context = context;
		PayWayRequest request = new PayWayRequest();
		request.orderNum = orderNum;
		request.payWayId = payWayId;
		submitPayment(context, request);
	}

	/**
	 * The cached dialog is dropped only while it is showing; otherwise showLoading replaces it.
	 */
	public void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}
