/*
 * Runs the wallet top-up screen: onCreate either hands the intent to SDKAppEngine and AppEngine,
 * which then drive the pages through an EViewFlipper, or inflates its own recharge layout. On that
 * own layout the user types an amount, which a text watcher trims and bounds, and picks WeChat or
 * Alipay. The pay button asks WalletRechargePresenter for an order, and orderSuccess stores it
 * before bindMobileDialog decides whether to prompt for a phone binding or to call pay. pay sends
 * the stored order to the payment helper for the checked channel. Success swaps the form for a
 * receipt view; failures are shown as toasts and forwarded to the static pay listener.
 */
package com.mimeno.cpa.pay;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.SimpleTextWatcher;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.helper.BitmapUtils;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.cpa.helper.MobileValidator;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.login.interfaces.OnDialogProcessCallback;
import com.mimeno.cpa.login.view.DYCommonDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewFlipper;
import com.mimeno.cpa.pay.engine.SDKAppEngine;
import com.mimeno.cpa.pay.listener.DYOnlinePayResultListener;
import com.mimeno.cpa.pay.listener.IDYPayCallBack;
import com.mimeno.cpa.pay.listener.IWalletRecharge;
import com.mimeno.cpa.pay.listener.OnCancelProcessCallBack;
import com.mimeno.cpa.pay.presenter.WalletRechargePresenter;
import com.mimeno.cpa.sdkimpl.common.ApkResourceActivity;
import com.mimeno.im.entity.OrderBean;
import com.mimeno.im.entity.OrderSC;
import com.mimeno.statistics.core.StatisticsLogger;
import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;
import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;
import com.zalrivel.pay.sdk.api.JFPaySdk;
import com.zalrivel.pay.sdk.app.listener.Callback;

/**
 * 类描述：钱包充值页面
 */
public class MyWalletRechargeActivity
        extends ApkResourceActivity
        implements View.OnClickListener, IWalletRecharge, ReceivePayResult, Callback {
    private static final String TAG = DYPayActivity.class.getSimpleName();
    /**
     * Bit in the "flag_no_pay_channel" preference that hides the WeChat option.
     */
    private static final int NO_WEIXINPAY_CHANNEL_MASK = 1;
    /**
     * Bit in the same preference that hides the Alipay option.
     */
    private static final int NO_ALIPAY_CHANNEL_MASK = 2;
    /**
     * 主线程中的handler，已经初始化，不用每次跳转都判空。
     */
    private Handler mMainHandler = new Handler();
    /**
     * Created and attached in findViews, so it exists only when the activity shows its own layout.
     */
    private WalletRechargePresenter mPresenter;
    private WechatPayPlugin weChatPlugin;
    private CommonTitleView mCommonTitleView;
    private WalletRechargeView mRechargeView;
    private EditText mMoneyNum;
    private RadioButton mWXPay;
    private RadioButton mZFBPay;
    private Button mInstantPaymentBt;
    private RechargeSuccessView mRechargeSuccessView;
    private TextView mPayTypeTv;
    private TextView mPayAccountTv;
    private TextView mPayMoneyTv;
    private Button mRechargeSuccessBt;
    /**
     * Refreshed from CpaOwnedSdk each time bindMobileDialog runs.
     */
    private PluginCPAUserInfo mPluginCPAUserInfo;

    private boolean isPay;
    private OrderBean order; //充值 订单信息
    /**
     * Set by the radio clicks and again inside wxPay and aliPay. pay chooses the channel from the
     * WeChat radio's checked state, not from this value.
     */
    public int sdkType = 2; //1 微信，2支付宝

    /**
     * Static, so a dialog built here outlives a single instance until onDestroy clears it.
     * bindMobileDialog reuses it while it is not showing.
     */
    private static DYCommonDialog mBindMobileDialog;      //绑定手机号提示对话框
    private SDKAppEngine mSDKAppEngine;
    /**
     * Only assigned through setOnPayCallBack; onPayFailed reports to it when it is non-null.
     */
    private static DYOnlinePayResultListener sPayCallBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Picks the page mode once per creation, from the launching intent.
        controlPageShow();
    }

    private void controlPageShow() {
        if (mSDKAppEngine == null) {
            mSDKAppEngine = new SDKAppEngine();
        }
        // When this returns true the SDK engine owns the screen. findViews, initUI and initData
        // never run, so the views, presenter and WeChat plugin stay null.
        if (mSDKAppEngine.setSDKArgumentsFlipper(getIntent())) {
            EViewFlipper eViewFlipper = new EViewFlipper(this);
            AppEngine.getInstance().init(this, mMainHandler, eViewFlipper);
            // 根据传的值切换页面
            mSDKAppEngine.lookAtArgumentsSDK(getIntent());
            // The flipper's back action closes the activity.
            setListener();
        } else {
            setContentView(ResourceIds.Layout2.mimeno_cpa_recharge_layout);
            findViews();
            initUI();
            setEvent();

            // Must follow findViews, because it passes mMoneyNum to the keyboard helper.
            initData();
        }
    }

    private void initJfPay() {
        // The activity is passed twice: as the context and as the Callback that receives
        // onSuccess, onFail and onCancel.
        JFPaySdk.getInstance().jfPayInit(this, this);
    }

    private void setListener() {
        AppEngine.getInstance().getMainFlipper().setBackListener(
                new OnCancelProcessCallBack() {
                    @Override
                    public void onCancelClick() {
                        finish();
                    }
                }
        );
    }

    private void findViews() {
        // The presenter reports back through the IWalletRecharge methods: showSuccess, showFailure
        // and orderSuccess.
        mPresenter = new WalletRechargePresenter(this);
        mPresenter.attach(this);
        mCommonTitleView = (CommonTitleView)findViewById(ResourceIds.Id.recharge_title);
        mRechargeView = (WalletRechargeView)findViewById(ResourceIds.Id.wallet_recharge_view);
        mMoneyNum = (EditText)mRechargeView.findViewById(ResourceIds.Id.money_num_et);
        mWXPay = (RadioButton)mRechargeView.findViewById(ResourceIds.Id.mimeno_game_wx_pay_zhifuji_rb);
        mZFBPay = (RadioButton)mRechargeView.findViewById(ResourceIds.Id.mimeno_game_ali_pay_zhifuji_rb);
        mRechargeSuccessView = (RechargeSuccessView)findViewById(ResourceIds.Id.recharge_success_view);
        mPayTypeTv = (TextView)mRechargeSuccessView.findViewById(ResourceIds.Id.pay_type_tv);
        mPayAccountTv = (TextView)mRechargeSuccessView.findViewById(ResourceIds.Id.pay_account_tv);
        mPayMoneyTv = (TextView)mRechargeSuccessView.findViewById(ResourceIds.Id.pay_money_tv);
        mInstantPaymentBt = (Button)findViewById(ResourceIds.Id.instant_payment_bt);
        mRechargeSuccessBt = (Button)findViewById(ResourceIds.Id.recharge_success_bt);
        // Starts in form mode: the input view and pay button are shown, while the receipt view and
        // its close button stay hidden until rechargeSuccess swaps them.
        mRechargeView.setVisibility(View.VISIBLE);
        mInstantPaymentBt.setVisibility(View.VISIBLE);
        mRechargeSuccessView.setVisibility(View.GONE);
        mRechargeSuccessBt.setVisibility(View.GONE);
        // Alipay is checked by default, which matches sdkType starting at 2.
        mZFBPay.setChecked(true);
        mWXPay.setOnClickListener(this);
        mZFBPay.setOnClickListener(this);
        mInstantPaymentBt.setOnClickListener(this);
        mRechargeSuccessBt.setOnClickListener(this);
    }

    private static void setOnPayCallBack(DYOnlinePayResultListener callBack) {
        sPayCallBack = callBack;
    }

    private void setEvent() {
        mCommonTitleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }
        });

        // Deleting from the Editable inside afterTextChanged fires this watcher again. Each pass
        // checks the edited text once more, so every rule below is applied until the text passes
        // them all.
        mMoneyNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s == null) return;

                if (!TextUtils.isEmpty(s.toString())) {
                    String inputStr = s.toString();
                    // A lone "." becomes "0." with the cursor at the end. setText re-enters the
                    // watcher, and this pass continues with "0.".
                    if (inputStr.equals(".")) {
                        mMoneyNum.setText("0.");
                        mMoneyNum.setSelection(mMoneyNum.getText().length());
                        inputStr = "0.";
                    }
                    // The cursor position, used to remove the character just typed.
                    int index = mMoneyNum.getSelectionStart();
                    int inputLength = inputStr.indexOf(".");
                    // A zero value, such as "0.000", with more than two decimals loses the
                    // character before the cursor. Worked example: "0.000" has its dot at 1 and 5
                    // - 1 - 1 = 3 decimals, so the last typed 0 is removed.
                    if (((inputStr.equals("0.")) || (Float.valueOf(inputStr) == 0)) && (inputStr.length() - inputLength - 1 > 2)) {
                        if (index != 0) {
                            s.delete(index - 1, index);
                        }
                        return;
                    }
                    // With no dot the whole number may have at most six digits; typing a seventh,
                    // as in "1234567", removes it again.
                    if ((inputLength < 0)) {
                        if (inputStr.length() > 6) {
                            s.delete(index - 1, index);
                        }
                    }

                    // A dot placed after more than six integer digits makes this pass remove the
                    // character before the cursor.
                    if (inputLength > 6) {
                        s.delete(index - 1, index);
                    }

                    // More than two decimals cuts the third one. Worked example: "12.345" has its
                    // dot at 2, so the character at 5, the 5, is deleted, giving "12.34".
                    if ((inputLength > 0) && (inputStr.length() - inputLength - 1 > 2)) {
                        s.delete(inputLength + 3, inputLength + 4);
                    }

                    // inputStr still holds the text from before any delete in this pass, so the
                    // bounds are checked against that value.
                    double d = Double.parseDouble(inputStr);
                    // Values under one cent are cleared only once the text is longer than three
                    // characters. "0.0" survives, but "0.00" is wiped with a "please enter a
                    // correct amount" toast.
                    if ((inputStr.length() > 3) && (d < 0.01D)) {
                        ToastUtil.getInstance().showShort("请输入正确的金额");
                        mMoneyNum.setText("");
                    } else if (d > 50000.0D) {
                        ToastUtil.getInstance().showShort("单笔充值最高额度为5万元");
                        mMoneyNum.setText("");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mInstantPaymentBt) {
            String moneyNum = mMoneyNum.getText().toString();
            // Only empty text and a bare "0" are rejected here. Anything else is parsed with
            // Double.valueOf and passed to the presenter, labelled for the checked channel.
            if (!TextUtils.isEmpty(moneyNum) && !moneyNum.equals("0")) {
                if (mWXPay.isChecked()) {
                    mPresenter.getSmallChangeOrder("微信充值", "微信充值", Double.valueOf(moneyNum), 2);
                } else {
                    mPresenter.getSmallChangeOrder("支付宝充值", "支付宝充值", Double.valueOf(moneyNum), 2);
                }
            } else {
                ToastUtil.getInstance().showShort("请输入金额");
            }
        } else if (v == mWXPay) {
            // The two radios are checked by hand so that exactly one stays selected.
            sdkType = 1;
            mWXPay.setChecked(true);
            mZFBPay.setChecked(false);
        } else if (v == mZFBPay) {
            sdkType = 2;
            mWXPay.setChecked(false);
            mZFBPay.setChecked(true);
        } else if (v == mRechargeSuccessBt) {
            finish();
        }
    }

    private void initUI() {
        mCommonTitleView.setCenterTitle("钱包充值");
        mCommonTitleView.setTitleReturnVisibility(true);

        // The preference defaults to 0, so both channels are shown. Worked example: a value of 3
        // has both mask bits set and hides both buttons; a value of 2 hides only Alipay.
        int payCheckStrSR = CommonPrefs.getInstance().getOrDefault("flag_no_pay_channel", 0);
        boolean isWxPayAvailable = ((payCheckStrSR & NO_WEIXINPAY_CHANNEL_MASK) == NO_WEIXINPAY_CHANNEL_MASK) ? false : true;
        boolean isAliPayAvailable = ((payCheckStrSR & NO_ALIPAY_CHANNEL_MASK) == NO_ALIPAY_CHANNEL_MASK) ? false : true;

        mWXPay.setVisibility(isWxPayAvailable ? View.VISIBLE : View.GONE);
        mZFBPay.setVisibility(isAliPayAvailable ? View.VISIBLE : View.GONE);

        //初始化 金服支付 SDK 数据
        initJfPay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mMoneyNum is null in the SDK-engine mode, so the keyboard is only raised for the
        // activity's own form.
        if (mMoneyNum != null) {
            showSoftInputFromWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static dialog so a later instance builds a fresh one for its own context.
        mBindMobileDialog = null;
        BitmapUtils.runGarbageCollection();
        try {
            // The WeChat plugin exists only when initData ran. Any error it raises while shutting
            // down is printed and ignored.
            if (weChatPlugin != null) {
                weChatPlugin.onActivityDestroy();//activity destroy
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出软键盘
     */
    public void showSoftInputFromWindow() {
        // The field is made focusable and focused first, so that SHOW_FORCED has a target view.
        mMoneyNum.setFocusable(true);
        mMoneyNum.setFocusableInTouchMode(true);
        mMoneyNum.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mMoneyNum, InputMethodManager.SHOW_FORCED);//强制显示键盘
        }
    }

    private void initData() {
        // Keeps the plugin so onDestroy and getWeChatPlugin can reach it.
        weChatPlugin = WechatPayPlugin.getInstance().init(this);
        DensityUtil.showSoftInput(this, mMoneyNum);
    }

    @Override
    public void showSuccess(String data) {
    }

    @Override
    public void showFailure(int failureFrom, String name) {
        // The message from the presenter is shown as is; failureFrom is ignored.
        ToastUtil.getInstance().showLong(name);
    }

    @Override
    public void orderSuccess(OrderSC res) {
        // The order has to be stored before pay runs, because wxPay, aliPay and rechargeSuccess
        // all read its fields.
        order = res.Data;
        Log.d("wallet_recharge", "dats==" + JsonHelper.getInstance().toJson(res));
        bindMobileDialog();
    }

    /**
     * Decides whether to pay at once or first suggest binding a phone. Missing user info or a
     * valid bound mobile pays immediately; otherwise a dialog offers to bind now or to continue
     * paying. Any exception is printed and stops the flow without paying.
     */
    private void bindMobileDialog() {
        try {
            mPluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();

            //用户信息不存在
            if (mPluginCPAUserInfo == null) {
                pay();
                return;
            }

            //已绑定与绑定手机号，直接支付
            if (!TextUtils.isEmpty(mPluginCPAUserInfo.mobile)
                    && MobileValidator.isValidMobile(mPluginCPAUserInfo.mobile)) {
                pay();
                return;
            }
            if (mBindMobileDialog == null) {
                mBindMobileDialog = new DYCommonDialog(this);
            }
            if (mBindMobileDialog != null && !mBindMobileDialog.isShowing()) {
                mBindMobileDialog.setTitle(getString(ResourceIds.StringIds.mimeno_cpa_warm_prompt));
                mBindMobileDialog.setMessage(getString(ResourceIds.StringIds.mimeno_cpa_safe_mobile_mobile));
                mBindMobileDialog.setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                mBindMobileDialog.setMessageMargin(22, 15);
                mBindMobileDialog.setBtnConfirm(getString(ResourceIds.StringIds.mimeno_cpa_btn_right_now_bind));
                mBindMobileDialog.setBtnCancel(getString(ResourceIds.StringIds.mimeno_cpa_btn_continue_pay));
                mBindMobileDialog.setBtnCancelBackground(ResourceIds.DrawableIds.mimeno_cpa_btn_click_green_selector);
                mBindMobileDialog.setOnDialogProcessCallback(new OnDialogProcessCallback() {
                    @Override
                    public void onConfirmClick(Object... args) {
                        // Binding opens DYControlMethodActivity with "preventCallback" set, and
                        // the dialog does not pay on this path.
                        Intent intent = new Intent(MyWalletRechargeActivity.this, DYControlMethodActivity.class);
                        intent.putExtra("preventCallback", true);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelClick() {
                        // The cancel button is labelled continue pay, so it goes straight on to
                        // payment.
                        pay();
                    }
                });
                mBindMobileDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pay() {
        // With no network a toast is shown and the order is kept, so a later orderSuccess can
        // start over.
        if (!NetworkUtil.isNetworkAvailable(MyWalletRechargeActivity.this)) {
            IconToast.show(MyWalletRechargeActivity.this, getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), Toast.LENGTH_SHORT);
            return;
        }
        if (mWXPay.isChecked()) {
            wxPay();
        } else {
            aliPay();
        }
    }

    /**
     * 微信支付
     */
    private void wxPay() {
        sdkType = 1;
        // The empty success branch means the receipt on this path can only come from
        // onIpaynowTransResult, the other caller of rechargeSuccess in this class.
        WxPayResult.getInstance().payWxOrder(MyWalletRechargeActivity.this, order.orderNo, order.extend, order.notifyUrl, 2, sdkType, order.goodsName, order.money, order.goodsDesc, new IDYPayCallBack() {
            @Override
            public void onSuccess(String code) {
            }

            @Override
            public void onCancel(Throwable cause, int code, String message, boolean isNetworkError) {
                ToastUtil.getInstance().showShort(message);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        sdkType = 2;
        // Only this channel switches to the receipt straight from its success callback. A cancel
        // just shows the returned message and leaves the form as it is.
        AliPayResult.getInstance().payAliOrder(MyWalletRechargeActivity.this, order.orderNo, order.extend, order.notifyUrl, 1, sdkType, order.goodsName, order.money, order.goodsDesc, new IDYPayCallBack() {
            @Override
            public void onSuccess(String code) {
                rechargeSuccess();
            }

            @Override
            public void onCancel(Throwable cause, int code, String message, boolean isNetworkError) {
                ToastUtil.getInstance().showShort(message);
            }
        });
    }

    /**
     * 充值成功
     */
    private void rechargeSuccess() {
        // Swaps form mode for receipt mode, the reverse of the visibility set in findViews.
        mRechargeView.setVisibility(View.GONE);
        mInstantPaymentBt.setVisibility(View.GONE);
        mRechargeSuccessView.setVisibility(View.VISIBLE);
        mRechargeSuccessBt.setVisibility(View.VISIBLE);
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (mWXPay.isChecked()) {
            mPayTypeTv.setText("微信");
        } else {
            mPayTypeTv.setText("支付宝");
        }
        // The account shows the bound mobile, or userCard when the mobile is empty.
        mPayAccountTv.setText(TextUtils.isEmpty(userInfo.mobile) ? userInfo.userCard : userInfo.mobile);
        mPayMoneyTv.setText(order.money + "元");
        // Tells the listeners registered with ListenerRegistry that the top-up finished.
        ListenerRegistry.getInstance().notifyDone();
    }

    /**
     * Reports a failure message to the static pay listener, if one was set.
     */
    public void onPayFailed(String resultData) {
        if (sPayCallBack != null) {
            sPayCallBack.onFailed(resultData);
        }
    }

    /**
     * Callbacks from the JFPaySdk initialised in initJfPay. Success does nothing, while failure
     * and cancel are only logged.
     */
    @Override
    public void onSuccess(Bundle data) {

    }

    @Override
    public void onFail(int errorCode, String msg) {
        DyLog.logDebug(TAG, "金服支付集SDK:(onFail)" + msg);
    }

    @Override
    public void onCancel() {
        DyLog.logDebug(TAG, "金服支付集SDK初始化成功");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on afterwards, so a tap
        // still reaches its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lands outside its
     * window bounds. The inequalities are strict, so a touch exactly on an edge counts as outside.
     * Worked example: a field at (40, 200) that is 300 by 60 spans x 40 to 340 and y 200 to 260; a
     * touch at (100, 230) keeps the keyboard, while one at (100, 300) hides it.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onIpaynowTransResult(ResponseParams result) {
        //处理支付结果
        if (result == null) {
            return;
        }
        String respCode = result.respCode;
        String respMsg = result.respMsg;
        String errorCode = result.errorCode;

        StringBuilder error = new StringBuilder();

        StatisticsLogger.log(TAG, "respCode:" + respCode + ",errorCode:" + errorCode + ",errorMsg:" + respMsg);

        // Code "00" shows the receipt and returns before the failure handling. "02" reports a
        // cancel, "01" reports a failure, passing the server text through only for errorCode
        // "PE007", and "03" or any other code gets the generic retry message.
        if (respCode.equals("00")) {//支付成功!
            rechargeSuccess();
            return;
        } else if (respCode.equals("02")) {
            StatisticsLogger.log("magic", "交易状态:取消");
            error.append("订单取消成功");
        } else if (respCode.equals("01")) {
            StatisticsLogger.log("magic", "交易状态:失败,错误码:" + errorCode + "原因:" + respMsg);
            if (TextUtils.equals(errorCode, "PE007")) {
                error.append(respMsg);
            } else {
                error.append("支付失败，请重新尝试");
            }
        } else if (respCode.equals("03")) { //订单状态未知
            StatisticsLogger.log("magic", "交易状态:未知" + "\n原因:" + respMsg);
            error.append("支付失败，请重新尝试");
        } else {
            StatisticsLogger.log("magic", "respCode=" + respCode + "\n" + "respMsg=" + respMsg);
            error.append("支付失败，请重新尝试");
        }
        // Every non-success code reaches both the static pay listener and a toast with the same
        // text.
        onPayFailed(error.toString());
        IconToast.show(MyWalletRechargeActivity.this, error.toString(), Toast.LENGTH_SHORT);
    }

    private void hideSoftInput(IBinder token) {
        // A null token, as when nothing had focus, leaves the keyboard as it is.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) MyWalletRechargeActivity.this.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // With no flags the keyboard is hidden even when it was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(token, 0);
            }
        }
    }

    /**
     * Shows the message, clears isPay and closes the activity.
     */
    public void showWxPayFailed(String e) {
        IconToast.show(MyWalletRechargeActivity.this, e.toString(), Toast.LENGTH_SHORT);
        isPay = false;
        finish();
    }

    public WechatPayPlugin getWeChatPlugin() {
        // Null until initData has run, which happens only in the own-layout mode.
        return weChatPlugin;
    }
}
