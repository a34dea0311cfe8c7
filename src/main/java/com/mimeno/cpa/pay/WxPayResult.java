/*
 * WeChat payment first creates an order through PayApiClient, then hands the returned sign link to
 * one of two payment paths chosen by payType and dataSources. When dataSources is 2, the payment
 * goes through JFPaySdk, and this singleton receives the SDK's PaymentCallback results. Those
 * results reach the screen through the activity stored by jfPayment. When dataSources is 1, the
 * hosting activity's WeChat plugin pays and the activity itself receives the result. The caller's
 * IDYPayCallBack hears only about order creation: onSuccess as soon as the order exists, or
 * onCancel on failure.
 */
package com.mimeno.cpa.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.mimeno.data.paging.PageCallback;
import com.mimeno.cpa.entity.pay.GameOrder;
import com.mimeno.cpa.entity.pay.GameOrderSC;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.pay.api.PayApiClient;
import com.mimeno.cpa.pay.listener.IDYPayCallBack;
import com.mimeno.statistics.core.StatisticsLogger;
import com.zalrivel.pay.sdk.api.JFPaySdk;
import com.zalrivel.pay.sdk.app.common.contants.PayVariety;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.listener.PaymentCallback;

/**
 * 微信支付
 */

public class WxPayResult implements PaymentCallback {

    /**
     * This single shared instance is passed to JFPaySdk as the PaymentCallback, so SDK results
     * always arrive here.
     */
    private static WxPayResult mWxPayResult = new WxPayResult();
    /**
     * Set only by jfPayment and cleared by setOwnedCallBack.
     */
    private IDYPayCallBack mOwnedCallBack;
    private DYLoadingDialog mLoadingDialog;
    /**
     * Read by the three PaymentCallback methods to decide where an SDK result is shown.
     */
    private Activity mActivity;

    private WxPayResult() {

    }

    public static WxPayResult getInstance() {
        if (mWxPayResult == null) {
            mWxPayResult = new WxPayResult();
        }
        return mWxPayResult;
    }

    public final void payWxOrder(Activity activity, String cpOrderId, String cpBussinessId, String cpCallbackUrl,
                                 int payType, int dataSources, String goodsName, double money,
                                 String goodsDesc, IDYPayCallBack back) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }

        // Clears the activity kept from an earlier SDK payment. Until jfPayment stores a new one,
        // SDK results are not shown anywhere.
        setOwnedCallBack();
        GameOrder gameOrder = new GameOrder();
        gameOrder.cpOrderId = cpOrderId;
        gameOrder.cpBussinessId = cpBussinessId;
        gameOrder.cpCallbackUrl = cpCallbackUrl;
        gameOrder.goodsDesc = goodsDesc;
        gameOrder.goodsName = goodsName;
        gameOrder.money = money;
        gameOrder.payType = payType;
        wxPayReq(gameOrder, payType, dataSources, activity, back);
    }

    public void wxPayReq(final GameOrder order, final int payType,
                         final int dataSources,
                         final Activity payActivity,
                         final IDYPayCallBack ownedCallBack) {
        final Activity context = payActivity;
        showLoadingDialog(payActivity, "正在产生订单号...");
        PayApiClient.payOrder(order, dataSources, new PageCallback<GameOrderSC>() {

            @Override
            public void onSuccess(GameOrderSC gameOrderSC) {
                dismissLoadingDialog(context);
                String alipaySignLink = gameOrderSC.Data.alipaySignLink;
                if (TextUtils.isEmpty(alipaySignLink)) {
                    if (ownedCallBack != null) {
                        ownedCallBack.onCancel(null, 2131169281, "生成订单-参数值为空", true);
                    }
                    return;
                }

                // onSuccess here means only that the order was created. It fires before any WeChat
                // payment starts, and the payment outcome goes to the activity instead.
                if (ownedCallBack != null) {
                    ownedCallBack.onSuccess(gameOrderSC.Data.orderNo);
                }

                // Only payType 2 starts a payment. dataSources 2 uses the SDK, 1 uses the
                // activity's plugin, and any other combination ends silently after onSuccess.
                switch (payType) {
                    case 2:
                        if (dataSources == 2) {
                            jfPayment(ownedCallBack, context, PayVariety.WeiXin, alipaySignLink);
                        } else if (dataSources == 1) {
                            StatisticsLogger.info("magic", "默认微信支付...");
                            wxPay(context, alipaySignLink);
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String msg, boolean noNetWork) {
                dismissLoadingDialog(context);
                if (ownedCallBack != null) {
                    ownedCallBack.onCancel(t, errorCode, msg, noNetWork);
                }
            }
        });
    }

    private final void jfPayment(IDYPayCallBack back, Activity dyPayActivity,
                                 PayVariety variety, String signMsg) {
        // The callback and activity are stored before the SDK call so that the result methods can
        // find the activity when the SDK calls back.
        mOwnedCallBack = back;
        mActivity = dyPayActivity;
        JFPaySdk.getInstance().jfPayment(dyPayActivity, signMsg, variety, this);
    }

    private void showLoadingDialog(Activity activity, String content) {
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new DYLoadingDialog(activity);
            }
            if (mLoadingDialog != null && !mLoadingDialog.isShowing() && activity != null
                    && !activity.isFinishing()) {
                mLoadingDialog.show();
                mLoadingDialog.setTextMessage(content == null ? "" : content);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void dismissLoadingDialog(Activity activity) {
        try {
            // The dialog is dismissed only while the activity is alive, but the reference is
            // dropped in either case, so the next show builds a new dialog.
            if (mLoadingDialog != null && activity != null && !activity.isFinishing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Public, and called at the start of each payWxOrder to reset the state that SDK results
     * depend on.
     */
    public void setOwnedCallBack() {
        mOwnedCallBack = null;
        mActivity = null;
    }

    @Override
    public void onCancel() {
        // Results reach the screen only when the stored activity is a DYPayActivity; otherwise
        // this cancel is dropped. The activity gets a fixed failure code and a fixed cancel
        // message.
        if (mActivity != null && mActivity instanceof DYPayActivity) {
            DYPayActivity payActivity = (DYPayActivity) mActivity;
            String error = "6001";
            payActivity.onPayFailed(error);
            String resultErr = "取消支付";
            payActivity.showWxPayFailed(resultErr);
        }
    }

    @Override
    public void onPayFail(PayResult payResult) {
        // The SDK's own error message is shown, together with a fixed failure code that differs
        // from the cancel code.
        String resultErr = payResult.errorMessage;
        if (mActivity != null && mActivity instanceof DYPayActivity) {
            DYPayActivity payActivity = (DYPayActivity) mActivity;
            String error = "8001";
            payActivity.onPayFailed(error);
            payActivity.showWxPayFailed(resultErr);
        }
    }

    @Override
    public void onPaySuccess(String s) {
        if (mActivity != null && mActivity instanceof DYPayActivity) {
            DYPayActivity payActivity = (DYPayActivity) mActivity;
            // The result screen uses the order number held by the activity, and the SDK's success
            // string is not used.
            payActivity.showPayResult(payActivity.getOrderNo());
        }
    }

    /**
     * The activity type picks which WeChat plugin runs and registers that same activity as its
     * result receiver. Other activity types, or null, do nothing.
     */
    private final void wxPay(final Activity activity, String signLink) {
        if(activity != null && activity instanceof DYPayActivity) {
            DYPayActivity payActivity = (DYPayActivity) activity;
            payActivity.getWeChatPlugin().setCallResultReceiver(payActivity).pay(signLink);
        }else if(activity != null && activity instanceof MyWalletRechargeActivity){
            MyWalletRechargeActivity rechargeActivity = (MyWalletRechargeActivity) activity;
            rechargeActivity.getWeChatPlugin().setCallResultReceiver(rechargeActivity).pay(signLink);
        }
    }
}
