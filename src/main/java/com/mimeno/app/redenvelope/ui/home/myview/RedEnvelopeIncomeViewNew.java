/*
 * Shows a collapsible income panel: a header with yesterday's and today's amounts in two assets, a
 * rank label, and a RecyclerView that lists each producer with the detail rows under it, all
 * filled from one income request. Every constructor runs the same setup, which inflates and binds
 * the views, wires clicks and a scroll listener, and then fetches data at once. The loading flag
 * lets only one request run at a time, and the callback clears it on success or failure. Later
 * fetches come from downward-scroll notifications or from outside callers of getData. Taps open
 * pages through onClick, and downward drags ask RedEnvelopeManager to collapse the panel.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeIncomeMulti;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeIncomeMultiBean;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeIncomeSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.adapter.RedEnvelopeIncomeAdapter;
import com.mimeno.app.redenvelope.ui.luckypan.activity.LuckyPanActivity;
import com.mimeno.app.redenvelope.util.RedEnvelopeHelper;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view is the click listener for all of its clickable children, and onClick tells them apart
 * by comparing references, so each child must be bound to its field before it is registered.
 */
public class RedEnvelopeIncomeViewNew extends FrameLayout implements View.OnClickListener {

    /**
     * Created in bindViews. The request callback checks it for null before replacing its data.
     */
    private RedEnvelopeIncomeAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView bannerImage;
    private LinearLayout currencyOneRoot;
    public RelativeLayout taskIncomeLayout;

    private TextView currencyItemYesTitle;
    private TextView currencyYesText;
    private TextView cashYesText;
    private ImageView currencyYesIcon;
    private ImageView cashYesIcon;

    private TextView currencyItemTitle;
    private TextView currencyText;
    private TextView cashLeftText;
    private ImageView currencyIcon;
    private ImageView cashLeftIcon;

    private ImageView masterImage;
    private ImageView currencyImage;
    private ImageView panImage;
    private RelativeLayout bottomRank;
    public ImageView currencyOneArrow;
    private TextView rankingText;
    public ImageView downArrow;
    public ImageView dialogBack;
    private ImageView cardUpgradeArrow;

    /**
     * The last list built from a response, replaced as a whole on each successful fetch.
     */
    private ArrayList<MultiItemEntity> items;
    private View rankView;
    /**
     * Added to the registry in bindListeners and again on every attach, and removed on detach.
     */
    private ListenerRegistry.ScrollListener userInfoListener;
    /**
     * Press point recorded by onTouchEvent, used on release to measure the swipe.
     */
    private float touchDownX, touchDownY;
    /**
     * Created only when the partner count is positive, and hidden rather than removed when it
     * drops to zero.
     */
    private QBadgeView masterBadge;
    /**
     * Passed as the last argument of openTaskPage. It starts at 2 until setHaveRegressTask
     * replaces it.
     */
    private int regressTaskType = 2;
    /**
     * Set before a request is sent and cleared in both callback branches, so getData calls made
     * meanwhile do nothing.
     */
    private boolean loading = false;
    /**
     * Press point for the touch listener on currencyImage, kept apart from touchDownX/Y so the two
     * gestures don't overwrite each other.
     */
    private float pressX = 0.0f;
    private float pressY = 0.0f;
    private ImageView taskImage;

    public RedEnvelopeIncomeViewNew(@NonNull Context context) {
        super(context);
        initialize();
    }

    public RedEnvelopeIncomeViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RedEnvelopeIncomeViewNew(@NonNull Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    // ========== Initialization ==========

    private void initialize() {
        // The order is required. bindViews creates the adapter and the views that bindListeners
        // registers, and getData's callback writes into both.
        DyLog.logDebug("IncomeView", "-------------  initData:");
        bindViews();
        bindListeners();
        getData();
    }

    private void bindViews() {
        LayoutInflater.from(getContext()).inflate(
                RedEnvelopeRes.LayoutRes2.mimeno_fragment_red_envelope_income_new, this);

        currencyItemYesTitle = (TextView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_currency_item_yes_title_tv);
        currencyYesText = (TextView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_currency_yes_text_iv);
        cashYesText = (TextView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_cash_text_yes_iv);
        currencyYesIcon = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_currency_yes_text_iv_icon);
        cashYesIcon = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_cash_text_yes_iv_icon);

        currencyItemTitle = (TextView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_currency_item_title_tv);
        currencyText = (TextView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_currency_text_iv);
        cashLeftText = (TextView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_cash_text_left_iv);
        currencyIcon = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_currency_text_iv_icon);
        cashLeftIcon = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_cash_text_left_iv_icon);

        taskImage = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.red_envelope_income_img_task);
        masterImage = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.red_envelope_income_img_master);
        currencyImage = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.red_envelope_income_img_currency);
        panImage = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.red_envelope_income_img_pan);
        bottomRank = (RelativeLayout) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_fragment_red_envelope_bottom_rank);
        currencyOneArrow = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_envelope_currency_one_arrow);

        rankingText = (TextView) findViewById(RedEnvelopeRes.ViewIds.ranking);
        rankView = findViewById(RedEnvelopeRes.ViewIds.view);
        cardUpgradeArrow = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_envelope_card_upgrade_black_arrow);
        downArrow = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_envelop_home_image_down);
        dialogBack = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_income_dialog_back);
        currencyOneRoot = (LinearLayout) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_currency_item_one_root_ll);
        taskIncomeLayout = (RelativeLayout) findViewById(
                RedEnvelopeRes.ViewIds.red_envelope_home_task_income_ll);
        bannerImage = (ImageView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_red_envelope_income_banner_iv);

        recyclerView = (RecyclerView) findViewById(
                RedEnvelopeRes.ViewIds.mimeno_fragment_red_envelope_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RedEnvelopeIncomeAdapter();
        recyclerView.setAdapter(adapter);
        // The header block takes half of the screen height.
        int width = getContext().getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams layoutParams = currencyOneRoot.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer math gives half the screen height, e.g. a 1920 px tall display gives 640 * 1920
        // / 1280 = 960 px. Multiplying first keeps the division exact for even heights.
        layoutParams.height = 640 * width / 1280;

        // Runs here because masterImage is only non-null after the lookups above.
        setMasterIncomeImg();
    }

    private void bindListeners() {
        bottomRank.setOnClickListener(this);
        currencyOneArrow.setOnClickListener(this);
        taskImage.setOnClickListener(this);
        masterImage.setOnClickListener(this);
        currencyImage.setOnClickListener(this);
        panImage.setOnClickListener(this);
        rankView.setOnClickListener(this);
        cardUpgradeArrow.setOnClickListener(this);
        downArrow.setOnClickListener(this);
        bannerImage.setOnClickListener(this);

        // Only a scroll reported as downward refreshes, and getData's loading guard drops the call
        // if a request is already running.
        userInfoListener = new ListenerRegistry.ScrollListener() {
            @Override
            public void onScroll(boolean isScrolledDown) {
                if (isScrolledDown) {
                    getData();
                }
            }
        };
        ListenerRegistry.getInstance().addScrollListener(userInfoListener);
        setupPressListener();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again when the view is re-attached, to match the removal on detach.
        ListenerRegistry.getInstance().addScrollListener(userInfoListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ListenerRegistry.getInstance().removeScrollListener(userInfoListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPressListener() {
        // Returning true consumes the events, so a tap is delivered only through the explicit
        // performClick call. A press at (100,50) released at (105,58) is under 10 px on both axes
        // and counts as a click. A release at (100,80) moves 30 px and collapses the panel
        // instead.
        currencyImage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressX = event.getX();
                        pressY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release near the press point counts as a click; otherwise it collapses the view.
                        float currentX = event.getX();
                        float currentY = event.getY();
                        if (Math.abs(currentX - pressX) < 10
                                && Math.abs(currentY - pressY) < 10) {
                            currencyImage.performClick();
                            // Returning false on a tap lets the UP event go on to the view's
                            // default handling after the click has already run.
                            return false;
                        }
                        RedEnvelopeManager.getInstance().collapseIncomeView();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    // ========== UI Update Methods ==========

    public void setMasterIncomeImg() {
        if (null != masterImage) {
            masterImage.setImageResource(RedEnvelopeHelper.getIncomeIconAndLevel()[0]);

            int master = CommonPrefs.getInstance().getHomePartnerNumber();
            if (master > 0) {
                masterBadge = new QBadgeView(getContext());
                masterBadge.bindTarget(masterImage);
                masterBadge.setBadgeTextSize(7f, true);
                masterBadge.setBadgeNumber(master);
            } else if (masterBadge != null) {
                masterBadge.setBadgeNumber(0);
                masterBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs each time a request is sent, not when it finishes. The arrow is visible only while the
     * animation plays and becomes invisible when it ends.
     */
    public void startDownArrowAnimation() {
        if (downArrow == null) {
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(getContext(),
                RedEnvelopeRes.AnimRes.loop_move_down_anim);
        downArrow.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                downArrow.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                downArrow.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // ========== Gesture Handling ==========

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A mostly vertical downward swipe collapses the view.
                float x = event.getX();
                float y = event.getY();
                if ((y - touchDownY) > 25 && Math.abs(touchDownX - x) < 200) {
                    RedEnvelopeManager.getInstance().collapseIncomeView();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    // ========== Data Fetching ==========

    public void getData() {
        // A request goes out only when connected and no other request is already in flight.
        if (NetworkUtil.isConnected() && !loading) {
            loading = true;
            RedEnvelopeRequests.getRedEnvelopeIncome(new PageCallback() {
                @Override
                public void onSuccess(Object result) {
                    onResult((RedEnvelopeIncomeSC) result);
                }

                // A null result or null Data leaves the screen unchanged but still clears loading,
                // so the next call can retry.
                public void onResult(RedEnvelopeIncomeSC result) {
                    if (null != result && null != result.Data && null != adapter) {
                        setData(result);
                        // The header is filled before the list is rebuilt. replaceData then swaps
                        // the adapter's whole content for the new groups.
                        items = buildItems(result.Data.economyProfitInfo);
                        adapter.replaceData(items);
                    }
                    loading = false;
                }

                @Override
                public void onFailure(Throwable throwable, int errorNo,
                                      String strMsg, boolean netWorkError) {
                    DyLog.logDebug("IncomeView", "------  errorNo strMsg:" + strMsg);
                    loading = false;
                }
            });

            startDownArrowAnimation();
        }
    }

    // ========== Data Processing ==========

    private ArrayList<MultiItemEntity> buildItems(
            RedEnvelopeIncomeSC.EconomyProfitInfo economyProfitInfo) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        List<RedEnvelopeIncomeSC.ProfitProducerListBean> profitProducerList =
                economyProfitInfo.profitProducerList;
        for (int i = 0; i < profitProducerList.size(); i++) {
            List<RedEnvelopeIncomeSC.ListBean> producerProfitAssetsList =
                    profitProducerList.get(i).producerProfitAssetsList;
            RedEnvelopeIncomeMultiBean entity = new RedEnvelopeIncomeMultiBean(
                    profitProducerList.get(i).producerHeadSculpture,
                    profitProducerList.get(i).producerNick,
                    producerProfitAssetsList.get(0).profitAssetsIcon,
                    producerProfitAssetsList.get(0).profitNumber,
                    producerProfitAssetsList.get(1).profitAssetsIcon,
                    producerProfitAssetsList.get(1).profitNumber);
            List<RedEnvelopeIncomeSC.DetailListBean> profitDetailList =
                    profitProducerList.get(i).produceDetailList;
            for (int j = 0; j < profitDetailList.size(); j++) {
                List<RedEnvelopeIncomeSC.ListBean> producerProfitAssetsDetailList =
                        profitDetailList.get(j).producerProfitAssetsDetailList;
                RedEnvelopeIncomeMulti profitEntity = new RedEnvelopeIncomeMulti(
                        profitDetailList.get(j).produceOutline,
                        producerProfitAssetsDetailList.get(0).profitAssetsIcon,
                        producerProfitAssetsDetailList.get(0).profitNumber,
                        producerProfitAssetsDetailList.get(1).profitAssetsIcon,
                        producerProfitAssetsDetailList.get(1).profitNumber);
                entity.addSubItem(profitEntity);
            }
            list.add(entity);
        }
        return list;
    }

    /**
     * A rankNum of 0 or above 100 shows a fixed label instead of a number. For example, 37 is
     * shown as "37", while 0 or 101 shows the label. In both the yesterday and today lists,
     * element 0 goes to the currency icon and text and element 1 to the cash ones, so each list
     * needs at least two entries.
     */
    private void setData(RedEnvelopeIncomeSC result) {
        if (result.Data.rankNum == 0 || result.Data.rankNum > 100) {
            rankingText.setText("未上榜");
        } else {
            rankingText.setText(result.Data.rankNum + "");
        }
        List<RedEnvelopeIncomeSC.ListBean> yesterdayProfitList =
                result.Data.economyProfitInfo.yesterdayProfitList;
        // The icon at element 0 is loaded from its URL into the currency icon view through the
        // shared image loader.
        ImageLoaderUtil.display(getContext(), yesterdayProfitList.get(0).profitAssetsIcon,
                currencyYesIcon);
        currencyYesText.setText(yesterdayProfitList.get(0).profitNumber);
        ImageLoaderUtil.display(getContext(), yesterdayProfitList.get(1).profitAssetsIcon,
                cashYesIcon);
        cashYesText.setText(yesterdayProfitList.get(1).profitNumber);

        List<RedEnvelopeIncomeSC.ListBean> todayProfitList =
                result.Data.economyProfitInfo.todayProfitList;
        ImageLoaderUtil.display(getContext(), todayProfitList.get(0).profitAssetsIcon,
                currencyIcon);
        currencyText.setText(todayProfitList.get(0).profitNumber);
        ImageLoaderUtil.display(getContext(), todayProfitList.get(1).profitAssetsIcon,
                cashLeftIcon);
        cashLeftText.setText(todayProfitList.get(1).profitNumber);
    }

    // ========== Click Handling ==========

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Context context = ContextUtil.getInstance().resolveContext(getContext());
        if (view == bottomRank) {
            PageRouter.openRankPage(context, "2");
        } else if (view == currencyOneArrow) {
            WebViewPageData data = new WebViewPageData();
            data.url = RedEnvelopeUrls.getIncomeDetailUrl("", 2);
            data.webBussiness = 11;
            // The same value 11 is passed as both webBussiness and the last argument of the
            // for-result call.
            PageRouter.openWebPageForResult((Activity) getContext(), data, 11);
        } else if (view == rankView) {
            handleLivenessBox(view);
        } else if (view == panImage) {
            context.startActivity(new Intent(context, LuckyPanActivity.class));
        } else if (view == taskImage) {
            PageRouter.openTaskPage(context,0,regressTaskType);
        } else if (view == masterImage) {
            // Navigation is skipped when there is no current activity. The partner count below is
            // still reset to zero.
            Activity activity = BaseApplication.getInstance().getCurrentActivity();
            if (activity != null) {
                RedEnvelopeNavigator.getInstance().handleUrlAction(activity, 12,
                        RedEnvelopeUrls.getMasterUrl(getContext()));
            }
            // Clearing the stored count means the next setMasterIncomeImg call hides the badge.
            CommonPrefs.getInstance().setHomePartnerNumber(0);
            RedEnvelopeManager.getInstance().onMasterIncomeOpened();
        } else if (view == currencyImage) {
            PageRouter.openWebPage(context,
                    RedEnvelopeUrls.getCurrencyUrl(""), 5, null);
        } else if (view == cardUpgradeArrow) {
            // Uses the current activity rather than this view's context, unlike the other page
            // openers.
            PageRouter.openWebPage(
                    (Context) BaseApplication.getInstance().getCurrentActivity(),
                    com.mimeno.app.redenvelope.api.RedEnvelopeUrls.getCardUpgradeUrl("change"),
                    6, null);
        } else if (view == downArrow) {
            RedEnvelopeManager.getInstance().collapseIncomeView();
        } else if (view == bannerImage) {
            PageRouter.openBannerPage(getContext(), "");
        }
    }

    // ========== Liveness Box Handling ==========

    public void handleLivenessBox(View view) {
        UserTodayLivenessBean.UserTodayLivenessData livenessData =
                PlatformFloatBallManager.getInstance().getLivenessData();
        if (livenessData != null) {
            UserTodayLivenessBean.UserLivenessBoxData box = livenessData.userLivenessBox;
            if (box != null) {
                int boxStatus = box.boxStatus;
                if (boxStatus == 2 || boxStatus == 4) {
                    Map<String, String> params = new HashMap<>();
                    params.put("lrId", String.valueOf(box.lrId));
                    PageRouter.openWebPage(view.getContext(),
                            RedEnvelopeUrls.getLivenessBoxUrl(String.valueOf(box.lrId)),
                            2, params);
                    // Runs right after the page is opened, so the manager's box state reflects it.
                    PlatformFloatBallManager.getInstance().markBoxOpened();
                } else {
                    openDefaultPage();
                }
            } else {
                openDefaultPage();
            }
        } else {
            openDefaultPage();
        }
    }

    /**
     * The shared fallback for every liveness case that cannot open a box.
     */
    private void openDefaultPage() {
        PageRouter.openWebPage(getContext(),
                RedEnvelopeUrls.getLivenessUrl(),
                1, null);
    }

    /**
     * Stores the value that the next task-image click passes to openTaskPage. No page is opened
     * here.
     */
    public void setHaveRegressTask(int appType) {
        regressTaskType = appType;
    }
}
