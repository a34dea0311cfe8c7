/*
 * Drives the red-envelope home screen. It returns a light placeholder layout at once and inflates
 * the real content into it asynchronously. Only after that inflation does it create the
 * HomePresenter, look up views, mount the child fragments (gold, buff, red envelope, NPC, right
 * buttons) and register listeners with the RedEnvelopeManager and ListenerRegistry singletons. The
 * presenter answers through the HomeView callbacks (user info, unfinished task, wallet, liveness,
 * broadcasts), which update views and cached state such as the current task, the reward icon
 * positions and the last red-envelope info. onResume and the inflate callback both call
 * refreshPageState, and hasResume makes the first real refresh happen whichever of the two
 * finishes second. A 15 second tracker re-polls the task; onPause stops the timers and onDestroy
 * also unregisters every singleton listener.
 */
package com.mimeno.app.redenvelope.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.AsyncLayoutInflater;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.entity.EnergyBriefInfoEntity;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.AppStartupTimer;
import com.mimeno.app.redenvelope.common.entity.MyNextRedEnvelopeBean;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.webview.WebViewPool;
import com.mimeno.app.redenvelope.entity.AllRedDot;
import com.mimeno.app.redenvelope.entity.NewEditionReddot;
import com.mimeno.app.redenvelope.entity.PropRewarBean;
import com.mimeno.app.redenvelope.entity.PropRewarBeanEntity;
import com.mimeno.app.redenvelope.entity.RedEnvelopeBuffBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUrlProtocolBean;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.UserInfoBean;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.app.redenvelope.entity.home.NPCRedEnvelopeInfoSC;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoBean;
import com.mimeno.app.redenvelope.entity.home.RightButtonInfoData;
import com.mimeno.app.redenvelope.entity.home.SystemBroadcastItemBean;
import com.mimeno.app.redenvelope.entity.home.UnfinishedUserTaskData;
import com.mimeno.app.redenvelope.ui.home.presenter.HomePresenter;
import com.mimeno.app.redenvelope.ui.home.view.HomeView;
import com.mimeno.app.redenvelope.ui.home.myview.SystemBroadcastView;
import com.mimeno.app.redenvelope.util.ReceiveAwardAnimation;
import com.mimeno.app.redenvelope.util.RedEnvelopeCountUtil;
import com.mimeno.app.redenvelope.util.RedEnvelopeHelper;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.redenvelope.widget.EnergyView;
import com.mimeno.app.redenvelope.widget.TickerView;
import com.mimeno.common.entity.UserWalletEntity;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.library.bubbleview.BubblePopupWindow;
import com.mimeno.common.library.bubbleview.BubbleStyle;
import com.mimeno.common.library.bubbleview.BubbleTextView;
import com.mimeno.common.library.cameraview.c.CameraLog;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.exposure.ExposureTimer;
import com.mimeno.common.util.exposure.ExposureTracker;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.statistics.api.StatisticsManager;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RedEnvelopeHomeFragment extends BaseFragment implements View.OnClickListener, HomeView {

    private ImageView photoImg;
    private TextView levelText;
    private ProgressBar photoProgress;
    private ImageView taskImg;
    private TextView taskDescText;
    private TextView taskScheduleText;
    private TextView taskGoText;
    private RelativeLayout taskLayout;
    private TextView walletTotalView;
    private TextView luckPanText;
    private TextView inviteFriendTv;
    private LinearLayout buffLayout;
    private ImageView buffIcon;
    private RelativeLayout loginLayout;
    private TextView loginText;
    private View taskAwardView;
    private ImageView expandFunctionImg;
    private TickerView activeTicker;

    private ImageView activityImg;
    private ViewGroup rootView7;
    private View hideView;
    private TextView errorTips;
    private RedEnvelopeGoldFragment goldFragment;
    private RedEnvelopeGoldTotalFragment goldTotalFragment;
    private RedEnvelopeFragment redEnvelopeFragment;
    private NPCRedEnvelopeFragment npcFragment;
    private HomeRightButtonFragment rightButtonFragment;
    private SystemBroadcastView broadcastView;
    private FrameLayout broadcastContainer;
    private LinearLayout taskAwardLayout;
    private HomePresenter presenter;
    private RelativeLayout stockEquityLayout;
    private RedEnvelopeBuffFragment buffFragment;
    private RedEnvelopeBuffBean buffBean;
    private RedEnvelopeInfoBean redEnvelopeInfo;
    private UnfinishedUserTaskData unfinishedTask;
    /**
     * Set to false by onActivityResult for request code 1 with one particular result code, so the
     * next refreshPageState skips reloading user info. refreshPageState sets it back to true, so
     * exactly one refresh is skipped.
     */
    private boolean refreshOnResume = true;
    /**
     * Window positions of the task reward icons, keyed by animation view type (money_view,
     * gold_view, experience_view, diamond_view or a prop's own type). Cleared on each task bind,
     * filled by runnables posted 300 ms later, and passed to presenter.receiveAward when the
     * reward is claimed.
     */
    private Map<String, int[]> animationPositions = new HashMap<>();
    /**
     * Consecutive red-envelope load failures. showMessage retries while the incremented count
     * stays below 5, and showRedEnvelopeInfo resets it to 0 on success.
     */
    private AtomicInteger redRefreshFailCount = new AtomicInteger();
    private EnergyView energyView;
    private QBadgeView buffBadge;
    private QBadgeView taskBadge;
    private QBadgeView expandBadge;
    private TextView taskCountView;
    /**
     * Set in onAttach; findViews logs the time elapsed since then as the cost of finding views.
     */
    private long attachTime;
    /**
     * Assigned at the end of initData3 and used to inflate the yesterday-income bubble content.
     */
    LayoutInflater inflater;
    private BubblePopupWindow walletPopup;
    /**
     * Becomes true once the wallet bubble has been shown, after which showCachedWalletPopup does
     * nothing for the rest of this fragment's life.
     */
    private boolean walletPopupShown = false;
    /**
     * Only the value 1 lets the yesterday-income bubble appear; onWalletTypeChanged updates it
     * and, when it is 1, tries the cached bubble.
     */
    private int walletType = 1;
    private long createTime = 0;
    private ImageView taskCountIcon;
    /**
     * Copied from each task response's isHaveRegressTask and passed to openCommonPage when the
     * task list opens; it stays 2 until the first task arrives.
     */
    private int regressTaskFlag = 2;
    private ImageView guideUserImg;
    /**
     * Touch coordinates from the root view's listener, used only for the swipe-distance log on
     * ACTION_UP.
     */
    private int moveX;
    private int moveY;
    private int downX;
    private int downY;
    /**
     * Down position of a touch on the stock-equity area, compared with the up position to tell a
     * tap from a drag.
     */
    private float touchDownX = 0.0F;
    private float touchDownY = 0.0F;
    /**
     * Set when a red envelope starts; the default award callback shows the float window once the
     * award animation finishes and then clears it.
     */
    private boolean floatWindowPending = false;

    @Override
    public void onAttach(Context context) {
        // Recorded before super.onAttach so that the FIND VIEW COST log covers everything from
        // attach onward.
        attachTime = System.currentTimeMillis();
        super.onAttach(context);
    }

    /**
     * Whole seconds left on the task poll countdown, updated once a second. refreshPageState
     * restarts the countdown with this value after onPause has cleared the tracker.
     */
    private long countdownSeconds;
    @Override
    public View createView() {

        FragmentActivity fragmentActivity =  getActivity();
        AppStartupTimer.getInstance().recordHomeFragmentStart(fragmentActivity);
        // Only this placeholder is returned synchronously. The full layout is added to it later,
        // so findView lookups are valid only from onInflateFinished onward.
        final ViewGroup root = (ViewGroup) inflateView(RedEnvelopeRes.LayoutRes2.mimeno_activity_red_envelope_home_new);

        // the main content is inflated asynchronously into the placeholder root
        root.post(new Runnable() {
            @Override
            public void run() {
                // View.post queues this until root is attached, so the async inflation starts
                // after createView has returned.
                AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(fragmentActivity);

                asyncLayoutInflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_activity_red_envelope_home_constraint, root, new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup viewGroup) {
                        AppStartupTimer.getInstance().logHomeFragmentInflated(fragmentActivity);
                        // viewGroup is the root passed to inflate. AsyncLayoutInflater does not
                        // attach the result itself, so it is added here by hand.
                        if (viewGroup != null) {
                            viewGroup.addView(view);
                        }
                        // initData3 must come after addView: findViews looks up ids that exist
                        // only in the newly attached content, and it creates the presenter that
                        // refreshPageState needs.
                        initData3();
                        // If onResume already ran, its refreshPageState found no presenter and did
                        // nothing; this call performs that first refresh. Otherwise the coming
                        // onResume does it.
                        if (hasResume) {
                            refreshPageState();
                        }
                        DyLog.logDebug("ActivityManager: Displayed ", "RedEnvelopeHomeFragment" + "  onInflateFinished>>" + (System.currentTimeMillis() - createTime) + ",hasResume = " + hasResume);

                        // The avatar gets a top margin of the status-bar height only when a
                        // punch-hole cutout or the vendor notch check reports a cutout.
                        if (hasPunchHole() ||
                                hasHuaweiNotch()) {
                            applyStatusBarMargin(root.findViewById(RedEnvelopeRes.ViewIds.red_envelope_home_photo_iv));
                        }
                    }

                });
                AppStartupTimer.getInstance().logHomeFragmentLayoutResId(fragmentActivity);
            }
        });
        return root;
    }

    /**
     * Posting waits until the view has layout params. The cast requires the view's parent to be a
     * ConstraintLayout.
     */
    private void applyStatusBarMargin(View view) {

        view.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                lp.topMargin = getStatusBarHeight();
                view.setLayoutParams(lp);
            }
        });


    }

    /**
     * Detects a built-in display cutout by reading the platform string resource
     * config_mainBuiltInDisplayCutout. A non-empty value means true. A missing resource, an empty
     * value or any exception gives false.
     */
    private boolean hasPunchHole() {
        try {
            Resources resources = getContext().getResources();
            // getIdentifier returns 0 when the platform has no such resource, which leaves
            // cutoutSpec null and the result false.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String cutoutSpec = null;
            if (resourceId > 0) {
                cutoutSpec = resources.getString(resourceId);
            }
            if (cutoutSpec != null && !TextUtils.isEmpty(cutoutSpec)) {
                CameraLog.debug("是钻孔屏");
                return true;
            }
        } catch (Exception e) {
            CameraLog.debug("不是钻孔屏");
        }
        return false;
    }

    /**
     * Loads a vendor notch utility class by name through reflection and invokes its no-argument
     * hasNotchInScreen, passing the class object as the receiver. A missing class or method, or
     * any exception or error from the call, yields false.
     */
    public boolean hasHuaweiNotch() {
        try {
            Class HwNotchSizeUtil = getContext().getClassLoader()
                    .loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            CameraLog.debug("hasNotchInScreen ClassNotFoundException");
            return false;
        } catch (NoSuchMethodException e) {
            CameraLog.debug("hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            CameraLog.debug("hasNotchInScreen Exception");
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns its pixel size, or 0
     * if the resource does not exist.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Runs once the async layout is attached. The presenter is created and attached before
     * findViews and bindListeners because the listeners registered there call it. awardList must
     * also exist before any task binding clears it.
     */
    private void initData3() {
        presenter = new HomePresenter(getActivity());
        presenter.attach(this);
        awardList = new ArrayList<>();
        // Created here as well as lazily in startTaskCountdown; the task countdown reuses this
        // instance.
        countDownHelper = ExposureTracker.create();
        findViews();
        bindListeners();
        this.inflater = LayoutInflater.from(getActivity());
    }

    private ExposureTracker countDownHelper;

    /**
     * Looks up views, then mounts the child fragments with replaceChildFragment. The not-logged-in
     * stub goes first so its views exist before bindListeners registers them.
     * switchGoldFragment(false) mounts the per-level gold fragment, not the total one.
     */
    private void findViews() {
        initNoLoginView();
        rootView7 = (ViewGroup) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_root_view);
        photoImg = (ImageView) findView(RedEnvelopeRes.ViewIds.red_envelope_home_photo_iv);
        levelText = (TextView) findView(RedEnvelopeRes.ViewIds.red_envelope_home_level_tv);
        photoProgress = (ProgressBar) findView(RedEnvelopeRes.ViewIds.red_envelope_home_photo_pb);
        taskLayout = (RelativeLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_task_bkg);

        initBroadcastAndTask();

        initRedEnvelopeFragment();
        initNpcFragment();

        rightButtonFragment = new HomeRightButtonFragment();
        replaceChildFragment(RedEnvelopeRes.ViewIds.right_button_view, rightButtonFragment);
        expandFunctionImg = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelop_home_expand_function_img);
        luckPanText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelop_home_luck_pan_tv);
        stockEquityLayout = (RelativeLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelop_home_stock_equity_rl);
        walletTotalView = (TextView) findView(RedEnvelopeRes.ViewIds.ec_wallet_total);
        inviteFriendTv = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelop_home_add_friend_tv);
        taskCountView = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_task_count2);
        taskCountIcon = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_task_count3);
        stockEquityLayout.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_knowledge_currency);
        buffLayout = (LinearLayout) findView(RedEnvelopeRes.ViewIds.buff_layout_ll);
        buffIcon = (ImageView) findView(RedEnvelopeRes.ViewIds.buff_img);
        buffFragment = new RedEnvelopeBuffFragment();
        replaceChildFragment(RedEnvelopeRes.ViewIds.fragment_buff_view, buffFragment);

        hideView = findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_hide_view);
        errorTips = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_error_tips);
        guideUserImg = (ImageView) findView(RedEnvelopeRes.ViewIds.guide_user);
        energyView = (EnergyView) findView(RedEnvelopeRes.ViewIds.v_energy);
        switchGoldFragment(false);
        updateInviteButton();
        DyLog.logDebug("RedEnvelopeHomeFragment", "FIND VIEW COST :" + (System.currentTimeMillis() - attachTime));
    }

    /**
     * getPartnerIconAndLevel yields a drawable id at index 0 and a level at index 1. Level 0 shows
     * the count icon and the invite label, and any other level hides it and shows the partner
     * label. The drawable goes above the text either way. Returns early without a context.
     */
    private void updateInviteButton() {
        if (getContext() == null) {
            return;
        }
        int[] playInfo = RedEnvelopeHelper.getPartnerIconAndLevel();
        if (playInfo[1] == 0) {
            taskCountIcon.setVisibility(View.VISIBLE);
            inviteFriendTv.setText("邀请收徒");
        } else {
            taskCountIcon.setVisibility(View.GONE);
            inviteFriendTv.setText("合伙人");
        }
        Drawable drawable = getContext().getResources().getDrawable(playInfo[0]);
        inviteFriendTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        updateUnreadCount();
    }

    /**
     * The stored partner count drives the badge. For example, 150 shows "99+", 7 shows "7", and 0
     * or a negative value hides the badge as INVISIBLE so the layout keeps its space.
     */
    private void updateUnreadCount() {
        int count = CommonPrefs.getInstance().getHomePartnerNumber();
        if (inviteFriendTv != null && count > 0) {
            if (count > 99) {
                taskCountView.setText("99+");
            } else {
                taskCountView.setText(count + "");
            }
            taskCountView.setVisibility(View.VISIBLE);
        } else {
            taskCountView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化未登录页面
     */
    private void initNoLoginView() {
        // A ViewStub can be inflated only once because it removes itself from its parent, so the
        // null check keeps repeat calls from inflating it again.
        if (loginLayout == null) {
            ViewStub vs = (ViewStub) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_viewstub_nologin);
            ViewGroup mimeno_common_login_include = (ViewGroup) vs.inflate();
            loginLayout = (RelativeLayout) mimeno_common_login_include.findViewById(RedEnvelopeRes.ViewIds.mimeno_common_login_rl);
            loginText = (TextView) mimeno_common_login_include.findViewById(RedEnvelopeRes.ViewIds.mimeno_common_login_tv);
            // Html.fromHtml lets markup in the string resource render as styled text.
            loginText.setText(Html.fromHtml(getString(RedEnvelopeRes.StringRes2.red_envelope_not_login_hit)));
        }
    }

    private void initNpcFragment() {
        npcFragment = new NPCRedEnvelopeFragment();
        replaceChildFragment(RedEnvelopeRes.ViewIds.npc_red_envelope_fragment, npcFragment);
    }

    private void initRedEnvelopeFragment() {
        redEnvelopeFragment = new RedEnvelopeFragment();
        replaceChildFragment(RedEnvelopeRes.ViewIds.red_envelope_fragment_container, redEnvelopeFragment);
    }

    /**
     * Builds the rolling broadcast view in code, with a 500 ms switch animation every 4000 ms,
     * filling its container. It then looks up the task card views.
     */
    private void initBroadcastAndTask() {
        broadcastContainer = (FrameLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelop_home_roll_broadcast_container);
        broadcastView = new SystemBroadcastView(getActivity());
        broadcastView.setAnimDuration(500);
        broadcastView.setInterval(4000);
        FrameLayout.LayoutParams broadParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        broadcastView.setLayoutParams(broadParams);
        broadcastContainer.addView(broadcastView);

        taskImg = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_task_img);
        taskDescText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_task_describe);
        taskScheduleText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_task_schedule);
        taskAwardView = findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_task_award_tv);
        taskAwardLayout = (LinearLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_task_award_ll);
        taskGoText = (TextView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_task_go);

        // The task badge sits on the task image and later shows the count of claimable tasks from
        // bindTaskView.
        taskBadge = new QBadgeView(getActivity());
        taskBadge.bindTarget(findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_task_img));
        taskBadge.setBadgeTextSize(7.0F, true);
        taskBadge.setGravityOffset(-1.0F, true);

        activityImg = (ImageView) findView(RedEnvelopeRes.ViewIds.red_envelope_home_activity_img);
        activeTicker = (TickerView) findView(RedEnvelopeRes.ViewIds.active_tickerview);

        activeTicker.setAnimationDuration(500L);
        activeTicker.setTextSize(DensityUtil.spToPx(getActivity(), 10));

        // After 500 ms, once layout has most likely run, the liveness image's screen position is
        // written into the shared ReceiveAwardAnimation.livenessTargetPos array, the target point
        // for award animations. It is captured once and not updated if the layout moves.
        activityImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityImg.getLocationOnScreen(ReceiveAwardAnimation.livenessTargetPos);
            }
        }, 500L);
    }

    /**
     * Creates the gold fragment lazily. Every call sets the container and a new level listener
     * again, so the most recent call's listener is the one in effect.
     */
    private RedEnvelopeGoldFragment getGoldFragment() {
        if (goldFragment == null) {
            goldFragment = new RedEnvelopeGoldFragment();
        }
        boolean showAll = CommonPrefs.getInstance().isIncomeViewShown();
        goldFragment.setContainer(rootView7);
        goldFragment.setLevelListener(new RedEnvelopeGoldFragment.LevelChangeListener() {
            @Override
            public void onLevelChanged(int currentLevel) {
                levelText.setText(String.valueOf(currentLevel));
            }

            @Override
            public void onExperienceChanged(int progress, int max) {
                // A max of 0 is skipped so the progress bar keeps its previous range. For example,
                // progress 30 with max 120 fills a quarter of the bar.
                if (max != 0) {
                    photoProgress.setMax(max);
                    photoProgress.setProgress(progress);
                }
            }
        });
        return goldFragment;
    }

    private RedEnvelopeGoldTotalFragment getGoldTotalFragment() {
        if (goldTotalFragment == null) {
            goldTotalFragment = new RedEnvelopeGoldTotalFragment();
        }
        return goldTotalFragment;
    }


    /**
     * commitAllowingStateLoss lets the replace go through even after the activity has saved its
     * state, at the cost of the change not being kept in that saved state.
     */
    private void replaceChildFragment(final int containerId, Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Removes whichever gold fragment is currently added, checking the total one first, then adds
     * the requested one to the gold container. IllegalStateException and any other exception are
     * only printed, leaving the container as it was at that point.
     */
    private void switchGoldFragment(boolean showAll) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        try {
            if (getGoldTotalFragment().isAdded()) {
                transaction.remove(getGoldTotalFragment()).commitAllowingStateLoss();
            } else if (getGoldFragment().isAdded()) {
                transaction.remove(getGoldFragment()).commitAllowingStateLoss();
            }
            if (showAll) {
                transaction.add(RedEnvelopeRes.ViewIds.red_envelope_home_gold_fragment, getGoldTotalFragment()).commitAllowingStateLoss();
            } else {
                transaction.add(RedEnvelopeRes.ViewIds.red_envelope_home_gold_fragment, getGoldFragment()).commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private List<ReceiveAwardBean> awardList;

    /**
     * Registers click handlers and the listeners through which the singletons RedEnvelopeManager
     * and ListenerRegistry reach this fragment. Each listener stored in a field and registered
     * with a singleton here is removed again in onDestroy, so this must run only once per fragment
     * instance.
     */
    private void bindListeners() {
        loginLayout.setOnClickListener(this);
        loginText.setOnClickListener(this);
        photoImg.setOnClickListener(this);
        taskImg.setOnClickListener(this);
        taskAwardLayout.setOnClickListener(this);
        taskDescText.setOnClickListener(this);
        taskScheduleText.setOnClickListener(this);
        taskAwardView.setOnClickListener(this);
        taskGoText.setOnClickListener(this);
        buffIcon.setOnClickListener(this);
        buffLayout.setOnClickListener(this);
        expandFunctionImg.setOnClickListener(this);
        activityImg.setOnClickListener(this);
        luckPanText.setOnClickListener(this);
        stockEquityLayout.setOnClickListener(this);
        inviteFriendTv.setOnClickListener(this);
        guideUserImg.setOnClickListener(this);

        // Each state event maps to one presenter reload with false: red-envelope info, NPC info,
        // unfinished task or user info.
        redEnvelopeListener = new RedEnvelopeManager.StateListener() {
            @Override
            public void onReload() {
                presenter.getRedEnvelopeInfo(false);
            }

            @Override
            public void onReloadDelayed(long delayMillis) {
                DyLog.logDebug("RedEnvelopeCountUtil", "onChanged notify 通知刷新红包大厅红包信息");
                // The delayed reload runs on the main handler, so it can fire after onDestroy has
                // detached the presenter if the delay is long.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getRedEnvelopeInfo(false);
                    }
                }, delayMillis);
            }

            @Override
            public void onCheckInfo() {
                presenter.getNpcRedEnvelopeInfo(false);
            }

            @Override
            public void onRefreshInfo() {
                presenter.getUnfinishedTask(false);
            }

            @Override
            public void onRefreshRedEnvelope() {
                presenter.getUserInfo(false);
            }

            @Override
            public void onNextRedEnvelope(MyNextRedEnvelopeBean nextRedEnvelopeBean) {
                //收到红包对应增加红包计数
                if (nextRedEnvelopeBean != null && nextRedEnvelopeBean.isReceive == 1) {
                    RedEnvelopeCountUtil.getInstance().increment();
                }
                // The envelope is forwarded even when it is null or was not received. Only the
                // counter increment depends on isReceive being 1.
                if (redEnvelopeFragment != null) {
                    redEnvelopeFragment.updateSelfEnvelope(nextRedEnvelopeBean);
                }
            }

            @Override
            public void onRefreshAward() {
                presenter.getUserInfo(false);
            }

            @Override
            public void onWalletTypeChanged(int type) {
                // Only type 1 triggers the cached yesterday-income bubble. Other types only change
                // walletType, which then blocks the bubble in showYesterdayIncomePopup.
                walletType = type;
                if (walletType == 1) {
                    showCachedWalletPopup();
                }
            }

            @Override
            public void onRedEnvelopeStarted() {
                // Only set here; the default AwardCallback built in onRewardsWithCallback reads
                // and clears it.
                floatWindowPending = true;
            }
        };
        RedEnvelopeManager.getInstance().addStateListener(redEnvelopeListener);

        userRefreshListener = new ListenerRegistry.StringListener() {
            @Override
            public void onString(String pType) {
                // Only the type "1" reloads the avatar and refreshes the red-envelope fragment's
                // user result; other types are ignored.
                if ("1".equals(pType)) {
                    loadUserIcon();
                    if (redEnvelopeFragment != null) {
                        redEnvelopeFragment.refreshUserResult();
                    }
                }
            }
        };
        ListenerRegistry.getInstance().addStringListener(userRefreshListener);

        guideListener = new ListenerRegistry.GuideListener() {
            @Override
            public void showGuideDialog(int index) {
                // Only guide index 2 opens the notification dialog.
                if (index == 2) {
                    LinkifyUtil.showNotificationDialog(getActivity(), index);
                }
            }
        };
        ListenerRegistry.getInstance().addGuideListener(guideListener);

        livenessListener = new ListenerRegistry.LivenessListener() {
            @Override
            public void onLiveness(UserTodayLivenessBean.UserTodayLivenessData data) {
                DyLog.logDebug("updateUserLivenes", "updateUserLivenes");
                // The registry delivers bare data, so it is wrapped in a bean. queryFromCache is
                // true so showLiveness does not store it into PlatformFloatBallManager again.
                UserTodayLivenessBean bean = new UserTodayLivenessBean();
                bean.Data = data;
                showLiveness(bean, true);
            }
        };
        ListenerRegistry.getInstance().addLivenessListener(livenessListener);

        sessionListener = new RedEnvelopeManager.RefreshListener() {
            @Override
            public void onRefresh() {
                // Checks the field rather than calling getGoldFragment, so a refresh before the
                // gold fragment exists does not create one.
                if (goldFragment != null) {
                    getGoldFragment().resetCounters();
                }
                if (redEnvelopeFragment != null) {
                    redEnvelopeFragment.reset();
                }
            }

            @Override
            public void onRetry() {
                // The counter is only incremented, so only the first retry recreates the
                // red-envelope fragment. The first retry makes it 1, which is below 2; the second
                // makes it 2 and is ignored.
                reloadCount.getAndIncrement();
                if (reloadCount.get() < 2) {
                    recreateRedEnvelopeFragment();
                }
            }
        };
        RedEnvelopeManager.getInstance().addRefreshListener(sessionListener);

        buffFragment.setListener(new RedEnvelopeBuffFragment.BuffListener() {
            @Override
            public void onAllRead() {
                // Clears the buff badge and reports progress only when the badge shows something,
                // so repeated "all read" events report once.
                if (buffBadge != null && buffBadge.getBadgeNumber() != 0) {
                    buffBadge.setBadgeNumber(0);
                    presenter.reportProgress(101, 1);
                }
            }
        });

        refreshListener = new ListenerRegistry.PauseListener() {
            @Override
            public void onPause() {
                // A pause event from the registry re-polls the unfinished task.
                presenter.getUnfinishedTask(false);
            }
        };
        ListenerRegistry.getInstance().addPauseListener(refreshListener);

        emptyListener = new RedEnvelopeManager.StatusListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }
        };
        RedEnvelopeManager.getInstance().addStatusListener(emptyListener);
        redPacketListener = new RedEnvelopeManager.TextListener() {
            @Override
            public void onText(String text) {
                // Only the one exact text, with a presenter present, reloads partner info.
                if ("红包".equals(text) && presenter != null) {
                    presenter.loadPartnerInfo();
                }
            }
        };
        RedEnvelopeManager.getInstance().addTextListener(redPacketListener);
        cpaListener = new ListenerRegistry.TriggerListener() {
            @Override
            public void onTrigger() {
                // The wallet is requested only when the CPA user info exists and carries a
                // non-empty JWT token.
                PluginCPAUserInfo cpaInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                if (cpaInfo != null) {
                    if (!TextUtils.isEmpty(cpaInfo.jwtToken)) {
                        if (presenter != null) {
                            presenter.getUserWallet(cpaInfo);
                        }
                    }
                }
            }
        };
        ListenerRegistry.getInstance().addTriggerListener(cpaListener);

        // Returning true makes the root consume every touch sequence that reaches it. ACTION_UP
        // only logs the vertical distance (down minus last move, for example 500 - 300 = 200 for
        // an upward swipe) and the horizontal distance.
        rootView7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:// 手指按下动作
                        downX = (int) motionEvent.getX();
                        downY = (int) motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:// 手指移动动作
                        moveX = (int) motionEvent.getX();
                        moveY = (int) motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:// 手指松开动作
                        if (downY - moveY > 0) {
                            // y方向向上滑动的距离
                            int y = Math.abs(moveY - downY);
                            // x方向移动的距离
                            int x = Math.abs(moveX - downX);

                        } else {
                            // y方向向下移动的距离
                            int y = Math.abs(moveY - downY);
                            // x方向移动的距离
                            int x = Math.abs(moveX - downX);


                        }

                        DyLog.logDebug("morgan", "====  setOnTouchListener y: " + (downY - moveY) + " x:" + Math.abs(moveX - downX));
                        break;
                }
                return true;
            }
        });

        // Consuming ACTION_DOWN keeps the view's own click handling from running, so taps are
        // detected here and passed on with performClick.
        stockEquityLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //按下的坐标
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;

                    //抬起的坐标
                    case MotionEvent.ACTION_UP:
                        float touchUpX = event.getX();
                        float touchUpY = event.getY();

                        //点击事件
                        if (Math.abs(touchUpX - touchDownX) < 10 && Math.abs(touchUpY - touchDownY) < 10) {
                            stockEquityLayout.performClick();
                            //不消费点击
                            return false;
                        }
                        break;
                }
                return true;
            }
        });
        rewardListener = new RedEnvelopeManager.RewardListener() {
            @Override
            public void onRewardsWithCallback(List<ReceiveAwardBean> awards, Map<String, int[]> positions, RedEnvelopeManager.AwardCallback callback) {
                // With no caller callback, a default one is used that shows the float window if a
                // red envelope started since the last award.
                if (callback == null) {
                    callback = new RedEnvelopeManager.AwardCallback() {
                        @Override
                        public void onFinished() {
                            if (floatWindowPending) {
                                com.mimeno.common.conversation.floatwindow.FloatWindowManager.getInstance().show(getActivity());
                                floatWindowPending = false;
                            }
                        }
                    };
                }
                getGoldFragment().showAwards(awards, positions, callback);
            }

            @Override
            public void onRewards(List<ReceiveAwardBean> awards, Map<String, int[]> positions) {
                // Awards that arrive without a callback are queued in the gold fragment rather
                // than animated at once.
                getGoldFragment().addPendingAward(awards, positions);
            }

            @Override
            public void onRewardAnimation(int coin, int experience, int money, double cash) {
                getGoldFragment().onAwardAnimationChanged(coin, experience, money, cash);
            }
        };
        RedEnvelopeManager.getInstance().addRewardListener(rewardListener);
        if (energyView != null) {
            // The tick listener is one-shot: after the first completion it reloads the energy
            // brief, if the view is visible and a presenter exists, and then unregisters itself.
            energyView.setTickComplete(new EnergyView.TickListener() {
                @Override
                public void onComplete() {
                    if (energyView.getVisibility() == View.VISIBLE && presenter != null) {
                        presenter.loadEnergyBrief();
                    }

                    energyView.setTickComplete(null);
                }
            });
        }
    }

    private ListenerRegistry.GuideListener guideListener;


    private ListenerRegistry.TriggerListener cpaListener;
    @Override
    protected void initData() {
    }

    /**
     * Logged in, the presenter refreshes and the login overlay hides. Logged out, the overlay
     * shows over a transparent status bar in light mode.
     */
    private void checkLoginState() {
        if (LoginUtil.isLoggedIn()) {
            presenter.refresh();
            loginLayout.setVisibility(View.GONE);
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            StatusBarUtil.setStatusBarColor(getActivity(), Color.TRANSPARENT);
            StatusBarUtil.setLightMode(getActivity());
        }
    }

    /**
     * Only a non-empty icon URL is loaded, drawn with a 2 px white border and the default circle
     * icon as placeholder and error image. With an empty URL the current image stays.
     */
    private void loadUserIcon() {
        UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.userIcon)) {
            ImageLoaderUtil.displayCorners(getContext(), userInfo.userIcon, photoImg, 2, Color.parseColor("#FFFFFF"), RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        }
    }

    private RedEnvelopeManager.RewardListener rewardListener;

    private RedEnvelopeManager.TextListener redPacketListener;
    private ListenerRegistry.PauseListener refreshListener;


    private RedEnvelopeManager.StatusListener emptyListener;

    private RedEnvelopeManager.RefreshListener sessionListener;
    private ListenerRegistry.LivenessListener livenessListener;
    private ListenerRegistry.StringListener userRefreshListener;

    private RedEnvelopeManager.StateListener redEnvelopeListener;


    @Override
    public void showUserInfo(final UserInfoBean bean) {
        DyLog.logDebug("setUserInfo", JsonHelper.getInstance().toJson(bean.allRedDot));
        userInfoLoaded = true;
        final AllRedDot allRedDot = bean.allRedDot;
        loadUserIcon();
        getGoldFragment().updateUserInfo();

        if (allRedDot != null) {

            // A positive withdrawal count shows the gold fragment's red point, and zero or less
            // hides it.
            if (allRedDot.withdrawalsRedDot > 0) {
                getGoldFragment().setRedPointVisible(true);
            } else {
                getGoldFragment().setRedPointVisible(false);
            }
            if (expandBadge == null) {
                expandBadge = new QBadgeView(getActivity());
            }
            if (expandFunctionImg != null) {
                expandBadge.bindTarget(expandFunctionImg);
            }
            // The expand badge is set to -1 when either the unlock-position or the turntable dot
            // count is positive, otherwise to 0. It is bound to the expand button on each call.
            if (allRedDot.unlockRedpacketPositionReddot > 0 || allRedDot.turntableReddot > 0) {
                expandBadge.setBadgeNumber(-1);
            } else {
                expandBadge.setBadgeNumber(0);
            }
        }
        // Buff icon state is recomputed first, then the buff fragment receives the stored
        // buffBean, which may come from an earlier response if this one had no buff status.
        if (bean != null && bean.userBuffStatus != null) {
            showBuffStatus(bean.userBuffStatus);
        }
        if (buffFragment != null && buffBean != null) {
            buffFragment.setBuffData(buffBean);
        }
        NewEditionReddot editionReddot = bean.newEditionReddot;
        if (editionReddot != null) {
            // The buff badge is created once and bound to the whole buff layout, offset by 5.
            if (buffBadge == null) {
                buffBadge = new QBadgeView(getActivity());
                buffBadge.bindTarget(buffLayout);
                buffBadge.setGravityOffset(5.0F, true);
            }
            if (editionReddot.getBuffReddot() != null && editionReddot.getBuffReddot().isIsShow()) {
                buffBadge.setBadgeNumber(-1);
            } else {
                buffBadge.setBadgeNumber(0);
            }
            // Child dots go to the buff fragment only when the buff dot has a non-empty child
            // list.
            if (editionReddot.getBuffReddot() != null && !editionReddot.getBuffReddot().getSonReddotVoList().isEmpty()) {
                DyLog.logDebug("RedEnvelopeHomeFragment", "更新buff红点");
                if (buffFragment != null) {
                    buffFragment.updateReddots(editionReddot.getBuffReddot().getSonReddotVoList());
                }
            }
        }
    }

    @Override
    public void onRefreshComplete() {
        getGoldFragment().refreshCash();
    }

    @Override
    public void showBroadcasts(List<SystemBroadcastItemBean> beans) {
        if (broadcastView == null) {
            return;
        }
        // A null or empty list hides the broadcast view as INVISIBLE and leaves its earlier
        // notices in place.
        if (beans == null || beans.isEmpty()) {
            broadcastView.setVisibility(View.INVISIBLE);
        } else {
            broadcastView.setVisibility(View.VISIBLE);
            broadcastView.showNotices(beans);
            broadcastView.setOnItemClickListener(new SystemBroadcastView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, SystemBroadcastItemBean bean) {
                    // showDetail holds a JSON protocol bean. Items without it, or whose JSON does
                    // not parse, do nothing when clicked.
                    if (!TextUtils.isEmpty(bean.showDetail)) {
                        RedEnvelopeUrlProtocolBean protocolBean = JsonHelper.getInstance().fromJsonClass(bean.showDetail, RedEnvelopeUrlProtocolBean.class);
                        if (protocolBean != null) {
                            RedEnvelopeNavigator.getInstance().handleProtocolBean(getActivity(), protocolBean);
                        }
                    }
                }
            });
        }
    }

    /**
     * The first task seen, or one arriving while the description is still empty, is always bound.
     * If the same taskId comes back, the view is kept and only the 15 s poll is restarted, unless
     * taskSchedule is 2 (ready to claim), which rebinds the view. A different taskId rebinds
     * everything.
     */
    @Override
    public void showUnfinishedTasks(UnfinishedUserTaskData data) {
        saveRegressTaskFlag(data);
        // An empty description means no task has been bound yet. bindTaskView also writes an empty
        // description when the task has none, so such a task is rebound on every response.
        String desc = taskDescText.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            bindTaskView(data);
        } else {
            taskLayout.setVisibility(View.VISIBLE);
            if (unfinishedTask != null) {
                if (unfinishedTask.userTask.taskId == data.userTask.taskId) {
                    if (data.userTask.taskSchedule != 2) {
                        startTaskCountdown(15L);
                    } else {
                        bindTaskView(data);
                    }
                } else {
                    bindTaskView(data);
                }
            } else {
                bindTaskView(data);
            }
        }
    }

    /**
     * Stores the regress-task flag for the task list page, and passes the authentication reward
     * cash to the registry when present. Null data leaves the flag unchanged.
     */
    private void saveRegressTaskFlag(UnfinishedUserTaskData data) {
        if (data != null) {
            regressTaskFlag = data.isHaveRegressTask;
            if (data.apprenticeAuthenticationRewardCash != null) {
                ListenerRegistry.getInstance().notifyTag(data.apprenticeAuthenticationRewardCash);
            }
        }
    }

    /**
     * Untracking first stops any running countdown on the award layout, so only one poll is
     * pending. The tracker counts down time seconds in 1 second steps.
     */
    private void startTaskCountdown(final long time) {
        if (countDownHelper == null) {
            countDownHelper = ExposureTracker.create();
        } else {
            countDownHelper.untrack(taskAwardLayout);
        }
        countDownHelper.track(taskAwardLayout, time * 1000L, 1000L, new ExposureTimer.ExposureCallback() {
            @Override
            public void onProgress(View view, long remainingMillis) {
                // Integer division truncates, so 7300 ms left becomes 7. After a pause, the
                // resumed countdown restarts from 7 seconds.
                countdownSeconds = (remainingMillis / 1000L);
            }

            @Override
            public void onExposed(View view) {
                // When the countdown ends the task is polled again. The reset to 0 stops
                // refreshPageState from restarting a countdown that has finished.
                presenter.getUnfinishedTask(false);
                countdownSeconds = 0L;
            }
        });
    }

    private void bindTaskView(final UnfinishedUserTaskData data) {
        // Stores the task as current and rebuilds the whole card. awardList is cleared here and
        // refilled only by addPropRewards.
        unfinishedTask = data;
        awardList.clear();
        // For example, mayReceive 3 puts 3 on the task badge; 0 or less sets it to 0.
        if (data.mayReceive > 0) {
            taskBadge.setBadgeNumber(data.mayReceive);
        } else {
            taskBadge.setBadgeNumber(0);
        }
        if (!TextUtils.isEmpty(data.userTask.taskDescription)) {
            taskDescText.setText(data.userTask.taskDescription);
        } else {
            taskDescText.setText("");
        }
        if (!TextUtils.isEmpty(data.userTask.taskScheduleValue)) {
            taskScheduleText.setText("完成度(" + data.userTask.taskScheduleValue + ")");
        } else {
            taskScheduleText.setText("");
        }
        // Old reward views and positions are dropped before the adders rebuild them. Any position
        // runnables still pending from the previous bind can write into the map after this clear.
        taskAwardLayout.removeAllViews();
        animationPositions.clear();

        // Reward views are added left to right as diamond, coin, experience, money and then props.
        // addPropRewards runs last because it sets the layout's visibility from the total child
        // count.
        addPlatcoinReward(data);
        addCoinReward(data);
        addExperienceReward(data);

        addMoneyReward(data);
        addPropRewards(data);
        bindTaskButton(data);
    }

    private void addMoneyReward(final UnfinishedUserTaskData data) {
        if (data.userTask != null && data.userTask.rewardCash != 0) {
            // rewardCash is in hundredths. For example, 250 becomes 2.5 and is shown as "2.5",
            // followed by a money icon.
            final double cash = Double.valueOf(data.userTask.rewardCash) / 100;
            final TextView moneyTextV = new TextView(getContext());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textParams.gravity = Gravity.CENTER_VERTICAL;
            moneyTextV.setLayoutParams(textParams);
            moneyTextV.setPadding(0, 0, DensityUtil.dpToPx(getContext(), 3), 0);
            moneyTextV.setTextColor(0xFF646E82);
            moneyTextV.setTextSize(12);
            moneyTextV.setText(String.valueOf(cash));
            taskAwardLayout.addView(moneyTextV);
            final ImageView moneyImgV = new ImageView(getContext());
            textParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 15), DensityUtil.dpToPx(getContext(), 15));
            textParams.setMargins(0, 0, DensityUtil.dpToPx(getContext(), 14), 0);
            moneyImgV.setLayoutParams(textParams);
            moneyImgV.setImageResource(RedEnvelopeRes.DrawableRes.red_envelope_card_money_icon);
            taskAwardLayout.addView(moneyImgV);
            // The icon's window position is read 300 ms later, after layout, and stored under
            // money_view for the claim animation.
            taskAwardLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] located = new int[2];
                    moneyImgV.getLocationInWindow(located);
                    animationPositions.put("money_view", located);
                }
            }, 300L);
        }

    }

    private void bindTaskButton(final UnfinishedUserTaskData data) {
        // Schedule 1 shows the go label and navigates by jumpingType and taskUrl. Schedule 2 shows
        // the claim label and claims the reward. Any other value blanks the text and keeps the
        // previous listener and visibility.
        if (data.userTask.taskSchedule == 1) {
            taskGoText.setText("前往");
            // jumpingType 2 hides the button as INVISIBLE, which keeps its space. goTaskList
            // checks for that state.
            if (data.userTask.jumpingType == 2) {
                taskGoText.setVisibility(View.INVISIBLE);
            } else {
                taskGoText.setVisibility(View.VISIBLE);
            }

            // These per-task listeners replace the fragment's own onClick on taskGoText, so the
            // goTaskList branch in onClick applies only until the first bind with schedule 1 or 2.
            taskGoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    DyLog.logDebug("GoClick", "toNewPageFromTask");
                    RedEnvelopeNavigator.getInstance().handleProtocolAction(getActivity(), data.userTask.jumpingType, data.userTask.taskUrl);
                }
            });
        } else if (data.userTask.taskSchedule == 2) {
            taskGoText.setText("领取");
            taskGoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    DyLog.logDebug("GoClick", "receiveAward");
                    // The claim sends the prop awards built in addPropRewards and the icon
                    // positions captured 300 ms after binding.
                    presenter.receiveAward(data.userTask.taskId, awardList, animationPositions);
                    StatisticsManager.get().onDyEvent(getContext(), "HB_HomeReceiveReward");
                }
            });
            taskGoText.setVisibility(View.VISIBLE);
        } else {
            taskGoText.setText("");
        }
        // Every schedule except 2 keeps the 15 second poll running. A claimable task waits for the
        // user instead of polling.
        if (data.userTask.taskSchedule != 2) {
            startTaskCountdown(15L);
        }
    }

    private void addPropRewards(UnfinishedUserTaskData data) {
        // rewardUnified is a JSON object parsed into free cash, props and prop packs. One text and
        // icon pair is added per entry.
        if (!TextUtils.isEmpty(data.userTask.rewardUnified)) {
            PropRewarBean rewardMap = JsonHelper.getInstance().fromJsonClass(data.userTask.rewardUnified, PropRewarBean.class);
            if (rewardMap != null) {
                List<PropRewarBeanEntity> entityList = new ArrayList<>();
                if (!TextUtils.isEmpty(rewardMap.freeCash)) {
                    //奖励中没有现金奖励
                    if (data.userTask.rewardCash == 0) {
                        // Free cash is skipped when rewardCash is nonzero, since addMoneyReward
                        // already shows that money.
                        double cash = Double.valueOf(rewardMap.freeCash) / 100;
                        if (cash > 0) {
                            PropRewarBeanEntity moneyReward = new PropRewarBeanEntity();
                            // For example, freeCash "1234" becomes 12.34 and "5" becomes 0.05;
                            // HALF_UP to 2 places trims values such as 0.125 to 0.13.
                            moneyReward.num = BigDecimal.valueOf(cash).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            moneyReward.propIcon = rewardMap.freeCashImg;
                            moneyReward.animationViewType = "money_view";
                            moneyReward.awardAnimationType = 3;
                            entityList.add(moneyReward);
                        }
                    }
                }
                if (rewardMap.propMapList != null && !rewardMap.propMapList.isEmpty()) {
                    entityList.addAll(rewardMap.propMapList);
                }
                if (rewardMap.propPacksMapList != null && !rewardMap.propPacksMapList.isEmpty()) {
                    entityList.addAll(rewardMap.propPacksMapList);
                }
                int r = 0, size = entityList.size();
                for (; r < size; r++) {
                    final PropRewarBeanEntity reward = entityList.get(r);
                    TextView propTextV = new TextView(getContext());
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    textParams.gravity = Gravity.CENTER_VERTICAL;
                    propTextV.setLayoutParams(textParams);
                    propTextV.setPadding(0, 0, DensityUtil.dpToPx(getContext(), 3), 0);
                    propTextV.setTextColor(0xFF646E82);
                    propTextV.setTextSize(12);
                    propTextV.setText(String.valueOf(reward.num));
                    // Each prop reward also becomes a ReceiveAwardBean with its animation type,
                    // icon and amount, for the claim animation.
                    awardList.add(new ReceiveAwardBean(reward.awardAnimationType, reward.propIcon, reward.num));
                    taskAwardLayout.addView(propTextV);

                    final ImageView propImgV = new ImageView(getContext());
                    textParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 15), DensityUtil.dpToPx(getContext(), 18));
                    textParams.setMargins(0, 0, DensityUtil.dpToPx(getContext(), 14), 0);
                    propImgV.setLayoutParams(textParams);
                    ImageLoaderUtil.display(getContext(), reward.propIcon, propImgV);
                    taskAwardLayout.addView(propImgV);
                    taskAwardLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int[] located = new int[2];
                            propImgV.getLocationInWindow(located);
                            // Positions are keyed by the reward's animationViewType, so two
                            // rewards with the same type share a key and the later runnable's
                            // position wins.
                            animationPositions.put(reward.animationViewType, located);
                        }
                    }, 300L);
                }
            }
        }

        // This count covers every reward view added during the bind, because this adder runs last.
        // A task with no reward of any kind hides the row as GONE.
        if (taskAwardLayout.getChildCount() > 0) {
            taskAwardLayout.setVisibility(View.VISIBLE);
        } else {
            taskAwardLayout.setVisibility(View.GONE);
        }
    }

    private void addExperienceReward(final UnfinishedUserTaskData data) {
        // Positive experience adds its amount and a wider 27 by 15 dp icon, with the position
        // stored under experience_view.
        if (data.userTask.rewardExperience > 0) {
            final TextView moneyTextV = new TextView(getContext());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textParams.gravity = Gravity.CENTER_VERTICAL;
            moneyTextV.setLayoutParams(textParams);
            moneyTextV.setPadding(0, 0, DensityUtil.dpToPx(getContext(), 3), 0);
            moneyTextV.setTextColor(0xFF646E82);
            moneyTextV.setTextSize(12);
            moneyTextV.setText(String.valueOf(data.userTask.rewardExperience));
            taskAwardLayout.addView(moneyTextV);
            final ImageView moneyImgV = new ImageView(getContext());
            textParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 27), DensityUtil.dpToPx(getContext(), 15));
            textParams.setMargins(0, 0, DensityUtil.dpToPx(getContext(), 14), 0);
            moneyImgV.setLayoutParams(textParams);

            moneyImgV.setImageResource(RedEnvelopeRes.DrawableRes.red_envelope_task_experience_icon);
            taskAwardLayout.addView(moneyImgV);
            taskAwardLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] located = new int[2];
                    moneyImgV.getLocationInWindow(located);
                    animationPositions.put("experience_view", located);
                }
            }, 300L);
        }
    }

    private void addCoinReward(final UnfinishedUserTaskData data) {
        // Positive coin rewards add the amount and a gold icon, with the position stored under
        // gold_view.
        if (data.userTask.rewardCoin > 0) {
            final TextView moneyTextV = new TextView(getContext());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textParams.gravity = Gravity.CENTER_VERTICAL;
            moneyTextV.setLayoutParams(textParams);
            moneyTextV.setPadding(0, 0, DensityUtil.dpToPx(getContext(), 3), 0);
            moneyTextV.setTextColor(0xFF646E82);
            moneyTextV.setTextSize(12);
            moneyTextV.setText(String.valueOf(data.userTask.rewardCoin));
            taskAwardLayout.addView(moneyTextV);
            final ImageView moneyImgV = new ImageView(getContext());
            textParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 15), DensityUtil.dpToPx(getContext(), 15));
            textParams.setMargins(0, 0, DensityUtil.dpToPx(getContext(), 14), 0);
            moneyImgV.setLayoutParams(textParams);
            moneyImgV.setImageResource(RedEnvelopeRes.DrawableRes.red_envelope_card_gold_icon);
            taskAwardLayout.addView(moneyImgV);
            taskAwardLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] located = new int[2];
                    moneyImgV.getLocationInWindow(located);
                    animationPositions.put("gold_view", located);
                }
            }, 300L);
        }
    }

    @Override
    public void showRedEnvelopeInfo(RedEnvelopeInfoBean bean) {
        LoadingDialogManager.getInstance().dismiss();
        redEnvelopeInfo = bean;
        if (redEnvelopeFragment != null) {
            DyLog.logDebug("RedEnvelopeHomeFragment", "setRedEnvelopeInfo setRedEnvelopeData ");
            redEnvelopeFragment.setEnvelopeInfo(bean);
        }
        redRefreshFailCount.set(0);
    }

    @Override
    public void showMessage(String text, boolean b) {
        if (b) {
            showToast(text);
        }
        if (redRefreshFailCount.incrementAndGet() < 5) {
            ToastUtil.getInstance().show("红包刷新失败,3秒后重试");
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getRedEnvelopeInfo(false);
                }
            }, 3000);
        }
    }

    private void addPlatcoinReward(final UnfinishedUserTaskData data) {
        // Positive platcoin rewards add the amount and a diamond icon, with the position stored
        // under diamond_view.
        if (data.userTask.rewardPlatcoin > 0) {
            final TextView moneyTextV = new TextView(getContext());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            textParams.gravity = Gravity.CENTER_VERTICAL;
            moneyTextV.setLayoutParams(textParams);
            moneyTextV.setPadding(0, 0, DensityUtil.dpToPx(getContext(), 3), 0);
            moneyTextV.setTextColor(0xFF646E82);
            moneyTextV.setTextSize(12);
            moneyTextV.setText(String.valueOf(data.userTask.rewardPlatcoin));
            taskAwardLayout.addView(moneyTextV);
            final ImageView moneyImgV = new ImageView(getContext());
            textParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 15), DensityUtil.dpToPx(getContext(), 15));
            textParams.setMargins(0, 0, DensityUtil.dpToPx(getContext(), 14), 0);
            moneyImgV.setLayoutParams(textParams);
            moneyImgV.setImageResource(RedEnvelopeRes.DrawableRes.red_envelope_diamond_icon);
            taskAwardLayout.addView(moneyImgV);
            taskAwardLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] located = new int[2];
                    moneyImgV.getLocationInWindow(located);
                    animationPositions.put("diamond_view", located);
                }
            }, 300L);
        }
    }

    @Override
    public void showWallet(UserWalletEntity entity) {
        if (entity != null && entity.getData() != null && entity.getData().getECWalletTotal() != null) {
            if (walletTotalView != null) {
                walletTotalView.setText(entity.getData().getECWalletTotal());
            }
            RedEnvelopePrefs.getInstance().setWalletInfo(JsonHelper.getInstance().toJson(entity));
            showYesterdayIncomePopup(entity);
        } else {
            walletTotalView.setText("0.00");
        }
    }


    @Override
    public void showEnergyInfo(EnergyBriefInfoEntity entity) {
        if (entity.getData() != null) {
            return;
        }
    }


    /**
     * Shows the yesterday-income bubble at most once per day of the year, only while walletType is
     * 1, the fragment is resumed and the anchor exists.
     */
    private void showYesterdayIncomePopup(UserWalletEntity entity) {
        if (walletType != 1) {
            return;
        }
        if (entity == null || entity.getData() == null || TextUtils.isEmpty(entity.getData().getYestodayIncomeTotal())) {
            return;
        }

        // -1 means no day has been stored yet. For example, stored day 45 on day 45 returns; on
        // day 46 the bubble can show again.
        int eAdColony = RedEnvelopePrefs.getInstance().getWalletBabble();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (eAdColony != -1 && today == eAdColony) {
            return;
        }
        if (!isResumed()) {
            return;
        }
        if (stockEquityLayout == null) {
            return;
        }
        // The day is stored only after every check passes, so an attempt blocked by the checks
        // above does not use up today's bubble.
        RedEnvelopePrefs.getInstance().setWalletBabble(today);
        View view = inflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_wallet_item, null);
        BubbleTextView bubbleView = new BubbleTextView(getActivity());
        bubbleView.setArrowDirection(BubbleStyle.ArrowDirection.None);
        walletPopup = new BubblePopupWindow(view, bubbleView);
        com.mimeno.common.library.bubbleview.BubbleOffset bubblePos = new com.mimeno.common.library.bubbleview.BubbleOffset(0, 1);
        // The bubble has no arrow and is anchored to the stock-equity area. The yesterday text is
        // filled in after the window is shown.
        walletPopup.showArrowTo(stockEquityLayout, bubblePos, 0, 0);
        ((TextView) view.findViewById(RedEnvelopeRes.ViewIds.ec_wallet_yesterday)).setText(entity.getData().getYestodayIncomeTotal());
        walletPopupShown = true;
    }

    @Override
    public void showNpcRedEnvelopes(NPCRedEnvelopeInfoSC npcRedEnvelopeInfoSC) {
        npcFragment.showEnvelopes(npcRedEnvelopeInfoSC);
    }

    @Override
    public void showRightButtons(RightButtonInfoData data) {
        // The buttons are handed over even for null data. For non-null data the view is made
        // visible 500 ms later unless the income view flag is set.
        rightButtonFragment.showButtons(data);
        if (data != null) {
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rightButtonFragment != null && rightButtonFragment.getView() != null) {
                        if (!CommonPrefs.getInstance().isIncomeViewShown()) {
                            rightButtonFragment.getView().setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, 500L);
        }
    }

    /**
     * Counts how many of the four buff statuses differ from 1. The icon is grey when the count is
     * 0 and colored otherwise. For example, vip 1 and bless 0 give a count of 1, so the icon is
     * colored. Null input changes nothing.
     */
    private void showBuffStatus(RedEnvelopeBuffBean statusSC) {
        if (statusSC != null) {
            buffBean = statusSC;
            buffIcon.setImageResource(RedEnvelopeRes.DrawableRes.red_envelope_home_gather_grey_icon);
            int buffNum = 0;
            if (buffBean.vipStatus != 1) {
                buffNum++;
            }
            if (buffBean.blessStatus != 1) {
                buffNum++;
            }
            if (buffBean.propCollectStatus != 1) {
                buffNum++;
            }
            if (buffBean.propRobStatus != 1) {
                buffNum++;
            }
            if (buffNum > 0) {
                buffIcon.setImageResource(RedEnvelopeRes.DrawableRes.red_envelope_home_gather_icon);
            }
        }
    }

    @Override
    public void showSuccess(String successMessage) {
        showToast(successMessage);
    }

    @Override
    public void showFailure(int code, String errorInfo) {
        showToast(errorInfo);
    }

    private AtomicInteger reloadCount = new AtomicInteger(0);

    @Override
    public void onClick(View v) {
        // Clicks within 1000 ms of the previous one are dropped before any branch runs.
        if (ClickGuard.isFastClick(1000)) {
            return;
        }
        if (v == loginText) {
            PageRouter.openLoginPage(getActivity());
        } else if (v == photoImg) {
            ListenerRegistry.getInstance().notifyControlProgress(1);
            StatisticsManager.get().onDyEvent(getContext(), "HB_HomeUserIcon");
        } else if (v == stockEquityLayout) {
            PageRouter.openTransparentWebviewWithHeader(getActivity(), RedEnvelopeUrls.getStockEquityUrl(""), 5, null);
        } else if (v == luckPanText) {
            RedEnvelopeNavigator.getInstance().openLuckyPan(getActivity());
            StatisticsManager.get().onDyEvent(getContext(), "HB_ToLuckPan");
        } else if (v == inviteFriendTv) {
            // Opening the invite page also hides the partner count badge, zeroes the stored count
            // and resets the manager's state.
            RedEnvelopeNavigator.getInstance().handleUrlAction(getActivity(), 12, RedEnvelopeUrls.getInviteUrl(getContext()));
            if (taskCountView != null) {
                taskCountView.setVisibility(View.INVISIBLE);
                CommonPrefs.getInstance().setHomePartnerNumber(0);
                RedEnvelopeManager.getInstance().resetState();
            }
        } else if (v == taskImg || v == taskDescText || v == taskAwardLayout || v == taskScheduleText || v == taskAwardView) {
            DyLog.logDebug("GoClick", "toTaskListPage");
            RedEnvelopeNavigator.getInstance().openCommonPage(getActivity(), regressTaskFlag);
            StatisticsManager.get().onDyEvent(getContext(), "HB_ToTaskList");
        } else if (v == expandFunctionImg) {
            toggleRightButtons();
        } else if (v == activityImg) {
            onEnergyBoxClick(v);
        } else if (v == taskGoText) {
            goTaskList();
        } else if (v == buffIcon || v == buffLayout) {
            toggleBuffView();
        }

    }

    /**
     * Refreshes the buff fragment's data, then toggles its view between VISIBLE and INVISIBLE.
     * Hiding also recomputes the buff icon color.
     */
    public void toggleBuffView() {
        if (buffBean != null) {
            buffFragment.setBuffData(buffBean);
        }
        View view = buffFragment.getView();
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.INVISIBLE);
                showBuffStatus(buffBean);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void goTaskList() {
        // Opens the task list only while the go button is INVISIBLE, the state bindTaskButton sets
        // for jumpingType 2.
        if (taskGoText.getVisibility() == View.INVISIBLE) {
            DyLog.logDebug("GoClick", "mTaskListImg.performClick()");

            RedEnvelopeNavigator.getInstance().openCommonPage(getActivity(), regressTaskFlag);
            StatisticsManager.get().onDyEvent(getContext(), "HB_ToTaskList");
        }
    }

    /**
     * Uses the liveness data cached in PlatformFloatBallManager. A box with status 2 or 4 opens
     * the box page with its lrId and marks the box opened. Missing data, a missing box or any
     * other status opens the liveness task page.
     */
    public void onEnergyBoxClick(View view) {
        UserTodayLivenessBean.UserTodayLivenessData livenessData = PlatformFloatBallManager.getInstance().getLivenessData();
        if (livenessData != null) {
            UserTodayLivenessBean.UserLivenessBoxData box = livenessData.userLivenessBox;
            if (box != null) {
                if (box.boxStatus == 2 || box.boxStatus == 4) {
                    Map<String, String> params = new HashMap<>();
                    params.put("lrId", String.valueOf(box.lrId));
                    PageRouter.openTransparentWebviewWithHeader(view.getContext(), RedEnvelopeUrls.getLivenessBoxUrl(String.valueOf(box.lrId)), 2, params);
                    PlatformFloatBallManager.getInstance().markBoxOpened();
                } else {
                    openLivenessPage();
                }
            } else {
                openLivenessPage();
            }
        } else {
            openLivenessPage();
        }
    }

    public void openLivenessPage() {
        String url = RedEnvelopeUrls.getLivenessTaskUrl();
        PageRouter.openTransparentWebviewWithHeader(getActivity(), url, 1, null);
    }

    /**
     * Toggles the right-button view between VISIBLE and INVISIBLE; it needs the child fragment's
     * view to exist.
     */
    public void toggleRightButtons() {
        if (rightButtonFragment.getView().getVisibility() == View.VISIBLE) {
            rightButtonFragment.getView().setVisibility(View.INVISIBLE);
        } else {
            rightButtonFragment.getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with this exact result code suppresses the next user-info reload;
        // all results still go to super.
        if (requestCode == 1) {
            if (resultCode == 268435457) {
                refreshOnResume = false;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean userInfoLoaded = false;

    private boolean hasResume = false;
    private AtomicInteger reddotCount = new AtomicInteger(0);

    @Override
    protected void onLogin() {
        // Logging in refreshes data, hides the overlay and reloads partner info. The null checks
        // cover a login that arrives before the async layout has created the presenter and views.
        super.onLogin();

        if (presenter != null && loginLayout != null) {
            presenter.refresh();
            loginLayout.setVisibility(View.GONE);
        }
        if (presenter != null) {
            presenter.loadPartnerInfo();
        }
        ListenerRegistry.getInstance().notifyScroll(false);
    }

    @Override
    public void onLogout() {
        super.onLogout();
        if (loginLayout != null) {
            loginLayout.setVisibility(View.VISIBLE);
        }
        if (broadcastView != null) {
            broadcastView.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppStartupTimer.getInstance().logHomeFragmentOnResumeCall(getActivity());
        // refreshPageState runs before hasResume becomes true. If the layout is still inflating,
        // this call does nothing and onInflateFinished repeats it once the presenter exists.
        refreshPageState();
        hasResume = true;
        StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        showCachedWalletPopup();
        AppStartupTimer.getInstance().logHomeFragmentResumed(getActivity());
    }

    public void showCachedWalletPopup() {
        // Rebuilds the wallet from the saved JSON so the bubble can appear before a fresh wallet
        // response arrives.
        if (!walletPopupShown) {
            String json = RedEnvelopePrefs.getInstance().getWalletInfo();
            if (!TextUtils.isEmpty(json)) {
                UserWalletEntity entity = JsonHelper.getInstance().fromJsonClass(json, UserWalletEntity.class);
                showYesterdayIncomePopup(entity);
            }
        }
    }

    public void refreshPageState() {
        // Without a presenter, only the flag reset and countdown and broadcast resumption below
        // run.
        if (presenter != null) {
            // User info is reloaded only after a first showUserInfo, and not when onActivityResult
            // cleared refreshOnResume.
            if (refreshOnResume && userInfoLoaded) {
                presenter.getUserInfo(false);
            }
            if (presenter.canRefresh()) {
                checkLoginState();
            }
            presenter.setLoading(false);
            if (LoginUtil.isLoggedIn()) {
                //获取 liveness
                presenter.getTodayLiveness();
            }
            presenter.loadEnergyBrief();
        }
        refreshOnResume = true;
        // A countdown stopped by onPause resumes with the seconds it had left.
        if (countdownSeconds > 0L) {
            startTaskCountdown(countdownSeconds);
        }
        if (broadcastView != null) {
            broadcastView.resumeFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DyLog.logDebug("RedEnvelopeHomeFragment", "onPause()");
        if (countDownHelper != null) {
            countDownHelper.clearAll();
        }
        if (walletPopup != null && walletPopup.isShowing()) {
            walletPopup.dismiss();
        }
        if (broadcastView != null) {
            broadcastView.pauseFlipping();
        }
        StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        if (redEnvelopeListener != null) {
            RedEnvelopeManager.getInstance().removeStateListener(redEnvelopeListener);
            redEnvelopeListener = null;
        }
        if (userRefreshListener != null) {
            ListenerRegistry.getInstance().removeStringListener(userRefreshListener);
            userRefreshListener = null;
        }
        if (guideListener != null) {
            ListenerRegistry.getInstance().removeGuideListener(guideListener);
            guideListener = null;
        }
        if (livenessListener != null) {
            ListenerRegistry.getInstance().removeLivenessListener(livenessListener);
            livenessListener = null;
        }
        if (broadcastView != null) {
            broadcastView.release();
        }
        if (sessionListener != null) {
            RedEnvelopeManager.getInstance().removeRefreshListener(sessionListener);
            sessionListener = null;
        }
        if (refreshListener != null) {
            ListenerRegistry.getInstance().removePauseListener(refreshListener);
            refreshListener = null;
        }
        if (rewardListener != null) {
            RedEnvelopeManager.getInstance().removeRewardListener(rewardListener);
            rewardListener = null;
        }
        if (countDownHelper != null) {
            countDownHelper.clearAll();
        }
        if (emptyListener != null) {
            RedEnvelopeManager.getInstance().removeStatusListener(emptyListener);
            emptyListener = null;
        }
        if (redPacketListener != null) {
            RedEnvelopeManager.getInstance().removeTextListener(redPacketListener);
            redPacketListener = null;
        }
        if (cpaListener != null) {
            ListenerRegistry.getInstance().removeTriggerListener(cpaListener);
            cpaListener = null;
        }
        CommonPrefs.getInstance().setIncomeViewShown(false);
        WebViewPool.getInstance().release();
    }

    @Override
    public void showLoading(boolean pIsLoading) {
        if (pIsLoading) {
            hideView.setVisibility(View.VISIBLE);
        } else {
            hideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        errorTips.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        hideView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLiveness(UserTodayLivenessBean livenessBean, boolean queryFromCache) {
        if (livenessBean != null && livenessBean.Data != null) {
            UserTodayLivenessBean.UserTodayLivenessData livenessData = livenessBean.Data;
            if (!queryFromCache) {
                PlatformFloatBallManager.getInstance().setLivenessData(livenessData, false);
            }
            activeTicker.setText(String.valueOf(livenessData.userTodayLiveness));
            RedEnvelopePrefs.getInstance().setTodayUserLiveness(String.valueOf(livenessData.userTodayLiveness));
            if (livenessData.userLivenessBox != null) {
                // An empty box image falls back to the default treasure drawable. A remote image
                // is fitted with the default as placeholder.
                if (TextUtils.isEmpty(livenessData.userLivenessBox.boxImg)) {
                    com.bumptech.glide.Glide.with(this)
                            .load(Integer.valueOf(RedEnvelopeRes.DrawableRes.red_envelopes_treasure_default_new))
                            .into(activityImg);
                    activeTicker.setText(livenessData.userTodayLiveness + "", true);
                } else {
                    com.bumptech.glide.Glide.with(this)
                            .load(livenessData.userLivenessBox.boxImg)
                            .fitCenter()
                            .placeholder(RedEnvelopeRes.DrawableRes.red_envelopes_treasure_default_new)
                            .into(activityImg);
                }
                // Status 1 shows progress toward the next box, for example 35 and 50 give "35/50".
                // Status 3 shows only the count. Status 2 and any other value clear the text.
                switch (livenessData.userLivenessBox.boxStatus) {
                    case 1: {
                        activeTicker.setText(livenessData.userTodayLiveness + "/" + livenessData.userLivenessBox.nextBoxNeedLiveness, true);
                        break;
                    }
                    case 3: {
                        activeTicker.setText(livenessData.userTodayLiveness + "", true);
                        break;
                    }
                    case 2: {
                        activeTicker.setText("", false);
                        break;
                    }
                    default: {
                        activeTicker.setText("", false);
                        break;
                    }
                }
            } else {
                com.bumptech.glide.Glide.with(this)
                        .load(Integer.valueOf(RedEnvelopeRes.DrawableRes.red_envelopes_treasure_default_new))
                        .into(activityImg);
            }
        }
    }

    @Override
    protected void onNetworkConnected(int type) {
        super.onNetworkConnected(type);
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            recreateRedEnvelopeFragment();
        }
    }

    /**
     * Calls the old fragment's onDestroy directly and replaces its container with a new instance.
     * The cached red-envelope info is handed over after 1 second so the new fragment has time to
     * attach.
     */
    private void recreateRedEnvelopeFragment() {
        if (redEnvelopeFragment != null) {
            redEnvelopeFragment.onDestroy();
        }
        initRedEnvelopeFragment();
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // redEnvelopeInfo is null here if no red-envelope info has been loaded yet.
                redEnvelopeFragment.setEnvelopeInfo(redEnvelopeInfo);
            }
        }, 1000L);
    }
}
