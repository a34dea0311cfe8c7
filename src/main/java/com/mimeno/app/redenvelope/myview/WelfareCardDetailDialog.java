/*
 * Shows one welfare task card in a dialog. The caller sets the card id, and optionally reward
 * screen locations, then calls requestDetail. That call fetches the card and, when data comes
 * back, fills the views and shows the dialog itself. The receive button claims the reward, passes
 * the amounts and stored locations to RedEnvelopeManager, then closes. The complete button opens
 * the target described by the card's JSON link. A countdown tracker drives the remaining-time text
 * and closes the dialog at zero. The tracker is cleared on every dismissal before the external
 * listener runs.
 */
package com.mimeno.app.redenvelope.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.entity.ReceiveRewardBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUrlProtocolBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopeWelfareCardDetailBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.ProtocolIntentHelper;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.UrlUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.exposure.ExposureTimer;
import com.mimeno.common.util.exposure.ExposureTracker;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelfareCardDetailDialog extends Dialog implements View.OnClickListener {

    /**
     * Card id sent with the detail request, the reward claim and the receive statistics event; set
     * it before requestDetail.
     */
    private String taskCardId;
    private RoundedImageView gameIconView;
    private TextView titleView;
    private TextView descView;
    private TextView goldView;
    private TextView platformCoinView;
    private TextView cashView;
    private TextView remainingTimeView;
    private Button receiveButton;
    private Button completeButton;
    private Activity activity;
    /**
     * Countdown tracker created once in initViews; releaseTimer clears it on dismiss and on
     * cancel.
     */
    private ExposureTracker countDownHelper;
    private DismissListener dismissListener;
    /**
     * JSON link from the last bound detail; it stays null until bindDetail runs, and the complete
     * button ignores it while it is empty.
     */
    private String pullUpLink;
    /**
     * Screen positions passed unchanged to RedEnvelopeManager.dispatchAwards when a reward is
     * claimed.
     */
    private Map<String, int[]> rewardLocations;

    public void setRewardLocations(Map<String, int[]> rewardLocations) {
        this.rewardLocations = rewardLocations;
    }

    /**
     * Views are inflated here, so the dialog can be bound before any request is made. It is not
     * shown until bindDetail has data.
     */
    public WelfareCardDetailDialog(@NonNull Activity activity) {
        super(activity, RedEnvelopeRes.StyleRes.mimeno_CustomDialog);
        this.activity = activity;
        initViews();
    }

    public void setTaskCardId(String taskCardId) {
        this.taskCardId = taskCardId;
    }

    private void initViews() {
        setContentView(RedEnvelopeRes.LayoutRes2.welfare_card_detail_dialog);
        // Taps outside the dialog are ignored. The close icon, a successful claim or the end of
        // the countdown close it.
        setCanceledOnTouchOutside(false);

        gameIconView = (RoundedImageView) findViewById(RedEnvelopeRes.ViewIds.iv_game);
        titleView = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_name);
        descView = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_desc);
        goldView = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_gold);
        platformCoinView = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_platform_currency);
        cashView = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_cash);
        remainingTimeView = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_remaining_time);
        findViewById(RedEnvelopeRes.ViewIds.iv_dialog_close).setOnClickListener(this);

        receiveButton = (Button) findViewById(RedEnvelopeRes.ViewIds.btn_welfare_card_receive);
        receiveButton.setOnClickListener(this);

        completeButton = (Button) findViewById(RedEnvelopeRes.ViewIds.btn_go_complete);
        completeButton.setOnClickListener(this);

        // Every dismissal passes through here, so the countdown is released before the owner's
        // listener is told.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                releaseTimer();
                if (dismissListener != null) {
                    dismissListener.onDismiss2();
                }
            }
        });

        countDownHelper = ExposureTracker.create();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == RedEnvelopeRes.ViewIds.iv_dialog_close) {
            dismiss();
        } else if (id == RedEnvelopeRes.ViewIds.btn_welfare_card_receive) {
            // The statistics event below is sent on every tap. This holds even when receiveReward
            // returns early for lack of network or the claim later fails.
            receiveReward();

            HashMap<String, String> params = new HashMap<>();
            params.put("taskCardId", taskCardId);
            StatisticsManager.get().onDyEvent(getContext(), "HB_WealthCardReceive", params);
        } else if (id == RedEnvelopeRes.ViewIds.btn_go_complete) {
            // The link is a JSON protocol object. An empty link, a parse that yields null, or a
            // pullType other than 2 or 4 leaves the tap with no effect.
            if (!TextUtils.isEmpty(pullUpLink)) {
                RedEnvelopeUrlProtocolBean protocolBean = JsonHelper.getInstance().fromJsonClass(pullUpLink, RedEnvelopeUrlProtocolBean.class);
                if (protocolBean != null) {
                    if (protocolBean.pullType == 2) {
                        PageRouter.openGameDetail(activity, protocolBean.android);
                    } else if (protocolBean.pullType == 4) {
                        ProtocolIntentHelper.startActivityByUri(activity, protocolBean.android);
                    }
                }
            }
        }
    }

    /**
     * Call this after setTaskCardId. When offline it only shows a toast. Otherwise a loading
     * dialog covers the request and is dismissed on both success and failure.
     */
    public void requestDetail() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }

        LoadingDialogManager.getInstance().show(getContext());
        RedEnvelopeRequests.getWelfareCardDetail(new PageCallback() {
            @Override
            public void onFailure(Throwable error, int errorNo, String errorMsg, boolean bool) {
                DyLog.logDebug("jdoe", "getWelfareCardDetail--onFailure=" + errorMsg + ">>>errorNo=" + errorNo);
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showToast(errorMsg);
            }

            @Override
            public void onSuccess(Object object) {
                // The cast assumes the detail request delivers this bean type; any other type
                // throws ClassCastException.
                RedEnvelopeWelfareCardDetailBean element = (RedEnvelopeWelfareCardDetailBean) object;
                LoadingDialogManager.getInstance().dismiss();
                bindDetail(element);
            }
        }, taskCardId);
    }

    /**
     * Claims the card's reward without a loading dialog. On failure only a toast appears and the
     * dialog stays open. On success the dialog always closes, even when the response carries no
     * reward data.
     */
    private void receiveReward() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }

        RedEnvelopeRequests.receiveWelfareCardReward(new PageCallback() {
            @Override
            public void onFailure(Throwable error, int errorNo, String errorMsg, boolean bool) {
                DyLog.logDebug("jdoe", "receiveUserTaskCardReward--onFailure=" + errorMsg + ">>>errorNo=" + errorNo);
                ToastUtil.getInstance().showToast(errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                ReceiveRewardBean rewardBean = (ReceiveRewardBean) o;
                ReceiveRewardBean.RewardBean reward = rewardBean.Data;
                if (reward != null) {
                    // One award entry per reward kind, each with a numeric type code paired as
                    // written: 1 with gold, 4 with experience, 2 with platform coins, 3 with cash.
                    List<ReceiveAwardBean> awardList = new ArrayList<>();
                    awardList.add(new ReceiveAwardBean(1, "", reward.rewardGold));
                    awardList.add(new ReceiveAwardBean(4, "", reward.rewardExperience));
                    awardList.add(new ReceiveAwardBean(2, "", reward.rewardPlatcoin));
                    awardList.add(new ReceiveAwardBean(3, "", reward.rewardCash));
                    RedEnvelopeManager.getInstance().dispatchAwards(awardList, rewardLocations);
                }
                dismiss();
            }
        }, taskCardId);
    }

    /**
     * Fills the dialog from a detail response and then shows it. When Data is null nothing is
     * bound and the dialog stays hidden, though the loading dialog is already gone.
     */
    private void bindDetail(final RedEnvelopeWelfareCardDetailBean detailBean) {
        final RedEnvelopeWelfareCardDetailBean.WelfareCardDetailBean detail = detailBean.Data;
        if (detail != null) {
            // Kept for the complete button, which parses it only when tapped.
            pullUpLink = detail.pullUpLink;
            if (!TextUtils.isEmpty(detail.describeImg)) {
                ImageLoaderUtil.display(getContext(), UrlUtils.toAbsoluteUrl(detail.describeImg), gameIconView);
            }

            titleView.setText(detail.name);
            descView.setText(Html.fromHtml(detail.describe));

            // A zero amount hides the value together with its divider. Example: rewardGold 0 hides
            // tv_gold and v_line1, while 50 shows "50".
            if (detail.rewardGold == 0) {
                goldView.setVisibility(View.GONE);
                findViewById(RedEnvelopeRes.ViewIds.v_line1).setVisibility(View.GONE);
            } else {
                goldView.setText(String.valueOf(detail.rewardGold));
            }

            if (detail.rewardPlatcoin == 0) {
                platformCoinView.setVisibility(View.GONE);
                findViewById(RedEnvelopeRes.ViewIds.v_line2).setVisibility(View.GONE);
            } else {
                platformCoinView.setText(String.valueOf(detail.rewardPlatcoin));
            }

            // Cash arrives as a formatted yuan string, so zero is detected by comparing it with
            // "0.00". A null value is hidden as well.
            if (detail.rewardCashYuan == null || detail.rewardCashYuan.equals("0.00")) {
                cashView.setVisibility(View.GONE);
                findViewById(RedEnvelopeRes.ViewIds.v_line2).setVisibility(View.GONE);
            } else {
                cashView.setText(getContext().getString(RedEnvelopeRes.StringRes2.yuan_format, detail.rewardCashYuan));
            }

            // Status 2 shows only the complete button, 3 shows only the receive button, and any
            // other status shows neither.
            if (detail.status == 2) {
                receiveButton.setVisibility(View.GONE);
                completeButton.setVisibility(View.VISIBLE);
            } else if (detail.status == 3){
                completeButton.setVisibility(View.GONE);
                receiveButton.setVisibility(View.VISIBLE);
            } else {
                receiveButton.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
            }

            // remainingTime is in seconds and becomes milliseconds here, ticking every 1000 ms. The
            // countdown's own TextView is the anchor, as the tracker holds it only weakly. When the
            // time runs out, the dialog dismisses itself.
            countDownHelper.track(remainingTimeView, detail.remainingTime * 1000L, 1000, new ExposureTimer.ExposureCallback() {
                @Override
                public void onProgress(View v, long remainingTime) {
                    // Splits the milliseconds into clock parts, and hours are not wrapped.
                    // Example: 3,725,000 ms is 3725 s, which gives h 1, m 2, s 5.
                    int s = (int) (remainingTime / 1000) % 60;
                    int m = (int) (remainingTime / 1000 / 60 % 60);
                    int h = (int) (remainingTime / 1000 / 60 / 60);
                    remainingTimeView.setText(getContext().getString(RedEnvelopeRes.StringRes2.count_down_time_format,
                            TimeFormatter.format(h), TimeFormatter.format(m), TimeFormatter.format(s)));
                }

                @Override
                public void onExposed(View v) {
                    dismiss();
                }
            });

            // The dialog is shown only after binding, so it never appears empty.
            show();
        }
    }

    /**
     * Clears the tracker so its countdown no longer drives this dialog. The null check is
     * redundant because initViews creates it in the constructor.
     */
    private void releaseTimer() {
        if (countDownHelper != null) {
            countDownHelper.clearAll();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Back-key and programmatic cancels release the timer as well, after the superclass cancel.
     */
    @Override
    public void cancel() {
        super.cancel();
        releaseTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Owner callback, run from the dismiss listener after the timer has been released.
     */
    public interface DismissListener {
        void onDismiss2();
    }
}
