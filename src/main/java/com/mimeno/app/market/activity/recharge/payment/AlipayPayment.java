/*
 * Creates an Alipay recharge order on the server, then launches the JFPaySdk payment for it and
 * reports back through an IDYPayCallBack. recharge builds a GameOrder from the amount and payType.
 * createOrderAndPay shows a loading dialog while PayApiClient creates the order and dismisses it
 * on either reply. A server failure or an empty sign link goes straight to the caller's callback,
 * while a valid link is launched by startPayment, which stores the callback. The SDK then reports
 * to this object's PaymentCallback methods, which turn cancel and failure into onCancel codes 6001
 * and 8001 and success into onSuccess.
 */
package com.mimeno.app.market.activity.recharge.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.cpa.entity.pay.GameOrder;
import com.mimeno.cpa.entity.pay.GameOrderSC;
import com.mimeno.cpa.pay.api.PayApiClient;
import com.mimeno.cpa.pay.listener.IDYPayCallBack;
import com.zalrivel.pay.sdk.api.JFPaySdk;
import com.zalrivel.pay.sdk.app.common.contants.PayVariety;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.listener.PaymentCallback;

public class AlipayPayment implements PaymentCallback {

	/**
	 * There is one shared instance, so the stored callback belongs to whichever recharge reached
	 * startPayment last.
	 */
	private static AlipayPayment instance = new AlipayPayment();
	
	private IDYPayCallBack callback;
	
	private AlipayPayment() {
		
	}
	
	public static AlipayPayment getInstance() {
		if (instance == null) {
			instance = new AlipayPayment();
		}
		return instance;
	}
	
	public final void recharge(Activity activity, int payType, double amount, IDYPayCallBack callback){
		GameOrder newOrder = new GameOrder();
		newOrder.money = amount;
		newOrder.payType = payType;
		createOrderAndPay(newOrder, payType, activity, callback);	
	}
	
	public void createOrderAndPay(final GameOrder order, final int payType, final Activity activity, final IDYPayCallBack callback) {
		// Drops the previous caller's callback, so SDK results that arrive before this order
		// reaches startPayment are discarded.
		clearCallback();
		LoadingDialogManager.getInstance().show(activity, "正在生成充值订单...");
		PayApiClient.rechargeOrder(order, new PageCallback(){

			@Override
			public void onSuccess(Object result) {
				handleOrder((GameOrderSC) result);
			}
			
			public void handleOrder(GameOrderSC order) {
				LoadingDialogManager.getInstance().dismiss();
				String str = order.Data.alipaySignLink;
				if (TextUtils.isEmpty(str)) {
					// The caller hears code 2131169281 and no payment starts.
					if (callback != null) {
						callback.onCancel(null, 2131169281, "生成订单-参数值为空", true);
					}
				} else {
					// Only payType 1 launches the Alipay payment.
					if (payType == 1) {
						startPayment(callback, activity, PayVariety.Alipay, str, order.Data.orderNo);
					}
				}
			}
			
			@Override
			public void onFailure(Throwable ex, int code, String message, boolean isOnCallback) {
				LoadingDialogManager.getInstance().dismiss();
				if (callback != null) {
					callback.onCancel(ex, code, message, isOnCallback);
				}
			}
		});
	}
	
	private final void startPayment(IDYPayCallBack newCallback, Activity activity, PayVariety payVariety, String url, String tradeNum) {
		callback = newCallback;
		JFPaySdk.getInstance().jfPayment(activity, url, payVariety, this);
	}

	public void clearCallback() {
		callback = null;
	}

	@Override
	public void onCancel() {
		if (callback != null) {
			callback.onCancel(null, 6001, "取消支付", false);
		}
	}

	@Override
	public void onPayFail(PayResult payResult) {
		if (callback != null) {
			callback.onCancel(null, 8001, payResult.errorMessage, false);
		}
	}

	@Override
	public void onPaySuccess(String result) {
		if (callback != null) {
			// Reports success with an empty trade number.
			callback.onSuccess("");
		}
	}



}
