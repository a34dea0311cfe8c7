/*
 * Runs an Alipay payment in one of two ways: payAlipayInfo starts straight from an already signed
 * string, while payOrder first asks the server for one through OrderQueryHelper and
 * PayOrderCallback, which then calls startAlipayPay. Either way an AlipayPayTask runs the SDK
 * through a TaskExecutor and posts the result map back through handler to handlePayMessage.
 * handlePayMessage turns the status code into a PayResult for the shared PayResultDispatcher.
 * context and directPay are set by the entry methods and read later by the task and the result
 * handler, so a second payment started before the first returns overwrites them.
 */
package com.zalrivel.pay.sdk.app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zalrivel.pay.sdk.app.common.async.task.TaskExecutor;
import com.zalrivel.pay.sdk.app.common.async.task.TaskQueue;
import com.zalrivel.pay.sdk.app.common.contants.Constants;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.entity.response.LocationRequest;
import com.zalrivel.pay.sdk.app.entity.response.PayWayData;
import com.zalrivel.pay.sdk.app.ui.view.helper.LoadingHelper;
import com.zalrivel.pay.sdk.app.ui.view.helper.OrderQueryHelper;
import com.zalrivel.pay.sdk.app.util.Logger;

import java.util.Map;

/**
 * 支付宝支付管理类
 *
 */
public class AlipayProcessor {
	private final int payMessageWhat = 1000;

    @SuppressLint("HandlerLeak")
    Handler handler = new AlipayMessageHandler(this);
	
	private OrderQueryHelper orderService = new OrderQueryHelper();
    LoadingHelper loadingHelper = new LoadingHelper();
    PayResultDispatcher dispatcher = PayResultDispatcher.getInstance();
    Context context;

    /**
     * True for payAlipayInfo and false for payOrder; it decides whether a user cancel (6001) is
     * reported at all.
     */
    private boolean directPay = true;

	/**
	 * Alipay payment result reference
	 */
	private class AlipayResult {
		public String resultStatus;
		public String result;
		public String memo;
	}
	
	/**
	 * Parse alipay return result.
	 */
	private AlipayResult parseResult(Map<String, String> mRsult) {
		AlipayResult resItem = new AlipayResult();
		for (String key : mRsult.keySet()) {
			if (TextUtils.equals(key, "resultStatus")) {
				resItem.resultStatus = mRsult.get(key);
			} else if (TextUtils.equals(key, "result")) {
				resItem.result = mRsult.get(key);
			} else if (TextUtils.equals(key, "memo")) {
				resItem.memo = mRsult.get(key);
			}
		}

		return resItem;
	}

	/**
	 * 处理支付宝的消息类
	 * @param msg
	 */
	void handlePayMessage(Message msg) {
		PayResult payResult = new PayResult();
        // msg.obj is the map from PayTask.payV2 set by AlipayPayTask; the unchecked cast depends
        // on that.
        AlipayResult payResultItem = parseResult((Map<String, String>) msg.obj);
        String resultStatus = payResultItem.resultStatus;
        logResultCode(resultStatus);

        // Mapping: 9000 gives payState 1. 6001 gives nothing when directPay is set and 1005
        // otherwise. 8000 and 6004 give payState 2 with a "may already have paid" message. Every
        // other code, including null, gives payState 2 with a plain failure message.
        if (TextUtils.equals(resultStatus, "9000")) {
            payResult.payState = 1;
        } else if (TextUtils.equals(resultStatus, "6001")) {
        	// 用户中途退出, 如果是直接支付, 不处理这个事情
        	if (directPay) {
        		// Returning here dispatches nothing, so listeners get no result for this cancel.
        		return;
        	} else {
        		payResult.payState = 1005;
        	}
        } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
        	// 结果未知, 有可能已经支付成功, 不能报成支付失败
        	payResult.payState = 2;
        	// Both failure branches use errorCode 2001; only errorMessage tells an unknown outcome
        	// apart from a plain failure.
        	payResult.errorCode = 2001;
        	payResult.errorMessage = "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
        } else {
        	payResult.payState = 2;
        	payResult.errorCode = 2001;
        	payResult.errorMessage = "支付失败";
        }

        dispatcher.dispatchResult(payResult);
	}

	/**
	 * Each payment gets a new executor and queue; the single task calls back into this processor,
	 * so context must already be set.
	 */
	void startAlipayPay(final String paySign) {
        TaskExecutor executor = new TaskExecutor();
        TaskQueue queue = new TaskQueue();
        queue.addTask(new AlipayPayTask(this, paySign));
        executor.submit(queue);
	}

    /**
     * 输出支付宝返回的信息
     * @param resultCode -
     */
    private void logResultCode(String resultCode) {
        Logger.logDebug(Constants.TAG, "AlipayResultCode:" + resultCode);

        String message = "AlipayResultMessage:";

        if ("9000".equals(resultCode)) {
            String str1 = "支付类型:" + "alipay";
            String str2 = "返回码:" + resultCode;
            String str3 = "订单提交成功";
            Logger.logDebug(Constants.TAG, str1 + "       " + str2 + "      " + str3);
            Logger.logDebug(Constants.TAG, message + "订单支付成功");
        } else if ("8000".equals(resultCode)) {
            String str1 = "支付类型:" + "alipay";
            String str2 = "返回码:" + resultCode;
            String str3 = "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
            Logger.logDebug(Constants.TAG, str1 + "       " + str2 + "      " + str3);
            Logger.logDebug(Constants.TAG, message + "正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
        } else if ("4000".equals(resultCode)) {
            String str1 = "支付类型:" + "alipay";
            String str2 = "返回码:" + resultCode;
            String str3 = "订单支付失败";
            Logger.logDebug(Constants.TAG, str1 + "       " + str2 + "      " + str3);
            Logger.logDebug(Constants.TAG, message + "订单支付失败");
        } else if ("5000".equals(resultCode)) {
            String str1 = "支付类型:" + "alipay";
            String str2 = "返回码:" + resultCode;
            String str3 = "重复请求";
            Logger.logDebug(Constants.TAG, str1 + "       " + str2 + "      " + str3);
            Logger.logDebug(Constants.TAG, message + "重复请求");
        } else if ("6001".equals(resultCode)) {
            String str1 = "支付类型:" + "alipay";
            String str2 = "返回码:" + resultCode;
            String str3 = "用户中途取消";
            Logger.logDebug(Constants.TAG, str1 + "       " + str2 + "      " + str3);
            Logger.logDebug(Constants.TAG, message + "用户中途取消");
        } else if ("6002".equals(resultCode)) {
            String str1 = "支付类型:" + "alipay";
            String str2 = "返回码:" + resultCode;
            String str3 = "网络连接出错";
            Logger.logDebug(Constants.TAG, str1 + "       " + str2 + "      " + str3);
            Logger.logDebug(Constants.TAG, message + "网络连接出错");
        } else if ("6004".equals(resultCode)) {
            String str1 = "支付类型:" + "alipay";
            String str2 = "返回码:" + resultCode;
            String str3 = "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
            Logger.logDebug(Constants.TAG, str1 + "       " + str2 + "      " + str3);
            Logger.logDebug(Constants.TAG, message + "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
        } else {
            String str1 = "支付类型:" + "alipay";
            String str2 = "返回码:" + resultCode;
            String str3 = "支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态";
            Logger.logDebug(Constants.TAG, str1 + "       " + str2 + "      " + str3);
            Logger.logDebug(Constants.TAG, message + "其它支付错误");
        }
    }

	/**
	 * Server-signed path: shows the loading helper, sends the order request, then PayOrderCallback
	 * starts the SDK; a user cancel is reported as 1005.
	 */
	public void payOrder(Context context, LocationRequest orderQueryRequest) {
		this.context = context;
		directPay = false;
		requestOrderPay(context, orderQueryRequest);
	}
	
	/**
	 * Direct path: payWayData.aliPay must already hold the signed order string, and a user cancel
	 * is not reported.
	 */
	public void payAlipayInfo(Context context, PayWayData payWayData) {
		this.context = context;
		directPay = true;
        startAlipayPay(payWayData.aliPay);
	}

	/**
	 * context must be an Activity, both for the dialog and later for PayTask; byLocationRequest
	 * must be a LocationRequest or the cast throws.
	 */
	public void requestOrderPay(Context context, Object byLocationRequest) {
        this.context = context;
        loadingHelper.show((Activity) context, "订单处理中...");
        orderService.requestAlipayOrder(context, (LocationRequest) byLocationRequest, new PayOrderCallback(this));
	}
}
