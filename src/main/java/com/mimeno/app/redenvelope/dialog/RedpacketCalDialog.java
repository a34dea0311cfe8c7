/*
 * Shows the cash total from a red-envelope shower, sends the saved envelope ids to the server,
 * then shows the user's rank and a countdown to the next shower. The constructor runs setupWindow,
 * bindViews and initData. Only when saved ids exist does initData start the chain
 * uploadPacketList, then loadRankList. A delayed toast covers a slow upload and is removed once
 * the upload succeeds or gives up. Ids still saved are moved into a failure record under the
 * activity key, both after the final failed retry and when the user confirms before the upload has
 * succeeded.
 */
package com.mimeno.app.redenvelope.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.RedShowerRankListEntity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.job.RedEnvelopeJobCreator;
import com.mimeno.app.redenvelope.job.RedEnvelopeShowerJob;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.AntiClockWise;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.evernote.android.job.JobManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 功能：红包雨现金结算对话框
 */

public class RedpacketCalDialog extends Dialog {

    /**
     * Shown until the rank response supplies a total that is neither empty nor "0".
     */
    private String stockTotal;
    private boolean cashEnabled;
    /**
     * These are the user id, the saved envelope id string and the stored activity key. All three
     * are read once in initData; the confirm handler also uses storedKey.
     */
    private String userId, packetToken, storedKey;
    /**
     * Counts failed upload attempts; it goes back to zero when the dialog gives up.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);

    private Context context;
    private TextView stockText;
    private TextView confirmText;
    private AntiClockWise countdown;
    private TextView calTipsText;
    private TextView rankText, energyTipsText, mainTitleText, inviteText;
    private ConstraintLayout layout;
    private TextView titleText;

    /**
     * Posted three seconds after the upload starts and removed on success or on giving up, so it
     * only appears when the upload takes longer than that.
     */
    private Runnable settleToast = new Runnable() {
        @Override
        public void run() {
            ToastUtil.getInstance().showToast("正在提交结算，请耐心等待");
        }
    };

    public RedpacketCalDialog(@NonNull Context context, String stockTotal, boolean cashEnabled) {
        super(context, RedEnvelopeRes.Style.mimeno_CustomDialog);
        this.context = context;
        this.stockTotal = stockTotal;
        this.cashEnabled = cashEnabled;
        setupWindow();
        bindViews();
        initData();
    }

    private void setupWindow() {
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_redpacket_cal_dialog);

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Sized to the full screen in both directions.
        attributes.width = ScreenUtil.getInstance(context).getScreenWidth();
        attributes.height = ScreenUtil.getInstance(context).getScreenHeight();
        dialogWindow.setAttributes(attributes);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside tap closes it. The confirm text, the end of the
        // countdown and a final upload failure do.
        setCancelable(false);

        stockText = findViewById(RedEnvelopeRes.ViewIds.tv_stock);
        rankText = findViewById(RedEnvelopeRes.ViewIds.tv_rank);
        mainTitleText = findViewById(RedEnvelopeRes.ViewIds.tv_title);
        layout = findViewById(RedEnvelopeRes.ViewIds.mimeno_redpacket_cal_cl);
        inviteText = findViewById(RedEnvelopeRes.ViewIds.tv_invite);
        countdown = findViewById(RedEnvelopeRes.ViewIds.chronometer);
        confirmText = findViewById(RedEnvelopeRes.ViewIds.confirm);
        calTipsText = findViewById(RedEnvelopeRes.ViewIds.tv_cal_tips);
        energyTipsText = findViewById(RedEnvelopeRes.ViewIds.tv_energy_tips);
        titleText = findViewById(RedEnvelopeRes.ViewIds.title);

        Drawable cashIcon = getContext().getResources().getDrawable(
                RedEnvelopeRes.DrawableRes.mimeno_im_payment_ic_cash);
        // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used.
        cashIcon.setBounds(0, 0, cashIcon.getMinimumWidth(), cashIcon.getMinimumHeight());
        stockText.setCompoundDrawables(cashIcon, null, null, null);

        layout.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_redenvelope_cash_cal_bg);
        inviteText.setText("好友越多,可抢得的现金越多    去邀请 >");
        mainTitleText.setText("总计抢得现金");
        energyTipsText.setVisibility(View.GONE);
    }

    private void bindViews() {
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids still saved mean the upload has not succeeded, because success clears them.
                // They are recorded as failed under storedKey before the dialog closes.
                String stockIds = RedEnvelopePrefs.getInstance().getRedShowerStockIds();
                if (!TextUtils.isEmpty(stockIds)) {
                    RedEnvelopePrefs.getInstance().putRedShowerUpFail(storedKey, stockIds);
                    RedEnvelopePrefs.getInstance().clearRedShowerStockIds();
                }
                dismiss();
            }
        });

        inviteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the invite URL to the navigator together with the action code 12, as
                // given.
                RedEnvelopeNavigator.getInstance().handleUrlAction(ContextUtil.getActivity(getContext()),
                        12,
                        RedEnvelopeUrls.getInviteUrl(getContext()));
            }
        });
    }

    private void initData() {
        userId = CpaOwnedSdk.getCpaUserId();
        packetToken = RedEnvelopePrefs.getInstance().getRedShowerStockIds();
        storedKey = RedEnvelopePrefs.getInstance().getRedShower();

        stockText.setText(stockTotal);
        // With no saved ids, nothing is uploaded and the rank list is never requested, so only
        // stockTotal is shown.
        if (!TextUtils.isEmpty(packetToken)) {
            MainHandler.getInstance().postDelayed(settleToast, 3000);
            uploadPacketList(userId, storedKey, packetToken);
        }
    }

    /**
     * Requested only after a successful upload. If the request fails, the ended text is shown and
     * the countdown hidden.
     */
    private void loadRankList(final String userId, final String storedKey) {
        HttpClientCommon.getRedpacketRankList(userId, storedKey, new PageCallback<RedShowerRankListEntity>() {

            @Override
            public void onSuccess(RedShowerRankListEntity result) {
                handleRankList(result);
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean doRetry) {
                calTipsText.setText("活动已结束");
                countdown.setVisibility(View.GONE);
            }

            public void handleRankList(RedShowerRankListEntity result) {
                if (result == null || result.getData() == null) {
                    return;
                }

                // The rank string is inserted into the HTML as returned, in a fixed highlight
                // color.
                String rank = result.getData().getRank();
                rankText.setText(Html.fromHtml("超过了<font color='#f7c947' >" + rank + "</font>的用户"));

                // The server total replaces the local one unless it is empty or "0"; a "0" keeps
                // stockTotal.
                if (!TextUtils.isEmpty(result.getData().getStocktotalnum())
                        && !result.getData().getStocktotalnum().equals("0")) {
                    stockText.setText(result.getData().getStocktotalnum());
                }

                // If an activity is present, its id becomes the new stored key and a countdown to
                // its start runs. If not, a non-empty nextgame text is shown and the countdown is
                // hidden.
                if (result.getData().getRedpacketactivity() != null) {
                    RedEnvelopePrefs.getInstance().setRedShower(result.getData().getRedpacketactivity().getActivityid());
                    // Long.parseLong throws NumberFormatException on a null or non-numeric time
                    // string.
                    long currentTime = Long.parseLong(result.getData().getRedpacketactivity().getCurrentservertime());
                    long startTime = Long.parseLong(result.getData().getRedpacketactivity().getStarttime());
                    // Time left from server time until start time. It is 0 or less once the start
                    // time has been reached or passed.
                    long countDown = startTime - currentTime;
                    if (countDown <= 0) {
                        calTipsText.setText("活动已结束");
                        countdown.setVisibility(View.GONE);
                        return;
                    }
                    // The countdown receives countDown divided by 1000, e.g. 65000 becomes 65.
                    countdown.startCountdown(countDown / 1000);
                    countdown.setOnTimeCompleteListener(new AntiClockWise.OnTimeCompleteListener() {
                        @Override
                        public void onTimeComplete() {
                            // Runs the confirm handler, so any unsent ids are recorded as failed
                            // and the dialog closes.
                            confirmText.performClick();
                            // Three seconds later, if the shower job has not set its done flag,
                            // pending jobs are cancelled and the shower page is opened directly.
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!RedEnvelopeShowerJob.getJobDone()) {
                                        JobManager.create(BaseApplication.getInstance()).cancelAll();
                                        PageRouter.openShower(ContextUtil.getActivityContext(getContext()), 0, 60000);
                                    }
                                }
                            }, 3000);

                        }
                    });
                    // Earlier jobs are cleared before the job creator is registered and the new
                    // job is scheduled.
                    JobManager.create(BaseApplication.getInstance()).cancelAll();
                    JobManager.create(BaseApplication.getInstance()).addJobCreator(new RedEnvelopeJobCreator());
                    DyLog.logDebug("RedShowerCalDialog", "countDown:" + countDown);
                    // Scheduled 5000 earlier than the countdown, e.g. a countDown of 65000
                    // schedules at 60000.
                    RedEnvelopeShowerJob.schedule(countDown - 5000);
                } else {
                    if (!TextUtils.isEmpty(result.getData().getNextgame())) {
                        calTipsText.setText(result.getData().getNextgame());
                        countdown.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void uploadPacketList(final String userId, final String storedKey, final String packetToken) {
        HttpClientCommon.uploadRedpacketList(userId, storedKey, packetToken, new PageCallback<ApiError>() {

            @Override
            public void onSuccess(ApiError result) {
                handleUploadSuccess(result);
            }

            // Each failure adds one to retryCount and resends at once. The chain gives up when the
            // count is above 3, so the fifth failed request ends it after four retries.
            @Override
            public void onFailure(Throwable t, int code, String msg, boolean doRetry) {
                // 重试超过次数后保存失败记录并放弃
                if (retryCount.get() > 3) {
                    retryCount.set(0);
                    MainHandler.getInstance().removeCallbacks(settleToast);
                    String stockIds = RedEnvelopePrefs.getInstance().getRedShowerStockIds();
                    // The ids go into the failure record under storedKey and are then cleared, so
                    // a later dialog's initData does not send them again.
                    RedEnvelopePrefs.getInstance().putRedShowerUpFail(storedKey, stockIds);
                    RedEnvelopePrefs.getInstance().clearRedShowerStockIds();
                    ToastUtil.getInstance().showToast("结算失败，请联系客服。");
                    dismiss();
                    return;
                }
                retryCount.incrementAndGet();
                uploadPacketList(userId, storedKey, packetToken);
            }

            public void handleUploadSuccess(ApiError result) {
                MainHandler.getInstance().removeCallbacks(settleToast);

                // Clearing the ids marks the upload as done, so the confirm handler later finds
                // nothing to record as failed.
                RedEnvelopePrefs.getInstance().clearRedShowerStockIds();

                loadRankList(userId, storedKey);
            }
        });
    }
}
