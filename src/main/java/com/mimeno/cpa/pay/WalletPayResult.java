/*
 * Wallet payment runs in two server steps: payDyOrder packs the caller's order fields into a
 * GameOrder, and dyPayReq asks PayApiClient to create the order. On success the returned sign link
 * and order number go to dyPay, which submits the sign link with the payment password to the
 * wallet endpoint. Each step shows a loading dialog and dismisses it in both of its callbacks
 * before reporting to the caller's IDYPayCallBack. The one shared instance keeps a single dialog
 * field that both steps reuse.
 */
package com.mimeno.cpa.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.cpa.entity.pay.GameOrder;
import com.mimeno.cpa.entity.pay.GameOrderSC;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.pay.api.PayApiClient;
import com.mimeno.cpa.pay.listener.IDYPayCallBack;

/**
 * 钱包支付
 *
 */

public class WalletPayResult {

    private static final String TAG = "WalletPayResult";
    /**
     * Created eagerly, so every caller shares this instance and its one dialog field.
     */
    private static WalletPayResult mDyGamePayResult = new WalletPayResult();
    /**
     * Created lazily by showLoadingDialog and set to null by dismissLoadingDialog, so each request
     * step gets a dialog bound to the activity it was given.
     */
    private DYLoadingDialog mLoadingDialog;

    private WalletPayResult() {
    }

    public static WalletPayResult getInstance() {
        if (mDyGamePayResult == null) {
            mDyGamePayResult = new WalletPayResult();
        }
        return mDyGamePayResult;
    }

    /**
     * 钱包支付
     */
    public final void payDyOrder(DYPayActivity activity, String cpOrderId, String cpBussinessId, String cpCallbackUrl,
                                 int payType, int dataSources, String payPassword, String goodsName, double money,
                                 String goodsDesc, IDYPayCallBack back) {
        // A null activity fails here, before any dialog is shown or any request is sent.
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        GameOrder gameOrder = new GameOrder();
        gameOrder.cpOrderId = cpOrderId;
        gameOrder.cpBussinessId = cpBussinessId;
        gameOrder.cpCallbackUrl = cpCallbackUrl;
        gameOrder.goodsDesc = goodsDesc;
        gameOrder.goodsName = goodsName;
        gameOrder.money = money;
        gameOrder.payType = payType;
        // payType is stored in the order and also passed on by itself; the separate value decides,
        // after the order exists, whether wallet payment follows.
        dyPayReq(gameOrder, payType, dataSources, payPassword, activity, back);
    }

    public void dyPayReq(final GameOrder order, final int payType,
                         final int dataSources, final String payPassword,
                         final DYPayActivity payActivity,
                         final IDYPayCallBack ownedCallBack) {
        final Activity context = payActivity;
        showLoadingDialog(payActivity, "正在产生订单号...");
        // The request is asynchronous, so this method returns right away and the result comes
        // through one of the two callbacks below.
        PayApiClient.payOrder(order, dataSources, new PageCallback<GameOrderSC>() {

            @Override
            public void onSuccess(GameOrderSC gameOrderSC) {
                // Dismissed before the result is checked, so the dialog is also gone on the
                // empty-link path below.
                dismissLoadingDialog(context);
                String alipaySignLink = gameOrderSC.Data.alipaySignLink;
                String orderNo = gameOrderSC.Data.orderNo;
                // On an empty sign link, the caller gets onCancel and the flow stops here.
                if (TextUtils.isEmpty(alipaySignLink)) {
                    if (ownedCallBack != null) {
                        // A fixed error code is reported with noNetWork set to true, and no
                        // Throwable is passed.
                        ownedCallBack.onCancel(null, 2131169281, "生成订单-参数值为空", true);
                    }
                    return;
                }
                // Only payType 7 goes on to payment; any other value stops after the order is
                // created, with onCancel.
                switch (payType) {
                    case 7:
                        // The order number from the creation response is carried forward so that
                        // the wallet step can report it on success.
                        dyPay(ownedCallBack, context, alipaySignLink, payPassword
                                , orderNo);
                        break;
                    default:
                        if (ownedCallBack != null) {
                            ownedCallBack.onCancel(null, -1, "不支持的支付方式", false);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String msg, boolean noNetWork) {
                // An order-creation failure is passed to onCancel with the request's own error
                // code and message.
                dismissLoadingDialog(context);
                if (ownedCallBack != null) {
                    ownedCallBack.onCancel(t, errorCode, msg, noNetWork);
                }
            }
        });
    }

    /**
     * 钱包支付
     */
    private final void dyPay(final IDYPayCallBack ownedCallBack, final Activity result
            , String signLink, String payPassword, final String orderNo) {
        // The dialog field was cleared when the first step dismissed its dialog, so a new dialog
        // is built here with this step's text.
        showLoadingDialog(result, "正在钱包支付...");
        // The response body is not inspected: reaching onSuccess alone makes the caller get
        // onSuccess with the earlier order number.
        PayApiClient.walletPayOrder(signLink, payPassword, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError response) {
                dismissLoadingDialog(result);
                if (ownedCallBack != null) {
                    ownedCallBack.onSuccess(orderNo);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String msg, boolean noNetWork) {
                dismissLoadingDialog(result);
                if (ownedCallBack != null) {
                    ownedCallBack.onCancel(t, errorCode, msg, noNetWork);
                }
            }
        });
    }

    /**
     * The dialog is shown only when it is not already showing and the activity is still alive, and
     * its text is set after show. Exceptions are printed and swallowed, so a dialog failure never
     * stops the request that follows.
     */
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

    /**
     * Exceptions during dismiss are printed and swallowed, so the caller's callback still runs
     * afterward.
     */
    private void dismissLoadingDialog(Activity activity) {
        try {
            // The reference is always dropped, so the next show builds a dialog for its activity.
            DYLoadingDialog dialog = mLoadingDialog;
            mLoadingDialog = null;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

}
