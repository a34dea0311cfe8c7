/*
 * Pays an order with platform currency in two server steps. PayApiClient.payOrder first creates
 * the order from the caller's GameOrder fields, then PayApiClient.dyPayOrder pays it with the
 * player's password. Each step shows a loading dialog and dismisses it before calling back, and
 * any server failure goes unchanged to the caller's onCancel. Only payType 3 reaches the second
 * step, and success reports the server's order number. Between calls the shared instance holds
 * only the loading dialog.
 */
package com.mimeno.cpa.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.mimeno.cpa.entity.pay.GameOrder;
import com.mimeno.cpa.entity.pay.GameOrderSC;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.pay.api.PayApiClient;
import com.mimeno.cpa.pay.listener.IDYPayCallBack;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class GamePayResult{
	private static GamePayResult mDyGamePayResult = new GamePayResult();
	private static final String TAG = "GamePayResult";
	/**
	 * Shared across calls; dismissLoadingDialog nulls it so each step gets a dialog built for the
	 * current activity.
	 */
	private DYLoadingDialog mLoadingDialog;
	
	private GamePayResult(){}
	
	public static GamePayResult getInstance(){
		if(mDyGamePayResult == null){
			mDyGamePayResult = new GamePayResult();
		}
		return mDyGamePayResult;
	}

	public void payDyOrder(final DYPayActivity result, 
			String cp_orderId, String cp_bussinessId, 
			String cp_callbackUrl, int payType, 
			int sdkType, String passWord, String productName, 
			double amount, String description, IDYPayCallBack ownedCallBack){
		// A null activity throws at once, before any request is sent or any dialog is shown.
		if(result == null){
			throw new NullPointerException("activity is null");
		}
		GameOrder mGameOrder = new GameOrder();
		mGameOrder.cpOrderId = cp_orderId;
		mGameOrder.cpBussinessId = cp_bussinessId;
		mGameOrder.cpCallbackUrl = cp_callbackUrl;
		mGameOrder.goodsDesc = description;
		mGameOrder.goodsName = productName;
		mGameOrder.money = amount;
		mGameOrder.payType = payType;
		// payType is stored on the order and also checked again after the server replies.
		dyPayReq(mGameOrder, payType, sdkType, passWord, result, ownedCallBack);
	}
	
	public void dyPayReq(final GameOrder pGameOrder, final int pPayType, 
			final int pSdkType, final String pPassWord, final DYPayActivity result, final IDYPayCallBack ownedCallBack){
		showLoadingDialog(result, "正在产生订单号...");
		PayApiClient.payOrder(pGameOrder,
				pSdkType, 
				new PageCallback<GameOrderSC>() {

					@Override
					public void onSuccess(GameOrderSC sc) {
						dismissLoadingDialog(result);
						final String alipaySignLink = sc.Data.alipaySignLink;
						// Kept for the second step's onSuccess; the caller never sees the sign
						// link.
						final String orderNo = sc.Data.orderNo;
						// The caller gets onCancel and the callback returns without paying.
						if(TextUtils.isEmpty(alipaySignLink)){
							if(ownedCallBack != null) ownedCallBack.onCancel(null, 2131169281, "生成订单-参数值为空", true);
							return;
						}
						// Only payType 3 proceeds to payment. Any other value ends here with onCancel.
						if(pPayType == 3){
							// Passes the sign link in the pOrderNum slot and the server order
							// number last.
							dyPay(ownedCallBack, result, alipaySignLink, pPassWord, orderNo);
						}else if(ownedCallBack != null){
							ownedCallBack.onCancel(null, -1, "不支持的支付方式", false);
						}
					}

					@Override
					public void onFailure(Throwable e,
							final int errorCode,
							final String errorMessage,
							final boolean isOnCallFailure) {
						dismissLoadingDialog(result);
						if(ownedCallBack != null) ownedCallBack.onCancel(e, errorCode , errorMessage, isOnCallFailure);
					}

				});
	}
	
	private void dyPay(final IDYPayCallBack ownedCallBack, final DYPayActivity result, final String pOrderNum, String pPassWord, final String pOrderNO){
		// The order-step dialog was dismissed and nulled in onSuccess, so a new one is created
		// here.
		showLoadingDialog(result, "正在平台币支付...");
		// Sends the sign link and the password; on success the callback gets pOrderNO, the number
		// returned by the order step.
		PayApiClient.dyPayOrder(pOrderNum,
				pPassWord, 
				new PageCallback<ApiError>() {

					@Override
					public void onSuccess(ApiError response) {
						dismissLoadingDialog(result);
						if(ownedCallBack != null) ownedCallBack.onSuccess(pOrderNO);
					}

					@Override
					public void onFailure(Throwable e,
							final int errorCode,
							final String errorMessage,
							final boolean isOnCallFailure) {
						// Errors from this step reach the caller through the same onCancel as
						// order-step errors, so only the values tell the caller which step failed.
						dismissLoadingDialog(result);
						if(ownedCallBack != null) ownedCallBack.onCancel(e, errorCode , errorMessage, isOnCallFailure);
					}

				});
	}
	
	private void showLoadingDialog(Activity activity, String pMsg){
		try{
			if(mLoadingDialog == null){
				mLoadingDialog = new DYLoadingDialog(activity);
			}
			// Shown only while the activity is still running and the dialog is not already
			// visible; otherwise the message is not set.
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
				// A second dismiss is a no-op because the field is already null.
				mLoadingDialog = null;
				dialog.dismiss();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
