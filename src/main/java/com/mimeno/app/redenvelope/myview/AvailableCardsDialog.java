package com.mimeno.app.redenvelope.myview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUpgradeDescBean;
import com.mimeno.app.redenvelope.entity.UpgradeBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.data.paging.PageCallback;

import java.util.Map;

/**
 * Upgrade of one red-envelope card, opened from the card page with the card's id and title. It
 * shows the upgrade description (current and next level, the gold it costs) from
 * getRedEnvelopeUpgradeDesc and, on confirm, sends upgradeRedEnvelope. The result goes back to
 * the callback: "success" when the server accepted it, else the server's message.
 */
public class AvailableCardsDialog extends Dialog implements View.OnClickListener {

    private final String cardId;
    private final String title;
    private final BaseCallback callback;
    /** Positions of the page's views, kept for the page's reward animation. */
    private final Map<String, int[]> viewLocations;

    private TextView titleView;
    private TextView levelView;
    private TextView describeView;
    private TextView goldView;
    private Button upgradeButton;

    public AvailableCardsDialog(Context context, String cardId, Map<String, int[]> viewLocations, String title, BaseCallback callback) {
        super(context, RedEnvelopeRes.StyleRes.mimeno_CustomDialog);
        this.cardId = cardId;
        this.viewLocations = viewLocations;
        this.title = title;
        this.callback = callback;
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_dialog_available_cards);
        titleView = (TextView) findViewById(RedEnvelopeRes.ViewIds.available_cards_title);
        levelView = (TextView) findViewById(RedEnvelopeRes.ViewIds.available_cards_level);
        describeView = (TextView) findViewById(RedEnvelopeRes.ViewIds.available_cards_describe);
        goldView = (TextView) findViewById(RedEnvelopeRes.ViewIds.available_cards_gold);
        upgradeButton = (Button) findViewById(RedEnvelopeRes.ViewIds.available_cards_upgrade);
        upgradeButton.setOnClickListener(this);
        upgradeButton.setEnabled(false);
        findViewById(RedEnvelopeRes.ViewIds.available_cards_cancel).setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public void show() {
        super.show();
        requestDescribe();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == RedEnvelopeRes.ViewIds.available_cards_upgrade) {
            requestUpgrade();
        } else {
            dismiss();
        }
    }

    private void requestDescribe() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToastRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        RedEnvelopeRequests.getRedEnvelopeUpgradeDesc(new PageCallback<RedEnvelopeUpgradeDescBean>() {
            @Override
            public void onSuccess(RedEnvelopeUpgradeDescBean result) {
                if (result == null || result.Data == null || result.Data.redPacketsUpgradeDetail == null) {
                    return;
                }
                RedEnvelopeUpgradeDescBean.UpgradeDescBean detail = result.Data.redPacketsUpgradeDetail;
                levelView.setText(getContext().getString(RedEnvelopeRes.StringRes2.mimeno_available_cards_level,
                        detail.currentCardLevel, detail.upgradeCardLevel));
                describeView.setText(detail.updateDescribe);
                goldView.setText(getContext().getString(RedEnvelopeRes.StringRes2.mimeno_available_cards_gold,
                        detail.updateNeedGold));
                upgradeButton.setEnabled(true);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                ToastUtil.getInstance().showToast(errorMessage);
                dismiss();
            }
        }, cardId, "1");
    }

    private void requestUpgrade() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToastRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        upgradeButton.setEnabled(false);
        LoadingDialogManager.getInstance().show(getContext());
        RedEnvelopeRequests.upgradeRedEnvelope(cardId, "1", new PageCallback<UpgradeBean>() {
            @Override
            public void onSuccess(UpgradeBean result) {
                LoadingDialogManager.getInstance().dismiss();
                dismiss();
                if (callback != null) {
                    callback.onCardUpgradeResult("success");
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                LoadingDialogManager.getInstance().dismiss();
                upgradeButton.setEnabled(true);
                ToastUtil.getInstance().showToast(errorMessage);
                if (callback != null) {
                    callback.onCardUpgradeResult(errorMessage == null ? "" : errorMessage);
                }
            }
        });
    }
}
