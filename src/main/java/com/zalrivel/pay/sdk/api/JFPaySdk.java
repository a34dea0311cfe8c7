/*
 * Acts as the SDK's single entry point. jfPayInit loads resources through ApkResourceLoader and
 * records the outcome in isInitSuccess, which jfPayment checks before anything else. A payment
 * call first registers its callback with the shared PayResultDispatcher. It then checks init
 * state, connectivity, pay type and order text, and only after that builds a LocationRequest and
 * hands it to the Alipay, WeiXin or bank controller chosen by the PayVariety. jfPayInit must
 * therefore succeed before jfPayment can start an order.
 */
package com.zalrivel.pay.sdk.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalrivel.pay.sdk.app.common.contants.AppConfiguration;
import com.zalrivel.pay.sdk.app.common.contants.Constants;
import com.zalrivel.pay.sdk.app.common.contants.PayVariety;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.entity.response.LocationRequest;
import com.zalrivel.pay.sdk.app.listener.Callback;
import com.zalrivel.pay.sdk.app.listener.PaymentCallback;
import com.zalrivel.pay.sdk.app.payment.AlipayProcessor;
import com.zalrivel.pay.sdk.app.payment.PayResultDispatcher;
import com.zalrivel.pay.sdk.app.payment.PaymentManager;
import com.zalrivel.pay.sdk.app.payment.PaymentManager2;
import com.zalrivel.pay.sdk.app.util.ApkResourceLoader;
import com.zalrivel.pay.sdk.app.util.Logger;
import com.zalrivel.pay.sdk.app.util.NetworkUtils;
import com.zalrivel.pay.sdk.app.util.PayRequestFactory;

public class JFPaySdk implements IJFPaySdk {
    /**
     * Set only by jfPayInit and cleared by jfPayDestroy; while it is false, jfPayment fails with
     * error 1002 before any other check runs.
     */
    private boolean isInitSuccess = false;
    private static JFPaySdk mJFSdk;
    
    private PaymentManager mBankCotroller = PaymentManager.getInstance();
    private AlipayProcessor mAlipayCtr = new AlipayProcessor();
    private PaymentManager2 mWXCtr = PaymentManager2.getInstance();
    private PayResultDispatcher mHandlePay = PayResultDispatcher.getInstance();
    
    private JFPaySdk() {
        
    }
    
    /**
     * Lazily creates the one shared instance; synchronized so that two threads calling at once
     * cannot build two. After jfPayDestroy clears mJFSdk, the next call builds a new instance
     * whose controller fields are initialized again and whose isInitSuccess starts false.
     */
    public synchronized static JFPaySdk getInstance() {
        if (mJFSdk == null) {
            mJFSdk = new JFPaySdk();
        }
        
        return mJFSdk;
    }
    
    @Override
    public void isDebugLog(boolean flag) {
        // 打印log
        Logger.setVerbose(flag);
    }
    
    @Override
    public void jfPayDestroy(Context context) {
        // Resetting the flag first means that if this object is still used, jfPayment stops at the
        // init check before touching the nulled controllers.
        isInitSuccess = false;
        mBankCotroller = null;
        mAlipayCtr = null;
        mWXCtr = null;
        mJFSdk = null;
    }
    
    @Override
    public void jfPayInit(Context context, final Callback callback) {
        // initialize the SDK
        isInitSuccess = ApkResourceLoader.getInstance().loadResources(context);
        
        Logger.logDebug(Constants.TAG, "sdk_version:" + AppConfiguration.getSDKVersion());
        
        // On success the callback gets an empty Bundle; on failure it gets code 1001 with the
        // init-failed message.
        if (isInitSuccess) {
            // 初始化成功
            Bundle bundle = new Bundle();
            callback.onSuccess(bundle);
        } else {
            callback.onFail(1001, "支付集SDK初始化失败");
        }
        
    }
    
    @Override
    public void jfPayment(Context context, String orderInfo, PayVariety type,
            PaymentCallback callback) {
        // Registered before validation so that failures dispatched by verityPayBefore, and later
        // results from the controllers, reach this call's callback.
        mHandlePay.setCallback(callback);
        
        if (!verityPayBefore(context, orderInfo, type, callback)) {
            return;
        }
        
        payment(context, orderInfo, type);
    }
    
    /**
     * 发起支付
     * @param context
     * @param orderInfo
     * @param type
     */
    private void payment(Context context, String orderInfo, PayVariety type) {
        
        // The request is built once from the raw order text and passed to whichever controller the
        // type selects.
        LocationRequest vRequest = PayRequestFactory.buildRequest(context,
                orderInfo);
        
        if (PayVariety.Alipay == type) {
            // 支付宝快捷支付
            mAlipayCtr.payOrder(context, vRequest);
        }
        else if (PayVariety.WeiXin == type) {
            //微信快捷支付
            mWXCtr.payWithRequest(context, vRequest);
        }
        else {
            // Only the bank path requires the loaded resources; when they are missing,
            // handlePayFailed reports the failure and no order is created.
            if (!ApkResourceLoader.getInstance().isLoaded()) {
                // 资源异常
                handlePayFailed();
                return;
            }
            //银行快捷支付
            mBankCotroller.createOrder(context, vRequest);
        }
    }
    
    /**
     * 验证订单与初始化状态
     * @param context
     * @param orderInfo
     * @param type
     * @return
     */
    private boolean verityPayBefore(Context context, String orderInfo, PayVariety type,
            PaymentCallback callback) {
        // Checks run in a fixed order and stop at the first failure: init (1002), network (1008),
        // null type (1007), empty order text (1003), each with payState 1001. An empty orderInfo
        // with no network, for example, reports 1008, not 1003.
        if (!isInitSuccess) {
            // 回调错误，并给出错误信息
            PayResult payResult = new PayResult();
            payResult.payState = 1001;
            payResult.errorCode = 1002;
            payResult.errorMessage = "请初始化支付集SDK";
            
            // Sent straight to the passed callback rather than through the dispatcher, unlike the
            // later checks.
            callback.onPayFail(payResult);
            return false;
        }
        
        if (!NetworkUtils.isNetworkConnected(context)) {
            PayResult payResult = new PayResult();
            payResult.payState = 1001;
            payResult.errorCode = 1008;
            payResult.errorMessage = "网络异常，请检查网络情况";
            
            // 设置错误
            mHandlePay.dispatchResult(payResult);
            return false;
        }
        
        if (type == null) {
            PayResult payResult = new PayResult();
            payResult.payState = 1001;
            payResult.errorCode = 1007;
            payResult.errorMessage = "请选择支付方式";
            
            mHandlePay.dispatchResult(payResult);
            return false;
        }
        
        if (TextUtils.isEmpty(orderInfo)) {
            PayResult payResult = new PayResult();
            payResult.payState = 1001;
            payResult.errorCode = 1003;
            payResult.errorMessage = "订单信息异常";
            
            mHandlePay.dispatchResult(payResult);
            return false;
        }
        
        return true;
    }
    
    /**
     * 资源加载异常
     */
    private void handlePayFailed() {
        PayResult payResult = new PayResult();
        // Uses payState 2 rather than the 1001 used by the checks made before payment.
        payResult.payState = 2;
        payResult.errorCode = 1010;
        payResult.errorMessage = "资源加载异常";
        
        PayResultDispatcher.getInstance().dispatchResult(payResult);
    }
    
    /**
     * 显示SDK版本
     */
    public void showSDKVersion(Context context) {
        Toast.makeText(context, AppConfiguration.getSDKVersion(), 1000).show();
    }
    
    // *************************** 测试接口 ************************************
    static class test {
        public static void settime(String string, String string2) {
            
        }
    }
}
