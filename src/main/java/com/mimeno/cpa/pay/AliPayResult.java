/*
 * Runs an Alipay payment. It builds a GameOrder from the caller's fields, asks the server for an
 * order through PayApiClient, then hands the returned sign link to JFPaySdk and relays the outcome
 * to the caller's IDYPayCallBack. The single shared instance is itself the SDK's PaymentCallback.
 * The caller's callback and the order number are therefore kept in fields between jfPayment and
 * the SDK's later onCancel, onPayFail or onPaySuccess call. A loading dialog stays up while the
 * order request runs.
 */
package com.mimeno.cpa.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.mimeno.cpa.entity.pay.GameOrder;
import com.mimeno.cpa.entity.pay.GameOrderSC;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.pay.api.PayApiClient;
import com.mimeno.cpa.pay.listener.IDYPayCallBack;
import com.mimeno.data.paging.PageCallback;
import com.zalrivel.pay.sdk.api.JFPaySdk;
import com.zalrivel.pay.sdk.app.common.contants.PayVariety;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.listener.PaymentCallback;

public class AliPayResult implements PaymentCallback{
	/**
	 * Receives the SDK results; set only in jfPayment, once payment actually starts.
	 */
	private IDYPayCallBack mOwnedCallBack;
	private static AliPayResult mAliPayResult = new AliPayResult();
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * Server order number reported by onPaySuccess; reset to empty at each new request.
	 */
	private String mOrderNo;
	private DYLoadingDialog mLoadingDialog;

	public static AliPayResult getInstance(){
		if(mAliPayResult == null){
			mAliPayResult = new AliPayResult();
		}
		return mAliPayResult;
	}

	private AliPayResult(){}

	public void payAliOrder(final Activity mActivity, 
			String cp_orderId, String cp_bussinessId, 
			String cp_callbackUrl, int payType, 
			int sdkType, String productName, 
			double amount, String description, IDYPayCallBack ownedCallBack){
		if(mActivity == null){
			throw new NullPointerException("activity is null");
		}
		// Clears the stored callback so that SDK results arriving before the next payment starts
		// reach no one.
		setOwnedCallBack();
		mOrderNo = "";
		GameOrder mGameOrder = new GameOrder();
		mGameOrder.cpOrderId = cp_orderId;
		mGameOrder.cpBussinessId = cp_bussinessId;
		mGameOrder.cpCallbackUrl = cp_callbackUrl;
		mGameOrder.goodsDesc = description;
		mGameOrder.goodsName = productName;
		mGameOrder.money = amount;
		mGameOrder.payType = payType;
		aliPayReq(mGameOrder, payType, sdkType, mActivity, ownedCallBack);
	}
	
	public void aliPayReq(final GameOrder pGameOrder, final int pPayType, 
			final int pSdkTpye, final Activity activity, final IDYPayCallBack pOwnedCallBack){
		// The dialog is built for this activity and is dismissed and nulled in both branches of
		// the order callback.
		showLoadingDialog(activity, "正在产生订单号...");
		PayApiClient.payOrder(pGameOrder,
				pSdkTpye, 
				new PageCallback<GameOrderSC>() {

					@Override
					public void onSuccess(GameOrderSC sc) {
						dismissLoadingDialog(activity);
						final String alipaySignLink = sc.Data.alipaySignLink;
						// With no sign link the caller gets onCancel and the callback returns without
						// paying.
						if(TextUtils.isEmpty(alipaySignLink)){
							
							if(pOwnedCallBack != null) 
								pOwnedCallBack.onCancel(null, 2131169281, "生成订单-参数值为空", true);
							return;
						}
						// Only payType 1 with sdkType 2 starts a payment. Any other combination
						// ends here with onCancel.
						if(pPayType == 1){
							switch (pSdkTpye) {
							case 2://金附宝
								jfPayment(pOwnedCallBack, activity, PayVariety.Alipay, alipaySignLink, sc.Data.orderNo);
								break;

							default:
								if(pOwnedCallBack != null) pOwnedCallBack.onCancel(null, -1, "不支持的支付方式", false);
								break;
							}
						}else if(pOwnedCallBack != null){
							pOwnedCallBack.onCancel(null, -1, "不支持的支付方式", false);
						}
					}

					@Override
					public void onFailure(Throwable e,
							int errorCode,
							String errorMessage,
							boolean isOnCallFailure) {
						dismissLoadingDialog(activity);
						if(pOwnedCallBack != null) pOwnedCallBack.onCancel(e, errorCode , errorMessage, isOnCallFailure);
					}

				});
	}

	private void jfPayment(IDYPayCallBack pOwnedCallBack, Activity mActivity, PayVariety pPayVariety, String pAlipayStr, String pOrderNo){
		// Stored before the SDK call because the SDK reports back through this object's
		// PaymentCallback methods, not through the caller's callback.
		this.mOwnedCallBack = pOwnedCallBack; 
		this.mOrderNo = pOrderNo;
		JFPaySdk.getInstance().jfPayment(mActivity, pAlipayStr, pPayVariety , this);
	}

	private static class ResultCallBack{
		public String orderNo;
		public String result;
		public IDYPayCallBack ownedCallBack;
	}
	
	private void showLoadingDialog(Activity activity, String pMsg){
		try{
			if(mLoadingDialog == null){
				mLoadingDialog = new DYLoadingDialog(activity);
			}
			// Shown only while the activity is alive and the dialog is not already up. A dialog
			// that is still held is reused even if it was built for another activity.
			if(mLoadingDialog != null && !mLoadingDialog.isShowing() && activity != null && !activity.isFinishing()){
				mLoadingDialog.show();
				if(pMsg == null) pMsg = "";
				mLoadingDialog.setTextMessage(pMsg);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void dismissLoadingDialog(Activity activity){
		try{
			if(mLoadingDialog != null){
				DYLoadingDialog dialog = mLoadingDialog;
				// Nulling the field before dismissing means the next show builds a new dialog for
				// the current activity, and a second dismiss does nothing.
				mLoadingDialog = null;
				dialog.dismiss();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void setOwnedCallBack(){
		this.mOwnedCallBack = null;
	}

	@Override
	public void onCancel() {
		if(mOwnedCallBack != null) mOwnedCallBack.onCancel(null, 6001, "取消支付" , false);
	}

	@Override
	public void onPayFail(PayResult pPayResult) {
		// pPayResult is dereferenced without a check; its errorMessage goes to the caller with
		// code 8001.
		if(mOwnedCallBack != null) mOwnedCallBack.onCancel(null, 8001, pPayResult.errorMessage , false);
	}

	@Override
	public void onPaySuccess(String p0) {
		// Reports the stored server order number, not the SDK's result string.
		if(mOwnedCallBack != null) mOwnedCallBack.onSuccess(this.mOrderNo);
	}
}
