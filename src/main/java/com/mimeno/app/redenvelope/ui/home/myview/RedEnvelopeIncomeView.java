/*
 * Inflates the red-envelope income layout into a FrameLayout and fills it with the user's rank,
 * yesterday's and today's coin and cash figures, and an expandable list of earnings per producer.
 * Each constructor runs init, which finds the views, wires listeners and starts the first fetch.
 * getData requests income data; its callback calls setData for the header figures and
 * buildProfitItems for the adapter rows, with an isLoading flag so that only one request runs at a
 * time. Refetches come from a ListenerRegistry scroll callback, and a downward swipe on the view
 * or the coin icon calls RedEnvelopeManager.slideDown. The treasure image is drawn from liveness
 * data pushed in by setLivenessData, while tapping it reads liveness data from
 * PlatformFloatBallManager.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.RoundedCornersTransformation;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeIncomeMulti;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeIncomeMultiBean;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeIncomeSC;
import com.mimeno.app.redenvelope.res.R;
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
 * 红包首页收益组合视图
 */
public class RedEnvelopeIncomeView extends FrameLayout implements View.OnClickListener {

    //分隔收益和收益明细位置
    private LinearLayout currencyItemOneRoot;
    /**
     * Where ACTION_DOWN landed on this view; onTouchEvent compares these with the ACTION_UP
     * position to detect a downward swipe.
     */
    private float touchDownX;//横向
    private float touchDownY;//纵向
    /**
     * Kept in a field so the same instance can be removed in onDetachedFromWindow; it triggers
     * getData whenever it is called with visible set to true.
     */
    private ListenerRegistry.ScrollListener dataChangeListener;
    //骑士图标
    private QBadgeView masterBadge;
    //首页任务
    public ConstraintLayout taskIncomeLayout;

    /**
     * All three constructors, including the one used for XML inflation, end in init, so the layout
     * is inflated and the first request is sent during construction.
     */
    public RedEnvelopeIncomeView(@NonNull Context context) {
        super(context);
        init();
    }

    public RedEnvelopeIncomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedEnvelopeIncomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters: initViews must find the views and create the adapter before bindListeners
     * attaches listeners to them, and before getData's callback fills the adapter.
     */
    private void init() {
        DyLog.logDebug("jerry", "-------------  initData:");
        initViews();
        bindListeners();
        getData();
    }

    private RecyclerView recyclerView;//收益和明细列表
    private RedEnvelopeIncomeAdapter adapter;
    private TextView yesCurrencyTitle;//昨日收益标题
    private TextView yesterdayCurrencyText;//昨日红币

    private TextView yesterdayCashText;//昨日现金
    private ImageView yesterdayCurrencyIcon;//昨日红币Icon
    private ImageView yesterdayCashIcon;//昨日现金Icon
    private TextView todayCurrencyTitle;//今日收益标题
    private TextView todayCurrencyText;//今日红币
    private TextView todayCashText;//今日现金
    private ImageView todayCurrencyIcon;//今日红币icon
    private ImageView todayCashIcon;//今日现金icon
    private ImageView taskImage;//任务入口
    /**
     * Defaults to 2, can be replaced through setHaveRegressTask, and is read only when the task
     * image is tapped.
     */
    private int regressTaskCount = 2;//打开任务页时传入的任务数

    private ImageView masterImage;
    private ImageView currencyImage;
    private ImageView panImage;
    /**
     * Holds the top-level rows built from the last successful response; each load replaces the
     * whole list in the adapter.
     */
    private ArrayList<MultiItemEntity> items;//收益和明细item单位
    public ImageView currencyArrow;
    private TextView rankingText;//排名,未上榜，显示未上榜 否则显示排名

    private ImageView treasureImage;
    public ImageView homeDownImage;//手机中部向下箭头
    public ImageView dialogBackImage;
    private ImageView cardUpgradeArrow;//卡片升级箭头
    public ImageView bannerImage;//收益banner
    private RelativeLayout bottomRankLayout;//排名布局

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.mimeno_fragment_red_envelope_income, this);
        yesCurrencyTitle = (TextView) findViewById(R.id.mimeno_red_currency_item_yes_title_tv);
        yesterdayCurrencyText = (TextView) findViewById(R.id.mimeno_red_currency_yes_text_iv);
        yesterdayCashText = (TextView) findViewById(R.id.mimeno_red_cash_text_yes_iv);
        yesterdayCurrencyIcon = (ImageView) findViewById(R.id.mimeno_red_currency_yes_text_iv_icon);
        yesterdayCashIcon = (ImageView) findViewById(R.id.mimeno_red_cash_text_yes_iv_icon);
        todayCurrencyTitle = (TextView) findViewById(R.id.mimeno_red_currency_item_title_tv);
        todayCurrencyText = (TextView) findViewById(R.id.mimeno_red_currency_text_iv);
        todayCashText = (TextView) findViewById(R.id.mimeno_red_cash_text_left_iv);
        todayCurrencyIcon = (ImageView) findViewById(R.id.mimeno_red_currency_text_iv_icon);
        todayCashIcon = (ImageView) findViewById(R.id.mimeno_red_cash_text_left_iv_icon);
        taskImage = (ImageView) findViewById(R.id.red_envelope_income_img_task);
        masterImage = (ImageView) findViewById(R.id.red_envelope_income_img_master);
        currencyImage = (ImageView) findViewById(R.id.red_envelope_income_img_currency);
        panImage = (ImageView) findViewById(R.id.red_envelope_income_img_pan);
        bottomRankLayout = (RelativeLayout) findViewById(R.id.mimeno_fragment_red_envelope_bottom_rank);
        currencyArrow = (ImageView) findViewById(R.id.mimeno_red_envelope_currency_one_arrow);
        rankingText = (TextView) findViewById(R.id.ranking);
        treasureImage = (ImageView) findViewById(R.id.red_envelope_income_img);
        cardUpgradeArrow = (ImageView) findViewById(R.id.mimeno_red_envelope_card_upgrade_black_arrow);
        homeDownImage = (ImageView) findViewById(R.id.mimeno_red_envelop_home_image_down);
        dialogBackImage = (ImageView) findViewById(R.id.mimeno_red_income_dialog_back);
        bannerImage = (ImageView) findViewById(R.id.mimeno_red_envelope_income_banner_iv);
        currencyItemOneRoot = (LinearLayout) findViewById(R.id.mimeno_red_currency_item_one_root_ll);
        taskIncomeLayout = (ConstraintLayout) findViewById(R.id.red_envelope_home_task_income_ll);

        recyclerView = (RecyclerView) findViewById(R.id.mimeno_fragment_red_envelope_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RedEnvelopeIncomeAdapter();
        recyclerView.setAdapter(adapter);

        // Screen height in pixels, used to size the top income block.
        int height = getContext().getResources().getDisplayMetrics().heightPixels;

        ViewGroup.LayoutParams layoutParams = currencyItemOneRoot.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Half the screen height in integer math: a 1920 px screen gives 1920 * 640 / 1280 = 960.
        // This edits the existing params object in place.
        layoutParams.height = height * 640 / 1280;
        //首页骑士图标设置
        setMasterIncomeImg();
        // The banner is a local drawable shown with corners rounded to a radius of 10 through a
        // Glide transformation.
        Glide.with(getContext()).load(R.drawable.mimeno_fragment_red_envelope_income_banner_icon)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(getContext(),
                        10)})
                .into(bannerImage);

    }

    /**
     * View click事件
     */
    private void bindListeners() {
        bottomRankLayout.setOnClickListener(this);
        currencyArrow.setOnClickListener(this);
        taskImage.setOnClickListener(this);
        masterImage.setOnClickListener(this);
        currencyImage.setOnClickListener(this);
        panImage.setOnClickListener(this);
        treasureImage.setOnClickListener(this);
        cardUpgradeArrow.setOnClickListener(this);
        homeDownImage.setOnClickListener(this);
        bannerImage.setOnClickListener(this);
        dataChangeListener = new ListenerRegistry.ScrollListener() {
            @Override
            public void onScroll(boolean visible) {
                if (visible) {
                    getData();
                }
            }
        };
        // The listener is added here during construction; onAttachedToWindow adds the same
        // instance again and onDetachedFromWindow removes it.
        ListenerRegistry.getInstance().addScrollListener(dataChangeListener);

        // This adds a separate touch listener on currencyImage, on top of the click listener set
        // above; that touch listener decides between a tap and a swipe.
        bindCurrencyTouch();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ListenerRegistry.getInstance().addScrollListener(dataChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, scroll notifications no longer trigger getData for this view.
        ListenerRegistry.getInstance().removeScrollListener(dataChangeListener);
    }

    /**
     * Returns without changes when data, treasureImage or the context is null. Box statuses 2 and
     * 4 load the server image boxImg, with the default drawable as placeholder. Status 1, status
     * 3, any other status, and a missing box all show the default drawable. onTreasureClick uses
     * the same 2 and 4 split to decide whether tapping opens the box.
     */
    public void setLivenessData(UserTodayLivenessBean.UserTodayLivenessData data) {
        if (data == null
                || treasureImage == null
                || getContext() == null) {
            return;
        }
        if (data.userLivenessBox != null) {
            //设置宝箱状态
            switch (data.userLivenessBox.boxStatus) {
                case 1:
                    Glide.with(getContext())
                            .load(R.drawable.red_envelopes_treasure_default_income_new)
                            .into(treasureImage);
                    break;
                case 2:
                    // When boxImg is empty, nothing is loaded and whatever image treasureImage
                    // already showed stays on screen.
                    if (!TextUtils.isEmpty(data.userLivenessBox.boxImg)) {
                        Glide.with(getContext())
                                .load(data.userLivenessBox.boxImg)
                                .fitCenter()
                                .placeholder(R.drawable.red_envelopes_treasure_default_income_new)
                                .into(treasureImage);
                    }
                    break;
                case 3:
                    Glide.with(getContext())
                            .load(R.drawable.red_envelopes_treasure_default_income_new)
                            .into(treasureImage);
                    break;
                case 4:
                    if (!TextUtils.isEmpty(data.userLivenessBox.boxImg)) {
                        Glide.with(getContext())
                                .load(data.userLivenessBox.boxImg)
                                .fitCenter()
                                .placeholder(R.drawable.red_envelopes_treasure_default_income_new)
                                .into(treasureImage);
                    }
                    break;
                default:
                    Glide.with(getContext())
                            .load(R.drawable.red_envelopes_treasure_default_income_new)
                            .into(treasureImage);
                    break;
            }
        } else {
            Glide.with(getContext())
                    .load(R.drawable.red_envelopes_treasure_default_income_new)
                    .into(treasureImage);
        }
    }

    /**
     * 点击赚币图标事件
     * 处理点击滑动事件
     */

    private float currencyTouchDownX = 0;
    private float currencyTouchDownY = 0;

    @SuppressLint("ClickableViewAccessibility")
    private void bindCurrencyTouch() {
        // ACTION_DOWN is recorded and consumed so that ACTION_UP arrives. An ACTION_UP that moved
        // less than 10 px on both axes counts as a tap: for example, down at (50,50) and up at
        // (55,58) calls performClick, which reaches onClick. Any larger move, in any direction,
        // calls slideDown: for example, up at (50,80).
        currencyImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        currencyTouchDownX = event.getX();
                        currencyTouchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float upY = event.getY();
                        //位移很小视为点击
                        if (Math.abs(upX - currencyTouchDownX) < 10 &&
                                Math.abs(upY - currencyTouchDownY) < 10) {
                            currencyImage.performClick();
                            // Returning false after performClick leaves the event unconsumed by
                            // this listener, so the click is not handled twice by this code path.
                            return false;
                        }
                        RedEnvelopeManager.getInstance().slideDown();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * The icon is the first element of the array from getPartnerIconAndLevel. A stored partner
     * count above zero creates a new QBadgeView showing that count. A count of zero or less zeroes
     * and hides any existing badge. Tapping the master image stores 0, so the badge hides on the
     * next call.
     */
    public void setMasterIncomeImg() {
        if (masterImage != null) {
            masterImage.setImageResource(RedEnvelopeHelper.getPartnerIconAndLevel()[0]);
            // For example, a stored count of 3 shows a badge reading 3 in 7-point text.
            int homePartnerNumber = CommonPrefs.getInstance().getHomePartnerNumber();
            if (homePartnerNumber > 0) {
                masterBadge = new QBadgeView(getContext());
                masterBadge.bindTarget(masterImage);
                masterBadge.setBadgeTextSize(7.0F, true);
                masterBadge.setBadgeNumber(homePartnerNumber);
            } else if (masterBadge != null) {
                masterBadge.setBadgeNumber(0);
                masterBadge.setVisibility(GONE);
            }
        }
    }

    /**
     * 手机中部出现向下箭头动画
     */
    public void playArrowAnimation() {
        // getData calls this each time it sends a request, so the arrow bounces after every fetch
        // that passes the guard.
        if (homeDownImage == null) {
            return;
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loop_move_down_anim);
        homeDownImage.startAnimation(loadAnimation);

        // The listener is attached after startAnimation. The animation only begins on the next
        // drawn frame, so onAnimationStart still shows the arrow, and onAnimationEnd hides it
        // again without freeing its space.
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                homeDownImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                homeDownImage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Consuming ACTION_DOWN is what makes the matching ACTION_UP reach this view. An UP counts as
     * a downward swipe when it is more than 25 px below the DOWN point and drifted sideways less
     * than 200 px.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                //记录结束位置
                float upX = event.getX();
                float upY = event.getY();
                //判断是否是向下滑动

                if ((upY - touchDownY) > 25 && Math.abs(touchDownX - upX) < 200) {

                    // For example, down at (100,200) and up at (150,240) gives dy 40 > 25 and dx
                    // 50 < 200, so it slides down. Up at (400,240) gives dx 300, so the event
                    // falls through to super.
                    RedEnvelopeManager.getInstance().slideDown();
                    return true;
                }

        }
        // DOWN is kept so that UP arrives, and every other event that is not a matching swipe
        // goes to the FrameLayout handler.
        return super.onTouchEvent(event);
    }


    /**
     * Sends no request while offline or while one is already running. isLoading is set before the
     * request and cleared in both the success and failure callbacks.
     */
    public void getData() {

        if (!NetworkUtil.isConnected() || isLoading) {
            return;
        }
        isLoading = true;
        RedEnvelopeRequests.getRedEnvelopeIncome(new PageCallback() {

            @Override
            public void onSuccess(Object response) {
                // The response is cast directly to RedEnvelopeIncomeSC. A null response passes the
                // cast and is ignored by onIncomeLoaded.
                onIncomeLoaded((RedEnvelopeIncomeSC) response);
            }

            public void onIncomeLoaded(final RedEnvelopeIncomeSC sc) {
                //更新UI

                if (null != sc && null != sc.Data && adapter != null) {
                    // The header figures are written first; then the adapter rows are rebuilt from
                    // economyProfitInfo and replace the old list in full.
                    setData(sc);
                    items = buildProfitItems(sc.Data.economyProfitInfo);
                    adapter.replaceData(items);
                }
                // Cleared even when the response had no Data, so that a later scroll notification
                // can fetch again.
                isLoading = false;
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean isParseFail) {
                DyLog.logDebug("jerry", "------  errorNo strMsg:" + strMsg);
                isLoading = false;
            }
        });
        playArrowAnimation();
    }

    private boolean isLoading = false;

    /**
     * Builds one parent row per producer and one child row per detail entry. Parents and children
     * both take the first two asset entries, index 0 and index 1, as their two amount columns, so
     * each such list needs at least two entries or get throws IndexOutOfBoundsException. For
     * example, three producers with 2, 0 and 1 details give three top-level items holding three
     * sub-items in total. An empty producer list gives an empty list, which clears the adapter.
     */
    private ArrayList<MultiItemEntity> buildProfitItems(RedEnvelopeIncomeSC.EconomyProfitInfo economyProfitInfo) {
        ArrayList<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
        // economyProfitInfo and its producer list are dereferenced without checks, so both must be
        // non-null.
        List<RedEnvelopeIncomeSC.ProfitProducerListBean> profitProducerList = economyProfitInfo.profitProducerList;
        for (int i = 0; i < profitProducerList.size(); i++) {
            List<RedEnvelopeIncomeSC.ListBean> producerProfitAssetsList = profitProducerList.get(i).producerProfitAssetsList;
            RedEnvelopeIncomeMultiBean parent = new RedEnvelopeIncomeMultiBean(profitProducerList.get(i).producerHeadSculpture,
                    profitProducerList.get(i).producerNick,
                    producerProfitAssetsList.get(0).profitAssetsIcon,
                    producerProfitAssetsList.get(0).profitNumber,
                    producerProfitAssetsList.get(1).profitAssetsIcon,
                    producerProfitAssetsList.get(1).profitNumber
            );
            List<RedEnvelopeIncomeSC.DetailListBean> produceDetailList = profitProducerList.get(i).produceDetailList;
            for (int i1 = 0; i1 < produceDetailList.size(); i1++) {
                List<RedEnvelopeIncomeSC.ListBean> producerProfitAssetsDetailList = produceDetailList.get(i1).producerProfitAssetsDetailList;
                parent.addSubItem(new RedEnvelopeIncomeMulti(produceDetailList.get(i1).produceOutline,
                        producerProfitAssetsDetailList.get(0).profitAssetsIcon,
                        producerProfitAssetsDetailList.get(0).profitNumber,
                        producerProfitAssetsDetailList.get(1).profitAssetsIcon,
                        producerProfitAssetsDetailList.get(1).profitNumber));
            }
            // Only parents go into the returned list; children reach the adapter through
            // addSubItem.
            items.add(parent);
        }
        return items;
    }

    /**
     * 设置排名和收益数据
     *
     * @param incomeSC
     */
    private void setData(RedEnvelopeIncomeSC incomeSC) {

        //设置排名、昨日收益和今日收益
        if (incomeSC.Data.rankNum == 0 || incomeSC.Data.rankNum > 100) {
            // Rank 0 and any rank above 100 show as unranked. Ranks from 1 to 100 show the number:
            // 37 shows "37", and 150 shows as unranked.
            rankingText.setText("未上榜");
        } else {
            rankingText.setText("" + incomeSC.Data.rankNum);
        }
        // Entry 0 fills the coin icon and text and entry 1 fills the cash icon and text. The same
        // pattern applies to today's list below, so both lists need at least two entries.
        List<RedEnvelopeIncomeSC.ListBean> yesterdayProfitList = incomeSC.Data.economyProfitInfo.yesterdayProfitList;
        ImageLoaderUtil.display(getContext(), yesterdayProfitList.get(0).profitAssetsIcon, yesterdayCurrencyIcon);
        yesterdayCurrencyText.setText(yesterdayProfitList.get(0).profitNumber);
        ImageLoaderUtil.display(getContext(), yesterdayProfitList.get(1).profitAssetsIcon, yesterdayCashIcon);
        yesterdayCashText.setText(yesterdayProfitList.get(1).profitNumber);

        List<RedEnvelopeIncomeSC.ListBean> todayProfitList = incomeSC.Data.economyProfitInfo.todayProfitList;
        ImageLoaderUtil.display(getContext(), todayProfitList.get(0).profitAssetsIcon, todayCurrencyIcon);
        todayCurrencyText.setText(todayProfitList.get(0).profitNumber);
        ImageLoaderUtil.display(getContext(), todayProfitList.get(1).profitAssetsIcon, todayCashIcon);
        todayCashText.setText(todayProfitList.get(1).profitNumber);
    }


    @Override
    public void onClick(View view) {
        // A tap that ClickGuard.isFastClick(1000) rejects is dropped, whichever view was tapped.
        if (ClickGuard.isFastClick(1000)) {
            return;
        }
        // Most branches use this resolved context. The earn-coin branch instead casts getContext()
        // to Activity, so it requires the view to have been created with an Activity context. The
        // card-upgrade branch uses the application's current activity.
        Context context = ContextUtil.getInstance().resolveContext(getContext());
        if (view == bottomRankLayout) {//排行榜
            PageRouter.openRankPage(context, "2");
        } else if (view == currencyArrow) {//赚币任务
            WebViewPageData pageData = new WebViewPageData();
            pageData.url = RedEnvelopeUrls.getEarnCoinUrl("", 2);
            pageData.webBussiness = 11;
            // The value 11 is passed both as webBussiness on the page data and as the third
            // argument to openWebView.
            PageRouter.openWebView((Activity) getContext(), pageData, 11);
        } else if (view == treasureImage) {
            //红包宝箱
            onTreasureClick(view);
        } else if (view == panImage) {//转盘
            Intent intent = new Intent(context, LuckyPanActivity.class);
            context.startActivity(intent);
        } else if (view == taskImage) {//任务
            PageRouter.openTaskPage(context, 0, regressTaskCount);
        } else if (view == masterImage) {//骑士
            Activity currentActivity = BaseApplication.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                // The URL opens only when there is a current activity, but the stored partner
                // count is reset to 0 and notifyMasterViewed runs either way.
                RedEnvelopeNavigator.getInstance().handleUrlAction(currentActivity, 12, RedEnvelopeUrls.getMasterUrl(getContext()));
            }
            CommonPrefs.getInstance().setHomePartnerNumber(0);
            RedEnvelopeManager.getInstance().notifyMasterViewed();
        } else if (view == currencyImage) {
            PageRouter.openWebPage(context, RedEnvelopeUrls.getCurrencyUrl(""), 5, null);
        } else if (view == cardUpgradeArrow) {
            PageRouter.openWebPage((Context) BaseApplication.getInstance().getCurrentActivity(), RedEnvelopeUrls.getCardUrl("change"), 6, null);
        } else if (view == homeDownImage) {
            // This is the same slideDown call made by the swipe gestures, so the arrow image is a
            // tap alternative to swiping.
            RedEnvelopeManager.getInstance().slideDown();
        } else if (view == bannerImage) {
            PageRouter.openBannerPage(context, "");
        }
    }

    /**
     * Reads liveness data from PlatformFloatBallManager rather than from anything passed to
     * setLivenessData. Missing data or a missing box opens the default liveness page. Statuses 2
     * and 4 open the box page for the box's lrId, sent both in the URL and in the parameter map,
     * and then call markBoxOpened. Any other status opens the default page.
     */
    public void onTreasureClick(View view) {
        UserTodayLivenessBean.UserTodayLivenessData livenessData =
                PlatformFloatBallManager.getInstance().getLivenessData();
        if (livenessData == null || livenessData.userLivenessBox == null) {
            openDefaultPage();
            return;
        }
        switch (livenessData.userLivenessBox.boxStatus) {
            case 2:
            case 4:
                Map<String, String> map = new HashMap<>();
                map.put("lrId", String.valueOf(livenessData.userLivenessBox.lrId));
                PageRouter.openWebPage(view.getContext(),
                        RedEnvelopeUrls.getOpenBoxUrl(String.valueOf(livenessData.userLivenessBox.lrId)),
                        2, map);

                PlatformFloatBallManager.getInstance().markBoxOpened();
                break;
            default:
                openDefaultPage();
                break;
        }
    }

    /**
     * Opens the liveness page with mode 1 and no extra parameters, using the view's own context.
     */
    private void openDefaultPage() {
        PageRouter.openWebPage(getContext(), RedEnvelopeUrls.getLivenessUrl(), 1, null);
    }

    /**
     * 设置打开任务页时传入的任务数
     *
     * @param count
     */
    public void setHaveRegressTask(int count) {
        // Stores the count only; nothing is redrawn, and the value is read on the next tap of the
        // task image.
        this.regressTaskCount = count;
    }
}
