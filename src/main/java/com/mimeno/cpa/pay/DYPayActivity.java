package com.mimeno.cpa.pay;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;
import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.cash.CashService;
import com.mimeno.cash.entity.UserCashInfoDataSC;
import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.openapi.UserInfoSC;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.login.view.DYPayPasswordDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;
import com.mimeno.cpa.pay.ali.bean.ShellGameOrder;
import com.mimeno.cpa.pay.listener.DYOnlinePayResultListener;
import com.mimeno.cpa.pay.listener.IDYPayCallBack;
import com.mimeno.cpa.pay.listener.PayPasswordInputCallBack;
import com.mimeno.cpa.sdkimpl.common.ApkResourceActivity;
import com.mimeno.data.paging.PageCallback;

/**
 * 点游支付页面: DYPaySDK.payOrder opens it with the order as JSON in the "gameOrder" extra and
 * hands its result listener over through setOnPayCallBack. The user pays from the wallet
 * (payType 7) or with platform coins (payType 3), each confirmed with the pay password; the
 * button stays off while the chosen balance is below the price. The result panel shows the
 * order number, and the listener hears the order number or the failure code.
 */
public class DYPayActivity extends ApkResourceActivity implements View.OnClickListener, ReceivePayResult {
    /** 钱包支付 */
    private static final int PAY_TYPE_WALLET = 7;
    /** 平台币支付 */
    private static final int PAY_TYPE_COINS = 3;
    private static final int SDK_TYPE = 2;

    private static DYOnlinePayResultListener sPayCallBack;

    private ShellGameOrder mOrder;
    private String mOrderNo;
    private WechatPayPlugin weChatPlugin;
    private DYPayPasswordDialog mPasswordDialog;

    private View mPayCenterLayout;
    private View mPayResultLayout;
    private TextView mProductName;
    private TextView mProductAmount;
    private TextView mRechargeAccount;
    private TextView mActuallyPaid;
    private RadioButton mWalletRb;
    private RadioButton mCoinsRb;
    private TextView mWalletTv;
    private TextView mCoinsTv;
    private Button mPayBtn;
    private TextView mResultProductName;
    private TextView mResultOrderCode;
    private TextView mResultAccount;
    private Button mBackGameBtn;

    private double mWalletBalance = -1;
    private double mCoinsBalance = -1;

    /**
     * Called by DYPaySDK through reflection before the activity starts. The listener is static,
     * so it serves the next pay screen until it is replaced.
     */
    public static void setOnPayCallBack(DYOnlinePayResultListener callBack) {
        sPayCallBack = callBack;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mOrder = JsonHelper.getInstance().fromJsonClass(getIntent().getStringExtra("gameOrder"), ShellGameOrder.class);
        // Without an order there is nothing to pay: the caller hears a failure and the page closes.
        if (mOrder == null) {
            onPayFailed("order data is null");
            finish();
            return;
        }
        setContentView(ResourceIds.Layout2.mimeno_cpa_pay_activity);
        findViews();
        showOrder();
        weChatPlugin = WechatPayPlugin.getInstance().init(this);
        loadBalances();
    }

    private void findViews() {
        mPayCenterLayout = findViewById(ResourceIds.Id.mimeno_game_pay_center_rl);
        mPayResultLayout = findViewById(ResourceIds.Id.mimeno_game_pay_result_rl);
        mProductName = (TextView) findViewById(ResourceIds.Id.mimeno_game_product_name);
        mProductAmount = (TextView) findViewById(ResourceIds.Id.mimeno_game_product_amount);
        mRechargeAccount = (TextView) findViewById(ResourceIds.Id.mimeno_game_recharge_account);
        mActuallyPaid = (TextView) findViewById(ResourceIds.Id.mimeno_game_actually_paid);
        mWalletRb = (RadioButton) findViewById(ResourceIds.Id.mimeno_game_pay_wallet_rb);
        mCoinsRb = (RadioButton) findViewById(ResourceIds.Id.mimeno_game_pay_platform_rb);
        mWalletTv = (TextView) findViewById(ResourceIds.Id.tv_game_pay_wallet);
        mCoinsTv = (TextView) findViewById(ResourceIds.Id.tv_game_pay_platform);
        mPayBtn = (Button) findViewById(ResourceIds.Id.mimeno_game_pay_btn);
        mResultProductName = (TextView) findViewById(ResourceIds.Id.mimeno_game_product_name_result);
        mResultOrderCode = (TextView) findViewById(ResourceIds.Id.mimeno_game_order_code);
        mResultAccount = (TextView) findViewById(ResourceIds.Id.mimeno_game_account);
        mBackGameBtn = (Button) findViewById(ResourceIds.Id.mimeno_game_back_game_btn);
        mWalletRb.setOnClickListener(this);
        mCoinsRb.setOnClickListener(this);
        mPayBtn.setOnClickListener(this);
        mBackGameBtn.setOnClickListener(this);
        mPayCenterLayout.setVisibility(View.VISIBLE);
        mPayResultLayout.setVisibility(View.GONE);
        mWalletRb.setChecked(true);
        mCoinsRb.setChecked(false);
    }

    private void showOrder() {
        mProductName.setText(mOrder.goodsName);
        mProductAmount.setText(mOrder.money + "元");
        mRechargeAccount.setText(account());
        mActuallyPaid.setText(mOrder.money + "元");
        refreshPayButton();
    }

    private String account() {
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (userInfo == null) {
            return "";
        }
        return TextUtils.isEmpty(userInfo.mobile) ? userInfo.userCard : userInfo.mobile;
    }

    /**
     * The wallet balance comes from the cash system and the coin balance from the user's info;
     * each shows in its row, and a balance below the price says so instead.
     */
    private void loadBalances() {
        CashService.getUserCash(new PageCallback<UserCashInfoDataSC>() {
            @Override
            public void onSuccess(UserCashInfoDataSC result) {
                if (isFinishing() || result == null || result.Data == null) {
                    return;
                }
                mWalletBalance = result.Data.userRechargeCash;
                showBalance(mWalletTv, mWalletBalance, ResourceIds.StringIds.mimeno_cpa_tv_wall_balance_more_than_pay_pricet);
                refreshPayButton();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                if (!isFinishing()) {
                    mWalletTv.setText(errorMessage);
                }
            }
        });
        CpaOwnedSdk.getMyInfo(new IOwnedCommonCallBack<UserInfoSC>() {
            @Override
            public void onSuccess(UserInfoSC result) {
                if (isFinishing() || result == null || result.Data == null) {
                    return;
                }
                mCoinsBalance = parse(result.Data.gameCoinsBalance);
                showBalance(mCoinsTv, mCoinsBalance, ResourceIds.StringIds.mimeno_cpa_tv_db_balance_more_than_pay_pricet);
                refreshPayButton();
            }

            @Override
            public void onCancel(Throwable ex, int errorNo, String strMsg, boolean isFailure) {
                if (!isFinishing()) {
                    mCoinsTv.setText(strMsg);
                }
            }
        });
    }

    private static double parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showBalance(TextView view, double balance, int lowTextId) {
        if (balance < mOrder.money) {
            view.setText(getString(lowTextId));
        } else {
            view.setText(String.format("%.2f", balance));
        }
    }

    /** The pay button is on only when the chosen balance is known and covers the price. */
    private void refreshPayButton() {
        double balance = mWalletRb.isChecked() ? mWalletBalance : mCoinsBalance;
        mPayBtn.setEnabled(balance >= 0 && balance >= mOrder.money);
    }

    @Override
    public void onClick(View v) {
        if (v == mWalletRb) {
            mWalletRb.setChecked(true);
            mCoinsRb.setChecked(false);
            refreshPayButton();
        } else if (v == mCoinsRb) {
            mWalletRb.setChecked(false);
            mCoinsRb.setChecked(true);
            refreshPayButton();
        } else if (v == mPayBtn) {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                IconToast.show(this, getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), Toast.LENGTH_SHORT);
                return;
            }
            askPassword();
        } else if (v == mBackGameBtn) {
            finish();
        }
    }

    private void askPassword() {
        mPasswordDialog = new DYPayPasswordDialog(this);
        mPasswordDialog.setPasswordInputCallBack(new PayPasswordInputCallBack() {
            @Override
            public void InputComplete(String password) {
                mPasswordDialog.dismiss();
                pay(password);
            }
        });
        mPasswordDialog.show();
    }

    private void pay(String password) {
        IDYPayCallBack callBack = new IDYPayCallBack() {
            @Override
            public void onSuccess(String orderNo) {
                showPayResult(orderNo);
            }

            @Override
            public void onCancel(Throwable throwable, int errorNo, String message, boolean isTimeout) {
                onPayFailed(String.valueOf(errorNo));
                IconToast.show(DYPayActivity.this, message, Toast.LENGTH_SHORT);
            }
        };
        if (mWalletRb.isChecked()) {
            WalletPayResult.getInstance().payDyOrder(this, mOrder.cpOrderId, mOrder.cpBussinessId, mOrder.cpCallbackUrl,
                    PAY_TYPE_WALLET, SDK_TYPE, password, mOrder.goodsName, mOrder.money, mOrder.goodsDesc, callBack);
        } else {
            GamePayResult.getInstance().payDyOrder(this, mOrder.cpOrderId, mOrder.cpBussinessId, mOrder.cpCallbackUrl,
                    PAY_TYPE_COINS, SDK_TYPE, password, mOrder.goodsName, mOrder.money, mOrder.goodsDesc, callBack);
        }
    }

    /**
     * 支付成功: the result panel replaces the pay panel and the caller hears the order number.
     */
    public void showPayResult(String orderNo) {
        mOrderNo = orderNo;
        mPayCenterLayout.setVisibility(View.GONE);
        mPayResultLayout.setVisibility(View.VISIBLE);
        mResultProductName.setText(mOrder.goodsName);
        mResultOrderCode.setText(orderNo);
        mResultAccount.setText(account());
        if (sPayCallBack != null) {
            sPayCallBack.onSuccess(orderNo);
        }
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public void onPayFailed(String resultData) {
        if (sPayCallBack != null) {
            sPayCallBack.onFailed(resultData);
        }
    }

    /**
     * The message is shown before the activity finishes.
     */
    public void showWxPayFailed(String e) {
        IconToast.show(DYPayActivity.this, e, Toast.LENGTH_SHORT);
        finish();
    }

    public WechatPayPlugin getWeChatPlugin() {
        return weChatPlugin;
    }

    @Override
    public void onIpaynowTransResult(ResponseParams result) {
        if (result == null) {
            return;
        }
        // "00" is paid; a cancel, a failure or an unknown state all report the failure.
        if ("00".equals(result.respCode)) {
            showPayResult(mOrderNo);
            return;
        }
        String error;
        if ("02".equals(result.respCode)) {
            error = "订单取消成功";
        } else if ("01".equals(result.respCode) && TextUtils.equals(result.errorCode, "PE007")) {
            error = result.respMsg;
        } else {
            error = "支付失败，请重新尝试";
        }
        onPayFailed(error);
        IconToast.show(DYPayActivity.this, error, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (weChatPlugin != null) {
            weChatPlugin.onActivityDestroy();
        }
    }
}
