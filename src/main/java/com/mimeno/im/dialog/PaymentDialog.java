/*
 * An abstract payment dialog: it shows the amount, loads the available pay methods, preselects one
 * and, on confirm, either pays from a balance or creates an order and pays online. initView picks
 * a loader from payParams.fromType. Each loader builds payTypes and then calls
 * selectDefaultPayType, which binds the listeners and calls selectPayMethod, so confirm does
 * nothing until a load succeeds. selectPayMethod and payOnline write sourceType, payType,
 * payAssets and orderNo into the shared payParams, which the subclass's onPayConfirmed then works
 * with. PaymentMethodDialog receives the same payTypes list and payParams and calls back into
 * selectPayMethod.
 */
package com.mimeno.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.cash.CashService;
import com.mimeno.cash.entity.UserBalanceBean;
import com.mimeno.cash.entity.UserCashInfoDataSC;
import com.mimeno.common.dialog.AnchorDialog;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.pay.ali.DYPaySDK;
import com.mimeno.cpa.pay.listener.DYOnlinePayResultListener;
import com.mimeno.http.request.callback.base.HttpCallback;
import com.mimeno.im.entity.OrderBean;
import com.mimeno.im.entity.OrderSC;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.entity.PayTypeBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：支付对话框
 */
public abstract class PaymentDialog extends Dialog {
    /**
     * Shared with the subclass and PaymentMethodDialog and changed in place by the loaders,
     * selectPayMethod and payOnline; money must parse as a number, because it is compared as a
     * double.
     */
    protected PayParamsBean payParams;
    /**
     * Two fixed decimals, for example a balance of 12.5 is shown as "12.50".
     */
    private DecimalFormat moneyFormat;
    /**
     * Set only by selectPayMethod for methods other than "3001"; selecting "3001" leaves the
     * previous value in place.
     */
    private boolean hasEnoughBalance;
    /**
     * Built by the loaders and passed as the same list instance to PaymentMethodDialog.
     */
    private List<PayTypeBean.PayTypeData.PayData> payTypes;

    private ImageView payMethodIcon;
    private TextView payMethodName;
    private TextView payMethodHint;

    /**
     * Disabled when a payment starts; the order-failure and online-pay paths re-enable it, while
     * onPayConfirmed is called with it still disabled.
     */
    protected Button confirmButton;

    private TextView subtitleView; // dialog header subtitle
    /**
     * Created on the first knowledge-coin shortfall and reused on later taps.
     */
    private AnchorDialog insufficientFundsDialog;

    /**
     * initView starts a network load right away, so payParams must be complete before
     * construction.
     */
    public PaymentDialog(
            @NonNull Context context, PayParamsBean payParams) {
        super(context, ResourceIds.Style.mimeno_CustomDialog);
        moneyFormat = new DecimalFormat("0.00");
        hasEnoughBalance = false;
        this.payParams = payParams;
        initView();
    }

    private void initView() {
        setContentView(ResourceIds.Layout2.mimeno_im_payment_dialog);
        setCanceledOnTouchOutside(false);

        findViewById(ResourceIds.Id.dev_iclap_rl_red_envelope_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView moneyView = findViewById(ResourceIds.Id.dev_iclap_tv_red_envelope_dialog_payment_money);
        // fromType 3 shows the amount in the coin format; every other fromType uses the cash
        // format.
        if(payParams.fromType == 3){
            moneyView.setText(getContext().getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_coin_format, payParams.money));
        }else{
            moneyView.setText(getContext().getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_format, payParams.money));
        }

        payMethodIcon = findViewById(ResourceIds.Id.dev_iclap_iv_red_envelope_dialog_payment_method);
        payMethodName = findViewById(ResourceIds.Id.dev_iclap_tv_red_envelope_dialog_payment_method);
        payMethodHint = findViewById(ResourceIds.Id.dev_iclap_tv_red_envelope_dialog_payment_method_hit);

        confirmButton = findViewById(ResourceIds.Id.dev_iclap_btn_red_envelope_dialog_payment_confirm);
        subtitleView = (TextView) findViewById(ResourceIds.Id.tv_subtitle);


        // fromType 1 loads red cash and then chains into the cash loader, 2 loads a
        // server-provided method list, 3 loads balance type "3", and anything else loads cash
        // alone.
        if (payParams.fromType == 1) {
            loadRedCashPayTypes();
        } else if (payParams.fromType == 2) {
            loadGuessPayTypes();
        } else if (payParams.fromType == 3){
            subtitleView.setText("支付知识币");
            loadBalancePayType("3");
        } else {
            loadCashPayTypes();
        }
    }

    /**
     * Called from selectDefaultPayType after each successful load; it makes the method row visible
     * and opens the picker over the current payTypes.
     */
    private void bindListeners() {
        View layout = findViewById(ResourceIds.Id.dev_iclap_rl_red_envelope_dialog_payment_method);
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PaymentMethodDialog(getContext(), PaymentDialog.this, payTypes, payParams).show();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the sourceType that selectPayMethod or payOnline last set. "3"
                // creates an order, "8" checks the coin balance and prompts when it is short, and
                // any other value needs hasEnoughBalance or shows a toast. A null sourceType does
                // nothing.
                if (payParams.sourceType != null) {
                    if (payParams.sourceType.equals("3")) { // 三方
                        confirmButton.setClickable(false);
                        requestOrder();
                    }else if(String.valueOf(8).equals(payParams.sourceType)){     // 知识币
                        // In the shortfall prompt, result 0 just closes the prompt, while result 1
                        // opens the knowledge-coin web page and closes this payment dialog.
                        if (!hasEnoughBalance) {
                            if (insufficientFundsDialog == null) {
                                insufficientFundsDialog = new AnchorDialog(getContext());
                                insufficientFundsDialog.setContent("您的知识币数量不足，可通过提升活跃度来获得更多知识币");
                                insufficientFundsDialog.setListener(new AnchorDialog.AnchorDialogListener() {
                                    @Override
                                    public void onResult(int which) {
                                        if(which == 0) {
                                            if(insufficientFundsDialog != null) {
                                                insufficientFundsDialog.dismiss();
                                            }
                                            return;
                                        }
                                        if(which == 1){
                                            PageRouter.openTransparentWebviewWithHeader(PaymentDialog.this.getContext(),RedEnvelopeUrls.getKnowledgeCoinUrl(),0,null);
                                            PaymentDialog.this.dismiss();
                                            return;
                                        }
                                    }
                                });
                            }
                            // Skips show() when the prompt is already on screen.
                            if(insufficientFundsDialog != null && !insufficientFundsDialog.isShowing()){
                                insufficientFundsDialog.show();
                            }
                        }else{
                            confirmButton.setClickable(false);
                            onPayConfirmed();
                        }
                    } else {
                        if (hasEnoughBalance) {
                            confirmButton.setClickable(false);
                            onPayConfirmed();
                        } else {
                            ToastUtil.getInstance().showToast(ResourceIds.StringRes.mimeno_common_dialog_payment_not_sufficient_funds);
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks the starting method. An item flagged isDefault is remembered (the last flagged one
     * wins). The first "3001" item is kept as a fallback, and the first other item whose money
     * covers the amount replaces that fallback. The default wins only if it covers the amount;
     * otherwise the sufficient item or fallback is used, then the default, then the first item.
     * Example for amount "10" with [1001 money 5, 3001] and no default: 1001 falls short, so 3001
     * is chosen.
     */
    private void selectDefaultPayType() {
        bindListeners();
        PayTypeBean.PayTypeData.PayData defaultPayMethod = null;
        PayTypeBean.PayTypeData.PayData sufficientPayMethod = null;

        boolean hasSufficient = false;
        for (PayTypeBean.PayTypeData.PayData payMethod : payTypes) {
            if (payMethod.isDefault == 1) {
                defaultPayMethod = payMethod;
                continue;
            }
            if ("3001".equals(payMethod.type)) {
                if (sufficientPayMethod == null) {
                    sufficientPayMethod = payMethod;
                }
                continue;
            }
            if (payMethod.money >= Double.parseDouble(payParams.money)) {
                if (!hasSufficient) {
                    hasSufficient = true;
                    sufficientPayMethod = payMethod;
                }
            }
        }
        if (defaultPayMethod != null && defaultPayMethod.money >= Double.parseDouble(payParams.money)) {
            selectPayMethod(defaultPayMethod);
        } else if (sufficientPayMethod != null) {
            selectPayMethod(sufficientPayMethod);
        } else if (defaultPayMethod != null) {
            selectPayMethod(defaultPayMethod);
        } else {
            selectPayMethod(payTypes.get(0));
        }
    }

    /**
     * Takes the scene key, pay token and method list from the server response; the list replaces
     * payTypes. A null body leaves the dialog without listeners, and a failure closes it.
     */
    private void loadGuessPayTypes() {
        CashService.getPayTypes("ASSC_SPECIAL_GUESS", new HttpCallback<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean data) {
                if (data != null && data.Data != null) {
                    PayTypeBean.PayTypeData payTypeData = data.Data;
                    payParams.payScene = payTypeData.sceneKey;
                    payParams.payToken = payTypeData.payToken;
                    payTypes = payTypeData.pays;
                    selectDefaultPayType();
                }
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean netWorkState) {
                ToastUtil.getInstance().showToast(msg);
                dismiss();
            }
        });
    }

    /**
     * Appends to any existing list, a wallet entry "1001" holding userRechargeCash and an online
     * entry "3001" with no money set. After loadRedCashPayTypes the list is therefore [2001, 1001,
     * 3001].
     */
    private void loadCashPayTypes() {
        CashService.getUserCash(new HttpCallback<UserCashInfoDataSC>() {
            @Override
            public void onSuccess(UserCashInfoDataSC data) {
                if (data != null && data.Data != null) {
                    if (payTypes == null) {
                        payTypes = new ArrayList<>();
                    }
                    PayTypeBean.PayTypeData.PayData walletPayMethod = new PayTypeBean.PayTypeData.PayData();
                    walletPayMethod.money = data.Data.userRechargeCash;
                    walletPayMethod.type = "1001";
                    payTypes.add(walletPayMethod);
                    PayTypeBean.PayTypeData.PayData onlinePayMethod = new PayTypeBean.PayTypeData.PayData();
                    onlinePayMethod.type = "3001";
                    payTypes.add(onlinePayMethod);
                    selectDefaultPayType();
                }
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean netWorkState) {
                ToastUtil.getInstance().showToast(msg);
                dismiss();
            }
        });
    }

    /**
     * Adds a "2001" entry holding userCash, then chains into loadCashPayTypes; a failure at either
     * step closes the dialog.
     */
    private void loadRedCashPayTypes() {
        HttpClientCommon.getUserRedCash(new HttpCallback<UserCashInfoDataSC>() {
            @Override
            public void onSuccess(UserCashInfoDataSC data) {
                if (data != null && data.Data != null) {
                    double userCash = data.Data.userCash;
                    if (payTypes == null) {
                        payTypes = new ArrayList<>();
                    }
                    PayTypeBean.PayTypeData.PayData redCashPayMethod = new PayTypeBean.PayTypeData.PayData();
                    redCashPayMethod.money = userCash;
                    redCashPayMethod.type = "2001";
                    payTypes.add(redCashPayMethod);
                    loadCashPayTypes();
                }
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean netWorkState) {
                ToastUtil.getInstance().showToast(msg);
                dismiss();
            }

        });
    }

    /**
     * Adds one entry; its type "1003" and money are set only when the stock number is non-empty,
     * otherwise the entry keeps its default fields.
     */
    private void loadBalancePayType(String cashType){
        CashService.getUserBalance(cashType, new HttpCallback<UserBalanceBean>() {
            @Override
            public void onSuccess(UserBalanceBean data) {
                if (data != null && data.getData() != null) {
                    if (payTypes == null) {
                        payTypes = new ArrayList<>();
                    }
                    PayTypeBean.PayTypeData.PayData balancePayMethod = new PayTypeBean.PayTypeData.PayData();
                    // The stock number is parsed as a float, so it must be numeric when present.
                    if (!TextUtils.isEmpty(data.getData().getStockNumber())) {
                        balancePayMethod.money = Float.parseFloat(data.getData().getStockNumber());
                        balancePayMethod.type = "1003";
                    }
                    payTypes.add(balancePayMethod);
                    selectDefaultPayType();
                }
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean netWorkState) {
                ToastUtil.getInstance().showToast(msg);
                dismiss();
            }

        });
    }

    /**
     * Reached only from the confirm "3" branch with the button disabled; a failure re-enables it,
     * and success hands the order to payOnline.
     */
    private void requestOrder() {
        CashService.createOrder(payParams, new HttpCallback<OrderSC>() {
            @Override
            public void onSuccess(OrderSC data) {
                payOnline(data.Data);
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean netWorkState) {
                ToastUtil.getInstance().showToast(msg);
                confirmButton.setClickable(true);
            }
        });
    }

    private void payOnline(final OrderBean order) {
        // The order exists now; leaving the pay page unpaid tells no listener, so confirm is
        // usable again while the pay page is open.
        confirmButton.setClickable(true);
        // The order's number, extend data, notify URL, goods name, money and description are
        // passed unchanged to the pay SDK.
        DYPaySDK.payOrder(getContext(), order.orderNo, order.extend, order.notifyUrl, order.goodsName, order.money, order.goodsDesc, new DYOnlinePayResultListener() {
            @Override
            public void onSuccess(String tradeNo) {
                // The first character of tradeNo sets sourceType: "1" gives "4", and any other
                // character leaves "3". For example, "1…" gives "4" and "2…" gives "3".
                String prefix = tradeNo.substring(0, 1);
                String sourceType = "3";
                if(prefix.equals("1")){
                    sourceType = "4";
                }else if(prefix.equals("2")){
                    sourceType = "3";
                }
                // sourceType and the order number are stored in payParams before onPayConfirmed
                // runs, with confirm disabled again.
                payParams.sourceType = sourceType;
                payParams.orderNo = order.orderNo;
                confirmButton.setClickable(false);
                onPayConfirmed();
            }

            @Override
            public void onFailed(String msg) {
                // Clears the order number and lets the user try again.
                payParams.orderNo = null;
                ToastUtil.getInstance().showToast(msg);
                confirmButton.setClickable(true);
            }
        });
    }

    /**
     * Public so PaymentMethodDialog can apply the user's choice. payType and payAssets are always
     * reset first, with payAssets defaulting to the plain amount.
     */
    public void selectPayMethod(PayTypeBean.PayTypeData.PayData payMethod) {
        payParams.payType = payMethod.type;
        payParams.payAssets = payParams.money;
        // Online payment skips the balance check and hides the hint.
        if("3001".equals(payMethod.type)) {
            payParams.sourceType = "3"; // 线上支付
            payMethodIcon.setImageResource(ResourceIds.DrawableRes.mimeno_im_payment_ic_gold);
            payMethodName.setText(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_recharge);
            payMethodName.setTextColor(Color.parseColor("#333333"));
            payMethodHint.setVisibility(View.GONE);
        } else {
            // The balance is compared with payParams.money parsed as a double; an equal balance
            // counts as enough.
            hasEnoughBalance = payMethod.money >= Double.parseDouble(payParams.money);
            if("1001".equals(payMethod.type)) {
                payParams.sourceType = "2";
                payMethodIcon.setImageResource(ResourceIds.DrawableRes.mimeno_im_payment_ic_wallet);
                if (hasEnoughBalance) {
                    payMethodName.setText(getContext().getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_format, moneyFormat.format(payMethod.money)));
                } else {
                    payMethodName.setText(getContext().getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_nsf_format, moneyFormat.format(payMethod.money)));
                }
                payMethodHint.setText(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_hit);
            } else if("2001".equals(payMethod.type)) {
                payParams.sourceType = "5";
                payMethodIcon.setImageResource(ResourceIds.DrawableRes.mimeno_im_payment_ic_red_cash);
                if (hasEnoughBalance) {
                    payMethodName.setText(getContext().getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_format, moneyFormat.format(payMethod.money)));
                } else {
                    payMethodName.setText(getContext().getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_nsf_format, moneyFormat.format(payMethod.money)));
                }
                payMethodHint.setText(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_red_cash_hit);
            } else if("2002".equals(payMethod.type)) {
                payParams.sourceType = "1";
                // Pays in diamonds at ten per unit of money, truncated, for example "1.25" gives
                // 12.5 and then "12".
                payParams.payAssets = String.valueOf((int)(Float.parseFloat(payParams.money) * 10));
                payMethodIcon.setImageResource(ResourceIds.DrawableRes.mimeno_im_diamond_icon);
                if (hasEnoughBalance) {
                    payMethodName.setText(getContext().getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_diamond_format, payMethod.assets, moneyFormat.format(payMethod.money)));
                } else {
                    payMethodName.setText(getContext().getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_diamond_nsf_format, payMethod.assets, moneyFormat.format(payMethod.money)));
                }
                payMethodHint.setText(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_diamond_hit);
            }else if("1003".equals(payMethod.type)){
                // Sets sourceType "8" to match the confirm branch for knowledge coins, converts
                // the amount at ten per unit like "2002" does, and shows the bare balance with no
                // shortfall format.
                payParams.sourceType = String.valueOf(8);
                payParams.payAssets = String.valueOf((int)(Float.parseFloat(payParams.money) * 10));
                payMethodIcon.setImageResource(ResourceIds.DrawableRes.mimeno_common_knowledge_currency);
                payMethodName.setText(moneyFormat.format(payMethod.money));
                payMethodHint.setText("知识币钱包");
            }
            // Text turns grey when the balance is short; the wallet, red-cash and diamond rows
            // also switch to their shortfall string format.
            if (hasEnoughBalance) {
                payMethodName.setTextColor(Color.parseColor("#333333"));
                payMethodHint.setTextColor(Color.parseColor("#333333"));
            } else {
                payMethodName.setTextColor(Color.parseColor("#999999"));
                payMethodHint.setTextColor(Color.parseColor("#999999"));
            }
            payMethodHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after a balance payment is confirmed or an online payment succeeds, with
     * confirmButton disabled and payParams holding the chosen sourceType, payType, payAssets and,
     * for online payments, orderNo.
     */
    protected abstract void onPayConfirmed();

}
