/*
 * Shows one prop card in a dialog. An equipped card is shown read-only, while a backpack card of
 * goodsType 1 lets the user choose a count from 1 up to the backpack count and use it. Using goes
 * through UsePropPresenter, which reports back through the UsePropView callbacks. The presenter is
 * attached in the constructor, detached on every dismiss and attached again in showBackpackProp.
 * After a successful use, an optional gold reward dialog is shown, then the prop lists are
 * reloaded through PropCardPresenter and the shared flags on PropActivity and PropFragment are
 * updated.
 */
package com.mimeno.app.redenvelope.ui.prop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardEntity;
import com.mimeno.app.redenvelope.entity.prop.UsePropSC;
import com.mimeno.app.redenvelope.entity.prop.UseringPropCardEntity;
import com.mimeno.app.redenvelope.myview.RewardDialog;
import com.mimeno.app.redenvelope.ui.prop.activity.PropActivity;
import com.mimeno.app.redenvelope.ui.prop.presenter.PropCardPresenter;
import com.mimeno.app.redenvelope.ui.prop.presenter.UsePropPresenter;
import com.mimeno.app.redenvelope.ui.prop.view.UsePropView;
import com.mimeno.app.redenvelope.ui.prop.fragment.PropFragment;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.common.dialog.RedEnvelopeOptionDialog;

import java.util.ArrayList;
import java.util.List;

public class PropUseDialog extends Dialog implements View.OnClickListener, UsePropView {
    private TextView closeText, confirmText;
    private ImageView propImage;
    private TextView levelText;
    private TextView propNameText, descText;
    private TextView reduceText, addText, numberText;
    /**
     * The plus and minus buttons keep useCount within 1..maxUseNum; maxUseNum is the backpack
     * count of the card bound last.
     */
    private int maxUseNum = 0;
    private int useCount = 1;
    public boolean enabled = false;

    private Context context;

    private UsePropPresenter presenter;

    private LinearLayout useLayout;

    /**
     * Card bound last by bindBackpackProp; both the confirm button and the retry after an error
     * use its id and the current useCount.
     */
    BackpackPropCardEntity propCard;

    private PropCardPresenter cardPresenter;

    public PropUseDialog(Context context) {
        super(context, RedEnvelopeRes.StyleRes.prop_dialog);
        this.context = context;
        presenter = new UsePropPresenter(context);
        presenter.attach(this);
        setupWindow();
    }

    public void setRefresher(PropCardPresenter cardPresenter) {
        this.cardPresenter = cardPresenter;
    }

    private void setupWindow() {
        View view = View.inflate(context, RedEnvelopeRes.LayoutRes2.mimeno_prop_user_dialog, null);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        setContentView(view);
        bindViews(view);
        // The presenter is detached on every dismiss, including the dismiss that follows a
        // successful use.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                presenter.detach();
            }
        });
    }

    private void bindViews(View view) {
        propImage = view.findViewById(RedEnvelopeRes.ViewIds.img_prop);
        levelText = view.findViewById(RedEnvelopeRes.ViewIds.txt_level);
        propNameText = view.findViewById(RedEnvelopeRes.ViewIds.txt_prop_name);
        descText = view.findViewById(RedEnvelopeRes.ViewIds.txt_prop_desc);
        reduceText = view.findViewById(RedEnvelopeRes.ViewIds.txt_use_reduce);
        addText = view.findViewById(RedEnvelopeRes.ViewIds.txt_use_add);
        numberText = view.findViewById(RedEnvelopeRes.ViewIds.txt_use_number);
        confirmText = view.findViewById(RedEnvelopeRes.ViewIds.txt_prop_use_confrim);
        closeText = view.findViewById(RedEnvelopeRes.ViewIds.txt_dialog_close);
        useLayout = view.findViewById(RedEnvelopeRes.ViewIds.ll_use);
        reduceText.setOnClickListener(this);
        addText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        closeText.setOnClickListener(this);
    }

    /**
     * 装备道具Card
     */
    public void showUsingProp(UseringPropCardEntity data) {
        // The dialog is shown before data is checked. Hiding the use layout removes the count
        // controls for equipped cards.
        this.show();
        if (data != null) {
            levelText.setText(data.allowUseLevel + "");
            propNameText.setText(data.propGoodsName);
            descText.setText(data.propGoodsDescribe);
            ImageLoaderUtil.displayWithSize(context, data.propGoodsDescribeImg, propImage,
                    RedEnvelopeRes.DrawableRes.icon_prop_defaut, RedEnvelopeRes.DrawableRes.icon_prop_defaut);
            useLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 背包道具Card
     */
    public void showBackpackProp(BackpackPropCardEntity data) {
        // A refresher set through setRefresher is kept; otherwise one is created here so the
        // reloads after a successful use still run.
        if (cardPresenter == null){
            cardPresenter = new PropCardPresenter(context);
        }
        // Attaching again is needed because any earlier dismiss detached the presenter.
        presenter.attach(this);
        this.show();
        if (data != null) {
            bindBackpackProp(data);
        }
    }

    private void bindBackpackProp(BackpackPropCardEntity data) {
        propCard = data;
        maxUseNum = data.ruckSackNum;
        // The count is reset to 1 on every bind, so a value from a previous card does not carry
        // over.
        useCount = 1;
        numberText.setText(useCount + "");
        levelText.setText(data.allowUseLevel + "");
        propNameText.setText(data.propGoodsName);
        descText.setText(data.propGoodsDescribe);
        ImageLoaderUtil.displayWithSize(context, data.propGoodsDescribeImg, propImage,
                RedEnvelopeRes.DrawableRes.icon_prop_defaut, RedEnvelopeRes.DrawableRes.icon_prop_defaut);
        // Only goodsType 1 makes the use layout visible; every other type hides it.
        if (data.goodsType == 1) {
            useLayout.setVisibility(View.VISIBLE);
        } else {
            useLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == RedEnvelopeRes.ViewIds.txt_use_reduce) {
            if (useCount > 1) {
                useCount--;
                numberText.setText(useCount + "");
            }
        } else if (v.getId() == RedEnvelopeRes.ViewIds.txt_use_add) {
            // With maxUseNum 3, presses move the count 1→2→3, and a fourth press shows a toast
            // while the count stays 3. A maxUseNum of 0 or 1 keeps the count at 1.
            if (useCount < maxUseNum) {
                useCount++;
                numberText.setText(useCount + "");
            } else {
                ToastUtil.getInstance().showToast("可使用道具数量已最大");
            }
        } else if (v.getId() == RedEnvelopeRes.ViewIds.txt_prop_use_confrim) {
            if (presenter != null & propCard != null) {
                // The third argument is 0 on a first attempt; showUseFailure retries with 1 after
                // the user confirms.
                presenter.useProp(propCard.propGoodsId, useCount,0);
            }
        } else if (v.getId() == RedEnvelopeRes.ViewIds.txt_dialog_close) {
            dismiss();
        }
    }

    @Override
    public void onUsePropSuccess(UsePropSC sc) {
        // Dismissing first detaches the presenter before any reward dialog opens.
        dismiss();
        // A positive rewardGold shows an award dialog and delays the reload until it finishes;
        // otherwise the reload runs at once.
        if (sc != null && sc.Data != null && sc.Data.rewardGold > 0) {
            List<ReceiveAwardBean> beans = new ArrayList<>();
            ReceiveAwardBean bean = new ReceiveAwardBean(1, "", sc.Data.rewardGold);
            beans.add(bean);
            RedEnvelopeDialogs.showAwardDialogWithListener(context, beans, new RewardDialog.RewardCallback() {

                @Override
                public void onFinish() {
                    if (cardPresenter != null){
                        // Both prop lists reload, PropActivity.instance.onEmpty runs if an
                        // instance exists, and PropFragment.isPropChanged is set. All of this is
                        // skipped when cardPresenter is null.
                        cardPresenter.loadInUseProps();
                        cardPresenter.loadBackpackProps();
                        if (PropActivity.instance!= null){
                            PropActivity.instance.onEmpty();
                        }
                        PropFragment.isPropChanged = true;
                    }
                }
            });
        }else{
            if (cardPresenter != null){
                cardPresenter.loadInUseProps();
                cardPresenter.loadBackpackProps();
                if (PropActivity.instance!= null){
                    PropActivity.instance.onEmpty();
                }
                PropFragment.isPropChanged = true;
            }
        }
    }

    /**
     * Success tips and general failures from the presenter are ignored by this dialog; only use
     * results are handled.
     */
    @Override
    public void showSuccess(String tip) {
    }

    @Override
    public void showFailure(int errorCode, String errorMessage) {
    }

    @Override
    public void showUseFailure(int errorCode, String errorMessage) {
        // For error code 1021, a confirm dialog shows the server message, and its button repeats
        // the same use with the third argument 1.
        if (errorCode == 1021) {
            RedEnvelopeDialogs.showConfirmDialog(context, "",errorMessage,"", "",
                    new RedEnvelopeOptionDialog.RedEnvelopeCallback() {

                        @Override
                        public void onButtonClick(int buttonIndex) {
                            if (presenter != null & propCard != null) {
                                presenter.useProp(propCard.propGoodsId, useCount, 1);
                            }
                        }
                    });
        } else {
            // Every other use error is shown as a toast with the server's message.
            ToastUtil.getInstance().showToast(errorMessage);
        }
    }
}
