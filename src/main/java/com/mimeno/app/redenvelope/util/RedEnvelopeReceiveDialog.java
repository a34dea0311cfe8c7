/*
 * Shows a full-screen overlay over the host activity that displays the user's gold,
 * platform-currency and cash balances and animates incoming awards into them. The constructor
 * inflates the layout, binds the three TickerView counters and seeds them from UserDataStore; show
 * then attaches the overlay to the activity's content frame and, 300 ms later, slides the balance
 * panel in. When the slide-in ends, ReceiveAwardAnimation plays the awards and reports amounts
 * back, which are added to the running totals and counters. A fixed 3500 ms after playback starts,
 * the panel slides out, the overlay is detached and the DismissListener is told.
 */
package com.mimeno.app.redenvelope.util;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.widget.TickerView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedEnvelopeReceiveDialog {

    /**
     * Created with the constructing thread's Looper, so the dialog must be built on a thread that
     * has one, normally the main thread; it only schedules the 3500 ms dismissal.
     */
    Handler handler = new Handler();
    private Activity activity;
    private View decorView;
    private FrameLayout contentFrame;
    private View rootView;
    private RelativeLayout rootLayout;

    private LinearLayout moneyContentLayout;
    private ImageView goldIcon;
    private TickerView goldTicker;
    private ImageView platformCurrencyIcon;
    private TickerView platformCurrencyTicker;
    private ImageView cashIcon;
    private TickerView cashTicker;

    private ReceiveAwardAnimation awardAnimation;

    /**
     * Running balances behind the three tickers: set from UserDataStore in refreshUserInfo and
     * increased by each award callback.
     */
    private int goldCoins = 0;
    private int platformCoins = 0;
    private double cash = 0;

    private DecimalFormat moneyFormat;

    /**
     * Keys "gold", "diamond" and "money" map to the three icon views; the filled map is handed to
     * ReceiveAwardAnimation.
     */
    private Map<String, View> iconViews = new HashMap<>();
    /**
     * Zero leaves the balance panel at its layout position; any other value is applied as the
     * panel's Y on each show.
     */
    private int offsetY;
    /**
     * Tracks whether rootView is in contentFrame, so a second show while still displayed does not
     * add the view again, which Android refuses for a view that already has a parent.
     */
    private boolean attached;


    private DismissListener dismissListener;

    /**
     * The order matters: bindViews needs rootView from initViews, and refreshUserInfo writes to
     * the tickers and uses the moneyFormat that bindViews creates.
     */
    public RedEnvelopeReceiveDialog(Activity activity) {
        this.activity = activity;

        initViews();
        bindViews();
        refreshUserInfo();
        release();
    }

    private void initViews() {
        decorView = activity.getWindow().getDecorView();
        contentFrame = (FrameLayout) decorView.findViewById(android.R.id.content);
        // Inflated without a parent; it joins the content frame only in show.
        rootView = LayoutInflater.from(activity).inflate(
                RedEnvelopeRes.LayoutRes2.mimeno_activity_red_envelope_common_receive, null);
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the activity's views underneath.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void bindViews() {
        rootLayout = (RelativeLayout) rootView.findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_envelope_common_receive_root_view);

        moneyContentLayout = (LinearLayout) rootView.findViewById(
                RedEnvelopeRes.ViewIds.ll_red_envelopes_money_content);
        goldIcon = (ImageView) rootView.findViewById(
                RedEnvelopeRes.ViewIds.iv_red_envelopes_gold_icon);
        goldTicker = (TickerView) rootView.findViewById(
                RedEnvelopeRes.ViewIds.tv_red_envelopes_gold);
        // Each ticker animates changes over 500 ms and shows zero until refreshUserInfo sets the
        // stored balance.
        goldTicker.setAnimationDuration(500);
        goldTicker.setText("0");

        platformCurrencyIcon = (ImageView) rootView.findViewById(
                RedEnvelopeRes.ViewIds.iv_red_envelopes_platform_currency_icon);
        platformCurrencyTicker = (TickerView) rootView.findViewById(
                RedEnvelopeRes.ViewIds.tv_red_envelopes_platform_currency);
        platformCurrencyTicker.setAnimationDuration(500);
        platformCurrencyTicker.setText("0");

        cashIcon = (ImageView) rootView.findViewById(
                RedEnvelopeRes.ViewIds.iv_red_envelopes_cash_icon);
        cashTicker = (TickerView) rootView.findViewById(
                RedEnvelopeRes.ViewIds.tv_red_envelopes_cash);
        cashTicker.setAnimationDuration(500);
        cashTicker.setText("0.00");

        iconViews.put("gold", goldIcon);
        iconViews.put("diamond", platformCurrencyIcon);
        iconViews.put("money", cashIcon);

        // Always two decimals: 3.5 shows as 3.50 and 7 as 7.00; used for the initial cash and
        // after each award.
        moneyFormat = new DecimalFormat("0.00");

        // Needs rootLayout and the filled iconViews map, so it is created last.
        awardAnimation = new ReceiveAwardAnimation(activity, rootLayout, iconViews);
    }

    /**
     * Expects UserDataStore to hold both user info and cash info; a null from either getter makes
     * this throw inside the constructor.
     */
    private void refreshUserInfo() {
        UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        UserCashInfo cashInfo = UserDataStore.getInstance().getUserCashInfo();

        goldCoins = userInfo.goldenCoin;
        goldTicker.setText(String.valueOf(goldCoins));

        platformCoins = userInfo.allPlatformCoin;
        platformCurrencyTicker.setText(String.valueOf(platformCoins));

        cash = cashInfo.userAllCash;
        cashTicker.setText(moneyFormat.format(cash));
    }

    /**
     * Takes effect at the next show; it is not applied to an overlay already displayed.
     */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Calling show again before dismissal reuses the attached overlay; awards and positions are
     * only read when startEntrance runs.
     */
    public void show(final List<ReceiveAwardBean> awards, final Map<String, int[]> positions) {
        if (offsetY != 0) {
            moneyContentLayout.setY(offsetY);
        }
        if (!attached) {
            contentFrame.addView(rootView);
            attached = true;
        }
        // Posted through the view's message queue, so the entrance runs 300 ms after attaching, on
        // the UI thread.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                startEntrance(awards, positions);
            }
        }, 300);
    }

    private void startEntrance(final List<ReceiveAwardBean> awards, final Map<String, int[]> positions) {
        // Only the first award of type 5 adds a 36 dp image at
        // ReceiveAwardAnimation.propTargetPos, loaded from ReceiveAwardAnimation.sharedTag, with
        // its Y moved up by the status bar height; the break keeps later type-5 awards from adding
        // more. awards must not be null.
        if (!awards.isEmpty()) {
            for (int i = 0; i < awards.size(); i++) {
                if (awards.get(i).type == 5) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setX(ReceiveAwardAnimation.propTargetPos[0]);
                    imageView.setY((float) ReceiveAwardAnimation.propTargetPos[1] - DensityUtil.getStatusBarHeight(activity));
                    ImageLoaderUtil.display(activity, ReceiveAwardAnimation.sharedTag, imageView);
                    RelativeLayout.LayoutParams propParams = new RelativeLayout.LayoutParams(
                            DensityUtil.dpToPx(activity, 36.0F), DensityUtil.dpToPx(activity, 36.0F));
                    rootLayout.addView(imageView, propParams);
                    break;
                }
            }
        }

        // The panel slides in only when hidden, and award playback waits for the slide to end; if
        // it is already visible, as after an earlier show not yet dismissed, playback starts at
        // once.
        if (moneyContentLayout.getVisibility() != View.VISIBLE) {
            moneyContentLayout.setVisibility(View.VISIBLE);

            Animation showAnim = AnimationUtils.loadAnimation(activity,
                    RedEnvelopeRes.AnimRes.red_envelopes_friend_title_in_from_top);
            moneyContentLayout.startAnimation(showAnim);
            showAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    runAwardAnimation(awards, positions);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            runAwardAnimation(awards, positions);
        }
    }

    private void runAwardAnimation(List<ReceiveAwardBean> awards, Map<String, int[]> positions) {
        // Each onAwardsFinished call adds its amounts to the totals: 100 gold plus an award of 20
        // shows 120, and cash 1.5 plus 0.25 shows 1.75. The index and the three state values are
        // not used here.
        awardAnimation.playAwards(awards, positions);
        awardAnimation.setListener(new ReceiveAwardAnimation.OnAwardFinishListener() {
            @Override
            public void onAwardsFinished(int awardIndex, int awardGold, int awardDiamond, double awardCash, int FState, int WAState, int ZFBState) {
                goldCoins += awardGold;
                goldTicker.setText(goldCoins + "");
                platformCoins += awardDiamond;
                platformCurrencyTicker.setText(platformCoins + "");
                cash += awardCash;
                cashTicker.setText(moneyFormat.format(cash));
            }
        });
        // Dismissal is timed from the start of playback, a flat 3500 ms, not from the end of the
        // awards.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation showAnim = AnimationUtils.loadAnimation(activity,
                        RedEnvelopeRes.AnimRes.red_envelopes_friend_title_out_from_top);
                moneyContentLayout.startAnimation(showAnim);
                showAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hiding the panel makes the next entrance slide it in again, and clearing
                        // attached lets the next show add the overlay back.
                        moneyContentLayout.setVisibility(View.GONE);
                        contentFrame.removeView(rootView);
                        attached = false;
                        if (dismissListener != null) {
                            dismissListener.onDismissed();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 3500);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void release() {
    }

    /**
     * Called after the overlay has been removed from the content frame, once per completed
     * display.
     */
    public interface DismissListener {
        void onDismissed();
    }

}
