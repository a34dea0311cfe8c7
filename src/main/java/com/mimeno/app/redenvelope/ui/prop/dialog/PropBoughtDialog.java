/*
 * Modal dialog for buying a quantity of one prop with diamonds, backed by a PropDetailPresenter
 * that reports back through the PropDetailView callbacks. A caller invokes showBuyDialog, which
 * resets the quantity, reads the cached user info and asks the presenter for the prop's details;
 * the dialog is only shown once showPropDetail fills in the views. The add and reduce buttons
 * change the quantity and recompute the total. Confirm checks the prop's isBuy flag and the user's
 * balance before asking the presenter to buy. A successful buy flags the prop list for reload,
 * after an award animation when the response lists gift items, while errno 201 opens a dialog that
 * leads to the wallet page.
 */
package com.mimeno.app.redenvelope.ui.prop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.CommonDialogEntity;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.prop.BuyPropSC;
import com.mimeno.app.redenvelope.entity.prop.PropDetailDataEntity;
import com.mimeno.app.redenvelope.myview.RewardDialog;
import com.mimeno.app.redenvelope.ui.prop.activity.PropActivity;
import com.mimeno.app.redenvelope.ui.prop.presenter.PropDetailPresenter;
import com.mimeno.app.redenvelope.ui.prop.view.PropDetailView;
import com.mimeno.app.redenvelope.ui.prop.fragment.PropFragment;
import com.mimeno.app.redenvelope.ui.wallet.activity.WalletPageActivity;
import com.mimeno.app.redenvelope.util.PropRebateFormatter;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.dialog.RedEnvelopeCommonDialog;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PropBoughtDialog extends Dialog implements View.OnClickListener, PropDetailView {
    /**
     * Last details loaded; null until showPropDetail delivers non-null data, and confirm does
     * nothing while it is null.
     */
    private PropDetailDataEntity propDetail;
    private ImageView iconImage;
    private RelativeLayout rebateLayout;
    private TextView rebateText;
    private TextView propNameText;
    private TextView propDescText;
    private TextView reduceButton;
    private TextView addButton;
    private TextView boughtNumberText;
    private TextView boughtPriceText;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView closeButton;
    /**
     * Attached in the constructor and in showBuyDialog, detached whenever the dialog is dismissed.
     */
    private PropDetailPresenter presenter;

    /**
     * Quantity to buy; the reduce button never takes it below 1.
     */
    private int buyCount = 1;
    private Context context;
    private int propId, propType;
    /**
     * unitPrice comes from the prop's buyDiamondPrice; totalPrice is unitPrice times buyCount,
     * recomputed only when add or reduce is pressed.
     */
    private int unitPrice, totalPrice;
    /**
     * Read from UserDataStore on each showBuyDialog; its allPlatformCoin is compared with
     * totalPrice on confirm.
     */
    private UserInfo userInfo;

    public PropBoughtDialog(Context context) {
        super(context, RedEnvelopeRes.StyleRes.prop_dialog);
        this.context = context;
        presenter = new PropDetailPresenter(context);
        presenter.attach(this);
        initDialog();
    }

    private void initDialog() {
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_prop_bought_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Width is 80% of the screen width, truncated to an int: on a 1080-pixel-wide screen the
        // dialog is 864 pixels wide.
        attr.width = (int) (0.8 * ScreenUtil.getInstance(context).getScreenWidth());
        window.setAttributes(attr);
        bindViews();
        // Detaching on every dismiss is why showBuyDialog attaches the presenter again before each
        // use.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                presenter.detach();
            }
        });
    }

    private void bindViews() {
        iconImage = (ImageView) findViewById(RedEnvelopeRes.ViewIds.img_prop);
        rebateLayout = (RelativeLayout) findViewById(RedEnvelopeRes.ViewIds.rl_rebate);
        rebateText = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_rebate);
        propNameText = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_prop_name);
        propDescText = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_prop_desc);
        reduceButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_reduce);
        addButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_add);
        boughtNumberText = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_bought_number);
        boughtPriceText = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_bought_price);
        cancelButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_prop_bought_cancel);
        confirmButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_prop_bought_confrim);
        closeButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_dialog_close);
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == RedEnvelopeRes.ViewIds.txt_reduce) {
            // Decrements only above 1. Example with a unit price of 20: at 3 the count becomes 2
            // and the total 40; at 1 it stays 1 and the total is 20.
            buyCount = (buyCount > 1) ? --buyCount : buyCount;
            // At the minimum the reduce button gets its normal background.
            if(buyCount==1){
                reduceButton.setBackgroundResource(RedEnvelopeRes.DrawableRes.btn_reduce_normal);
            }
            totalPrice = unitPrice * buyCount;
            boughtNumberText.setText(buyCount + "");
            boughtPriceText.setText("共需要" + totalPrice + "钻石");
        } else if (id== RedEnvelopeRes.ViewIds.txt_add) {
            // The check runs before the increment, so the reduce button switches to its selector
            // background only on the step from 1 to 2.
            if(buyCount==1){
                reduceButton.setBackgroundResource(RedEnvelopeRes.DrawableRes.btn_reduce_selector);
            }
            buyCount++;
            totalPrice = unitPrice * buyCount;
            boughtNumberText.setText(buyCount + "");
            boughtPriceText.setText("共需要" + totalPrice + "钻石");
        } else if (id== RedEnvelopeRes.ViewIds.txt_prop_bought_cancel) {
            dismiss();
        } else if (id== RedEnvelopeRes.ViewIds.txt_prop_bought_confrim) {
            if (propDetail != null) {
                if (propDetail.isBuy == 1) {//1 可以购买
                    // Compares the balance with totalPrice as last set in this method or in
                    // showBuyDialog.
                    if(userInfo.allPlatformCoin<totalPrice){
                        ToastUtil.getInstance().showToastMessage("余额不足！");
                    }
                    else {
                        // The result arrives in onBuySuccess or showBuyFailure; the statistics
                        // event with the prop id is logged as soon as the request is sent.
                        presenter.buyProp(buyCount, propId, propType);
                        HashMap<String, String> eventMap = new HashMap<>();
                        eventMap.put("propId", String.valueOf(propId));
                        StatisticsManager.get().onDyEvent(getContext(), "HB_MallBuy", eventMap);
                    }
                } else {
                    ToastUtil.getInstance().showToastMessage("此商品不可购买");
                }
            }
        } else if (id== RedEnvelopeRes.ViewIds.txt_dialog_close) {
            dismiss();
        }
    }

    /**
     * Entry point for each purchase. The dialog can be reused, so every call resets the quantity
     * and reloads the details. The dialog appears only when showPropDetail is called back.
     */
    public void showBuyDialog(int propId, int propType) {
        if (presenter == null) {
            presenter = new PropDetailPresenter(context);
        }
        // Needed again because dismissing the dialog detached the presenter.
        presenter.attach(this);
        buyCount = 1;
        // Cleared with the quantity, so a reused dialog never checks an earlier prop's total;
        // until add or reduce is pressed the server checks the balance (errno 201).
        totalPrice = 0;
        boughtNumberText.setText(buyCount + "");
        userInfo = UserDataStore.getInstance().getUserInfo();
        if (presenter != null) {
            this.propId = propId;
            this.propType = propType;
            LoadingDialogManager.getInstance().show(getContext());
            presenter.loadPropDetail(propId, propType);
        }
    }

    @Override
    public void showSuccess(String sc) {

    }

    @Override
    public void showFailure(int errno, String strMsg) {
        // Only hides the loading indicator; the dialog stays unshown, since only showPropDetail
        // shows it.
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showPropDetail(PropDetailDataEntity data) {
        // Shown even if data is null, in which case fillPropDetail leaves the views and propDetail
        // as they were.
        LoadingDialogManager.getInstance().dismiss();
        fillPropDetail(data);
        this.show();
    }

    @Override
    public void onBuySuccess(BuyPropSC sc) {
        // The dialog closes before any follow-up UI, and the success toast appears on both
        // branches.
        dismiss();
        if (sc != null && sc.Data != null && sc.Data.propGiftPackageAnimation != null && !sc.Data.propGiftPackageAnimation.isEmpty()) {
            List<ReceiveAwardBean> names = new ArrayList<>();
            for (int i = 0; i < sc.Data.propGiftPackageAnimation.size(); i++) {
                // One award entry per gift package item, built from its icon and count with the
                // fixed first argument 5.
                names.add(new ReceiveAwardBean(5, sc.Data.propGiftPackageAnimation.get(i).propGoodsIcon, sc.Data.propGiftPackageAnimation.get(i).propGoodsNum));
            }
            RedEnvelopeDialogs.showAwardDialogWithListener(context, names, new RewardDialog.RewardCallback() {
                @Override
                public void onFinish() {
                    // Here the reload is flagged only after the award dialog finishes;
                    // PropActivity.instance is a static reference that may be null.
                    PropFragment.isReloadPending = true;
                    if (PropActivity.instance != null) {
                        PropActivity.instance.onEmpty();
                    }
                }
            });
        } else {
            // Without gift items the reload is flagged at once.
            PropFragment.isReloadPending = true;
            if (PropActivity.instance != null) {
                PropActivity.instance.onEmpty();
            }
        }
        ToastUtil.getInstance().showToast("购买道具成功");
    }

    @Override
    public void showBuyFailure(int errno, String strMsg) {
        // errno 201 swaps this dialog for one that shows the server's message and whose button
        // carries an intent for WalletPageActivity; other errors only show the message as a toast.
        if (errno == 201) {
            dismiss();
            CommonDialogEntity entity = new CommonDialogEntity();
            entity.dialogTitle = "购买钻石";
            entity.dialogButtonText = "去购买";
            entity.dialogContent = strMsg;
            entity.intent = new Intent(getContext(), WalletPageActivity.class);
            new RedEnvelopeCommonDialog(getContext(), entity).show();
        } else {
            ToastUtil.getInstance().showToast(strMsg);
        }
    }


    /**
     * Null data changes nothing. Otherwise the price line shows the single-unit price, which
     * matches the quantity of 1 set by showBuyDialog.
     */
    private void fillPropDetail(PropDetailDataEntity data) {
        if (data == null) {
            return;
        }
        this.propDetail = data;
        unitPrice = data.buyDiamondPrice;
        ImageLoaderUtil.displayWithSize(context, data.describeImg, iconImage, RedEnvelopeRes.DrawableRes.icon_prop_defaut, RedEnvelopeRes.DrawableRes.icon_prop_defaut);
        propNameText.setText(data.goodsName + "");
        propDescText.setText(data.describe);
        long propRebate = data.dBuyDiamondRebate;
        // A rebate badge appears only for values strictly between 0 and 10. For example, 8 shows
        // the formatted value followed by the discount suffix, while 0, or 10 and above, hides it
        // with INVISIBLE, which keeps its space in the layout.
        if (propRebate < 10 && propRebate > 0) {
            rebateLayout.setVisibility(View.VISIBLE);
            rebateText.setText(PropRebateFormatter.format(propRebate) + "折");
        } else {
            rebateLayout.setVisibility(View.INVISIBLE);
        }
        unitPrice = data.buyDiamondPrice;
        boughtPriceText.setText("共需要" + unitPrice + "钻石");
    }
}
