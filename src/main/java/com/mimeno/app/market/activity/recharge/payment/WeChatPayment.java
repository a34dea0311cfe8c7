/*
 * Creates a WeChat recharge order on the server, then launches the JFPaySdk payment for it and
 * reports back through an IDYPayCallBack. recharge clears the stored callback, builds a GameOrder
 * from the amount and payType and calls createOrderAndPay. That method shows a loading dialog
 * while PayApiClient creates the order and dismisses it on either reply. A server failure or an
 * empty alipaySignLink goes straight to the caller's callback; otherwise startPayment stores the
 * callback and launches the link with PayVariety.WeiXin. The SDK's cancel, failure and success
 * then reach the caller as onCancel codes 6001 and 8001, or as onSuccess.
 */
package com.mimeno.app.market.activity.recharge.payment;

import android.text.TextUtils;

import com.mimeno.app.market.activity.recharge.RechargeActivity;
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

public class WeChatPayment implements PaymentCallback {
	
	/**
	 * There is one shared instance, so a new recharge replaces the callback of any pending one.
	 */
	private static WeChatPayment instance = new WeChatPayment();
	
	private IDYPayCallBack callback; 
	
	private WeChatPayment() {
		
	}
	
	public static WeChatPayment getInstance() {
		if (instance == null) {
			instance = new WeChatPayment();
		}
		return instance;
	}
	
	public final void recharge(RechargeActivity activity, int payType, double amount, IDYPayCallBack callback){
		GameOrder newOrder = new GameOrder();
		newOrder.money = amount;
		newOrder.payType = payType;
		// The callback is cleared here rather than in createOrderAndPay, so a direct call to
		// createOrderAndPay keeps the previous callback until startPayment replaces it.
		clearCallback();
		createOrderAndPay(newOrder, payType, activity, callback);
	}
	
	public void createOrderAndPay(final GameOrder order, final int payType, final RechargeActivity activity, final IDYPayCallBack callback) {
		LoadingDialogManager.getInstance().show(activity, "正在生成充值订单...");
		PayApiClient.rechargeOrder(order, new PageCallback(){

			@Override
			public void onSuccess(Object result) {
				handleOrder((GameOrderSC) result);
			}
			
			public void handleOrder(GameOrderSC order) {
				LoadingDialogManager.getInstance().dismiss();
				// The WeChat payment link is read from the alipaySignLink field of the order
				// reply.
				String str = order.Data.alipaySignLink;
				if (TextUtils.isEmpty(str)) {
					// The caller hears code 2131169281 and no payment starts.
					if (callback != null) {
						callback.onCancel(null, 2131169281, "生成订单-参数值为空", true);
					}
				} else {
					// Only payType 2 launches the WeChat payment.
					if (payType == 2) {
						startPayment(callback, activity, PayVariety.WeiXin, str);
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
	
	private final void startPayment(IDYPayCallBack newCallback, RechargeActivity activity, PayVariety payVariety, String url) {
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
