/*
 * Runs a spinning prize-wheel screen where the user picks a currency (gold, ticket or cash ticket)
 * and a draw count, then spends that currency on draws. The activity serves as the presenter's
 * view: LuckyPanPresenter delivers the per-type prize list to showPrizeData and the draw results
 * to showRaffleList. A tap on the go button requests a draw. The result spins the wheel in
 * startSpin, and onSpinEnd deducts the cost and starts a chain in playAwardAnimation that flies
 * each prize to its counter in turn until finishRaffle ends it. Balances are kept in local fields
 * and adjusted locally after each draw; a "userinfo_update" broadcast reloads them from
 * UserDataStore. The go button's label doubles as its mode, and onClick branches on that text.
 */
package com.mimeno.app.redenvelope.ui.luckypan.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.redenvelope.dialog.OpenRedEnvelopeDialog;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.luckypan.LuckyPanPrizeListData;
import com.mimeno.app.redenvelope.entity.luckypan.RafflePrizeListBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.luckypan.dialog.ConversionDialog;
import com.mimeno.app.redenvelope.ui.luckypan.presenter.LuckyPanPresenter;
import com.mimeno.app.redenvelope.ui.luckypan.prize.LuckyPanPrizeView;
import com.mimeno.app.redenvelope.util.ReceiveAwardAnimation;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.app.redenvelope.widget.TickerView;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view and as the continue listener of the result dialog. Its fields
 * hold the selected currency type, the draw count, local balances and the progress of the award
 * animation chain.
 */
public class LuckyPanActivity extends Activity implements View.OnClickListener, OpenRedEnvelopeDialog.OnContinueOpenListener, LuckyPanPrizeView {
    private RelativeLayout rootLayout;
    private View awardTopLayout;
    private ImageView awardTopGoldIcon;
    private TickerView awardTopGold;
    private ImageView awardTopDiamondIcon;
    private TickerView awardTopDiamond;
    private ImageView awardTopMoneyIcon;
    private TickerView awardTopMoney;
    private DecimalFormat moneyFormat;
    private ImageView closeButton;
    private FrameLayout wheelLayout;
    private LinearLayout expandGoldLayout;
    private LinearLayout expandTicketLayout;
    private LinearLayout expandCashTicketLayout;
    private CheckBox goldCheckBox;
    private CheckBox ticketCheckBox;
    private CheckBox cashTicketCheckBox;
    private TextView selfGoldText;
    private TextView needGoldText;
    private TextView selfTicketText;
    private TextView needTicketText;
    private TextView selfCashTicketText;
    private TextView needCashTicketText;
    private CheckBox raffleTimes5CheckBox;
    private CheckBox raffleTimes10CheckBox;
    private CheckBox raffleTimes100CheckBox;
    private TextView goButton;
    private RelativeLayout animLayout;
    private ImageView animImage;
    private View hideView;
    private TextView awardTopDiamondText;

    private int goldCoins;
    /**
     * -1 marks "not loaded yet": showPrizeData copies the server count only while the field still
     * holds -1. After that the local value, which draws reduce and conversions increase, wins over
     * later responses.
     */
    private int ticketCount = -1;
    private int cashTicketCount = -1;
    /**
     * 1 = gold, 2 = ticket, 3 = cash ticket. The checkbox listeners, the prize-data cache and the
     * raffle dispatch all use these codes.
     */
    private int currentType = 1;
    /**
     * Number of draws per go tap. The draw-count checkboxes set it to 1, 5, 10 or 50.
     */
    private int raffleTimes = 1;
    /**
     * Gold cost of one draw. A gold draw costs raffleTimes * unitPrice, for example 10 draws *
     * 10000 = 100000 gold.
     */
    private int unitPrice = 10000;
    /**
     * Degrees per wheel slice. initData sets it to 360 / 10 = 36, which fixes the wheel at ten
     * slices.
     */
    private int sliceAngle;
    private double totalCash = 0;
    private int diamondCount = 0;

    private UserInfo userInfo;
    private UserCashInfo userCashInfo;
    private LuckyPanPresenter presenter;
    private LuckyPanPrizeListData goldPrizeData;
    private LuckyPanPrizeListData ticketPrizeData;
    private LuckyPanPrizeListData cashPrizeData;
    private OpenRedEnvelopeDialog resultDialog;
    private UserInfoReceiver userInfoReceiver;
    private AnimatorSet awardAnimatorSet;

    /**
     * Set in onDestroy so that a pending award runnable does not inflate new views into a finished
     * activity.
     */
    private boolean destroyed = false;
    /**
     * Tells the award chain and finishRaffle that the current result set has already been settled.
     * Each new draw resets it to false.
     */
    private boolean stopRequested = false;
    /**
     * Position in prizeList of the award currently animating.
     */
    private int prizeIndex;
    /**
     * Results of the latest draw. The first entry picks the wheel's stop slice; all entries feed
     * the award chain and the result dialog.
     */
    private List<RafflePrizeListBean> prizeList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is attached before the layout is set. bindViews must run before
        // bindListeners and initData, which use the bound views. The first prize list is requested
        // for type 1 (gold), the initial currentType.
        super.onCreate(savedInstanceState);
        presenter = new LuckyPanPresenter(this);
        presenter.attach(this);
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_activity_lucky_pan);
        bindViews();
        bindListeners();
        initData();
        requestPrizeList();
        // Registered here and unregistered in onDestroy. It refreshes balances when user info
        // changes elsewhere.
        userInfoReceiver = new UserInfoReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("userinfo_update");
        registerReceiver(userInfoReceiver, filter);
    }

    protected void bindViews() {
        rootLayout = (RelativeLayout) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_root_rl);
        awardTopLayout = findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_award_top_layout);
        awardTopGoldIcon = (ImageView) findViewById(RedEnvelopeRes.ViewIds.mimeno_luck_pan_award_top_gold_icon);
        awardTopGold = (TickerView) findViewById(RedEnvelopeRes.ViewIds.mimeno_luck_pan_award_top_gold);
        // The three ticker counters animate over 500 ms and start at zero. They are filled with
        // the real balances when a spin ends.
        awardTopGold.setAnimationDuration(500);
        awardTopGold.setText("0");
        awardTopDiamondIcon = (ImageView) findViewById(RedEnvelopeRes.ViewIds.mimeno_luck_pan_award_top_diamond_icon);
        awardTopDiamond = (TickerView) findViewById(RedEnvelopeRes.ViewIds.mimeno_luck_pan_award_top_diamond);
        awardTopDiamond.setAnimationDuration(500);
        awardTopDiamond.setText("0");
        awardTopMoneyIcon = (ImageView) findViewById(RedEnvelopeRes.ViewIds.mimeno_luck_pan_award_top_money_icon);
        awardTopMoney = (TickerView) findViewById(RedEnvelopeRes.ViewIds.mimeno_luck_pan_award_top_money);
        awardTopMoney.setAnimationDuration(500);
        awardTopMoney.setText("0.00");
        // Formats cash with exactly two decimals, so 3.5 shows as "3.50".
        moneyFormat = new DecimalFormat("0.00");

        closeButton = (ImageView) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_close_btn);
        wheelLayout = (FrameLayout) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_fl);

        expandGoldLayout = (LinearLayout) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_expand_gold_ll);
        goldCheckBox = (CheckBox) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_gold_cb);
        selfGoldText = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_gold);
        needGoldText = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_need_gold);

        expandTicketLayout = (LinearLayout) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_expand_ticket_ll);
        ticketCheckBox = (CheckBox) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_ticket_cb);
        selfTicketText = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_ticket);
        needTicketText = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_need_ticket);

        expandCashTicketLayout = (LinearLayout) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_expand_cash_ticket_ll);
        cashTicketCheckBox = (CheckBox) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_cash_ticket_cb);
        selfCashTicketText = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_cash_ticket);
        needCashTicketText = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_need_cash_ticket);

        raffleTimes5CheckBox = (CheckBox) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_raffle_times_5);
        raffleTimes10CheckBox = (CheckBox) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_raffle_times_10);
        raffleTimes100CheckBox = (CheckBox) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_raffle_times_100);

        goButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_go);
        animLayout = (RelativeLayout) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_anim_rl);
        animImage = (ImageView) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_anim_img);
        hideView = findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_hide_view);
        awardTopDiamondText = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_go_knapsack);
    }

    /**
     * Wires the click handler and the two groups of checkboxes. The currency group acts like radio
     * buttons, and the draw-count group falls back to a single draw when all of its boxes are
     * cleared.
     */
    protected void bindListeners() {
        closeButton.setOnClickListener(this);
        goButton.setOnClickListener(this);
        awardTopDiamondText.setOnClickListener(this);

        goldCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the checked transition matters. The checked box is made non-clickable, so
                // tapping it again cannot uncheck it and leave no currency selected.
                if (b) {
                    ticketCheckBox.setChecked(false);
                    cashTicketCheckBox.setChecked(false);
                    goldCheckBox.setClickable(false);
                    ticketCheckBox.setClickable(true);
                    cashTicketCheckBox.setClickable(true);
                    currentType = 1;
                    // Prize data is cached per type. Only the first switch to a type hits the
                    // presenter; later switches redraw from the cache.
                    if (goldPrizeData == null) {
                        presenter.loadPrizeList(currentType);
                    } else {
                        showPrizeData(goldPrizeData);
                    }
                    // Records the chosen currency under the "type" key, with the same codes as
                    // currentType.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "1");
                    StatisticsManager.get().onDyEvent(LuckyPanActivity.this, "HB_LuckyPanExpend", map);
                }
            }
        });
        ticketCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    goldCheckBox.setChecked(false);
                    cashTicketCheckBox.setChecked(false);
                    goldCheckBox.setClickable(true);
                    cashTicketCheckBox.setClickable(true);
                    ticketCheckBox.setClickable(false);
                    currentType = 2;
                    if (ticketPrizeData == null) {
                        presenter.loadPrizeList(currentType);
                    } else {
                        showPrizeData(ticketPrizeData);
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "2");
                    StatisticsManager.get().onDyEvent(LuckyPanActivity.this, "HB_LuckyPanExpend", map);
                }
            }
        });
        cashTicketCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    goldCheckBox.setChecked(false);
                    ticketCheckBox.setChecked(false);
                    cashTicketCheckBox.setClickable(false);
                    goldCheckBox.setClickable(true);
                    ticketCheckBox.setClickable(true);
                    currentType = 3;
                    if (cashPrizeData == null) {
                        presenter.loadPrizeList(currentType);
                    } else {
                        showPrizeData(cashPrizeData);
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "3");
                    StatisticsManager.get().onDyEvent(LuckyPanActivity.this, "HB_LuckyPanExpend", map);
                }
            }
        });
        // The initial clickable states mark gold as the selected currency, matching currentType's
        // starting value of 1.
        goldCheckBox.setClickable(false);
        ticketCheckBox.setClickable(true);
        cashTicketCheckBox.setClickable(true);

        raffleTimes5CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When this box is checked, the other two are cleared. Each cleared box runs its
                // own else branch, but its guard sees this box still checked, so raffleTimes stays
                // 5 instead of being reset to 1.
                if (b) {
                    // With unitPrice 10000, the gold label becomes "/50000"; ticket and cash
                    // ticket labels show "/5".
                    needGoldText.setText("/" + unitPrice * 5);
                    needTicketText.setText("/" + 5);
                    needCashTicketText.setText("/" + 5);
                    raffleTimes = 5;
                    raffleTimes10CheckBox.setChecked(false);
                    raffleTimes100CheckBox.setChecked(false);
                    HashMap<String, String> map = new HashMap<>();
                    // Statistics codes for draw counts: 1 = single, 2 = five, 3 = ten, 4 = the
                    // largest box.
                    map.put("type", "2");
                    StatisticsManager.get().onDyEvent(LuckyPanActivity.this, "HB_LuckyPanRaffleTime", map);
                } else {
                    if (!raffleTimes10CheckBox.isChecked()
                            && !raffleTimes100CheckBox.isChecked()) {
                        needGoldText.setText("/" + unitPrice);
                        needTicketText.setText("/" + 1);
                        needCashTicketText.setText("/" + 1);
                        raffleTimes = 1;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "1");
                        StatisticsManager.get().onDyEvent(LuckyPanActivity.this, "HB_LuckyPanRaffleTime", map);
                    }
                }
            }
        });

        raffleTimes10CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    needGoldText.setText("/" + unitPrice * 10);
                    needTicketText.setText("/" + 10);
                    needCashTicketText.setText("/" + 10);
                    raffleTimes = 10;
                    raffleTimes5CheckBox.setChecked(false);
                    raffleTimes100CheckBox.setChecked(false);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "3");
                    StatisticsManager.get().onDyEvent(LuckyPanActivity.this, "HB_LuckyPanRaffleTime", map);
                } else {
                    if (!raffleTimes5CheckBox.isChecked()
                            && !raffleTimes100CheckBox.isChecked()) {
                        needGoldText.setText("/" + unitPrice);
                        needTicketText.setText("/" + 1);
                        needCashTicketText.setText("/" + 1);
                        raffleTimes = 1;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "1");
                        StatisticsManager.get().onDyEvent(LuckyPanActivity.this, "HB_LuckyPanRaffleTime", map);
                    }
                }
            }
        });

        raffleTimes100CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // This box sets 50 draws, so the gold label reads "/500000" at the 10000 unit
                    // price.
                    needGoldText.setText("/" + unitPrice * 50);
                    needTicketText.setText("/" + 50);
                    needCashTicketText.setText("/" + 50);
                    raffleTimes = 50;
                    raffleTimes5CheckBox.setChecked(false);
                    raffleTimes10CheckBox.setChecked(false);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "4");
                    StatisticsManager.get().onDyEvent(LuckyPanActivity.this, "HB_LuckyPanRaffleTime", map);
                } else {
                    if (!raffleTimes5CheckBox.isChecked()
                            && !raffleTimes10CheckBox.isChecked()) {
                        needGoldText.setText("/" + unitPrice);
                        needTicketText.setText("/" + 1);
                        needCashTicketText.setText("/" + 1);
                        raffleTimes = 1;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "1");
                        StatisticsManager.get().onDyEvent(LuckyPanActivity.this, "HB_LuckyPanRaffleTime", map);
                    }
                }
            }
        });
    }

    /**
     * Reloads balances from UserDataStore, overwriting local counts. It runs at startup and again
     * on each user-info broadcast, so a broadcast replaces any locally deducted or credited gold
     * and diamonds. It also resets the gold cost label for the current draw count.
     */
    protected void initData() {
        sliceAngle = 360 / 10;

        userInfo = UserDataStore.getInstance().getUserInfo();
        userCashInfo = UserDataStore.getInstance().getUserCashInfo();
        goldCoins = userInfo.goldenCoin;
        diamondCount = userInfo.allPlatformCoin;
        totalCash = userCashInfo.userAllCash;

        needGoldText.setText("/" + unitPrice * raffleTimes);
    }

    /**
     * Loads the prize list for currentType, which is gold on first entry.
     */
    protected void requestPrizeList() {
        presenter.loadPrizeList(currentType);
    }

    /**
     * Handles a prize-list response for whichever type is current. It caches the response under
     * that type, refreshes the three balance labels, and fills the wheel slices from
     * turntablePrizeList. The wheel is shown only when that list has entries.
     */
    @Override
    public void showPrizeData(LuckyPanPrizeListData data) {
        // The response is filed under the type selected now, so the type must not change between
        // the request and this callback.
        if (currentType == 1) {
            goldPrizeData = data;
        } else if (currentType == 2) {
            ticketPrizeData = data;
        } else if (currentType == 3) {
            cashPrizeData = data;
        }

        selfGoldText.setText(String.valueOf(goldCoins));

        if (ticketCount == -1) {
            ticketCount = data.prizeNum;
        }

        selfTicketText.setText(String.valueOf(ticketCount));

        if (cashTicketCount == -1) {
            cashTicketCount = data.goldNotesPrizeNum;
        }

        selfCashTicketText.setText(String.valueOf(cashTicketCount));

        expandGoldLayout.setVisibility(View.VISIBLE);
        expandTicketLayout.setVisibility(View.VISIBLE);
        expandCashTicketLayout.setVisibility(View.VISIBLE);

        if (data.turntablePrizeList != null && !data.turntablePrizeList.isEmpty()) {
            // Starts at 2 so that the first highlighted slice is yellow; further highlights
            // alternate blue, yellow, blue.
            int prizeColorIndex = 2;
            for (int i = 0; i < data.turntablePrizeList.size(); i++) {
                // Slice views are found by resource name, so the i-th prize fills the view with id
                // mimeno_lucky_pan_item_(i+1). The prize list must not hold more entries than the
                // layout has slice views.
                int id = getResources().getIdentifier("mimeno_lucky_pan_item_" + (i + 1), "id", getPackageName());
                TextView prizeName = (TextView) findViewById(id).findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_prize_name);

                prizeName.setText(data.turntablePrizeList.get(i).prize_name);

                TextView prizeNum = (TextView) findViewById(id).findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_prize_num);
                prizeNum.setText("x" + data.turntablePrizeList.get(i).prize_value);

                ImageView imageView = (ImageView) findViewById(id).findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_prize_logo);
                if (!TextUtils.isEmpty(data.turntablePrizeList.get(i).prize_img)) {
                    ImageLoaderUtil.display(this, data.turntablePrizeList.get(i).prize_img, imageView);
                }
                // Clears any earlier highlight first. Otherwise a slice highlighted for another
                // currency type would keep its colour after switching.
                findViewById(id).findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_prize_item_ll).setBackgroundDrawable(null);
                if (data.winRateHighestList != null && !data.winRateHighestList.isEmpty()) {
                    for (int j = 0; j < data.winRateHighestList.size(); j++) {
                        // A slice is highlighted when its prize id appears in winRateHighestList.
                        if (data.turntablePrizeList.get(i).id == data.winRateHighestList.get(j).id) {
                            if (prizeColorIndex % 2 == 0) {
                                findViewById(id).findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_prize_item_ll).setBackgroundResource(RedEnvelopeRes.DrawableRes.red_envelope_lucky_pan_item_yellow);
                            } else {
                                findViewById(id).findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_prize_item_ll).setBackgroundResource(RedEnvelopeRes.DrawableRes.red_envelope_lucky_pan_item_blue);
                            }
                            prizeColorIndex++;
                        }
                    }
                }

            }

            wheelLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives draw results and turns the first result into a wheel stop. It finds the turntable
     * entry with the same id and spins to its sort_num - 1, so sort_num is 1-based. If no entry
     * matches, no spin starts.
     */
    @Override
    public void showRaffleList(List<RafflePrizeListBean> rafflePrizeListBeanList) {
        prizeList = rafflePrizeListBeanList;
        // Reads the cached prize data of the current type. That data must already be loaded, which
        // holds because the wheel is shown only after showPrizeData.
        if (currentType == 1) {
            for (int i = 0; i < goldPrizeData.turntablePrizeList.size(); i++) {
                if (goldPrizeData.turntablePrizeList.get(i).id == rafflePrizeListBeanList.get(0).prizeId) {
                    startSpin(goldPrizeData.turntablePrizeList.get(i).sort_num - 1);
                    break;
                }
            }
        } else if (currentType == 2) {
            for (int i = 0; i < ticketPrizeData.turntablePrizeList.size(); i++) {
                if (ticketPrizeData.turntablePrizeList.get(i).id == rafflePrizeListBeanList.get(0).prizeId) {
                    startSpin(ticketPrizeData.turntablePrizeList.get(i).sort_num - 1);
                    break;
                }
            }
        } else if (currentType == 3) {
            for (int i = 0; i < cashPrizeData.turntablePrizeList.size(); i++) {
                if (cashPrizeData.turntablePrizeList.get(i).id == rafflePrizeListBeanList.get(0).prizeId) {
                    startSpin(cashPrizeData.turntablePrizeList.get(i).sort_num - 1);
                    break;
                }
            }
        }
    }

    /**
     * Draw request failed: removes the blocking overlay, shows the message and restores the go
     * button for another try.
     */
    @Override
    public void showError(int code, String message) {
        hideView.setVisibility(View.GONE);
        ToastUtil.getInstance().show(message);
        setGoButtonState(true);
    }

    /**
     * Animates the wheel's rotation so it ends on slice index after several full turns, then calls
     * onSpinEnd.
     */
    private void startSpin(int index) {
        // 4 to 6 full turns plus the offset of the target slice
        int count = (int) (4 + Math.random() * 3);
        // count is 4, 5 or 6. For index 2 and count 5 the end angle is 360 - 72 + 1800 = 2088,
        // which is 288° modulo 360. The wheel thus lands turned back by index * 36°.
        int value = 360 - index * sliceAngle + count * 360;
        ValueAnimator animator = ValueAnimator.ofInt(0, value);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                wheelLayout.setRotation(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                onSpinEnd();
            }
        });
        animator.start();
    }

    /**
     * Settles the draw: it deducts the cost from the selected balance, shows the award banner with
     * current totals, and starts the award chain at the first result.
     */
    private void onSpinEnd() {
        wheelLayout.clearAnimation();
        if (goldCheckBox.isChecked()) {
            // Deducts locally; the server response is not reread. For example, 5 gold draws from
            // 60000 gives 60000 - 5 * 10000 = 10000.
            goldCoins = goldCoins - raffleTimes * unitPrice;
            selfGoldText.setText(String.valueOf(goldCoins));
        }

        if (ticketCheckBox.isChecked()) {
            ticketCount = ticketCount - raffleTimes * 1;
            selfTicketText.setText(String.valueOf(ticketCount));
        }

        if (cashTicketCheckBox.isChecked()) {
            cashTicketCount = cashTicketCount - raffleTimes * 1;
            selfCashTicketText.setText(String.valueOf(cashTicketCount));
        }

        awardTopGold.setText(String.valueOf(goldCoins));
        awardTopDiamond.setText(String.valueOf(diamondCount));
        awardTopMoney.setText(moneyFormat.format(totalCash));
        awardTopLayout.setVisibility(View.VISIBLE);
        animLayout.setVisibility(View.VISIBLE);
        ((AnimationDrawable) animImage.getBackground()).start();
        prizeIndex = 0;
        playAwardAnimation(prizeList.get(prizeIndex));
        // Multi-draws switch the button to its results label. A tap while awards are still flying
        // then opens the result dialog instead of starting a new draw.
        if (raffleTimes >= 5) {
            setGoButtonState(false);
        }
    }

    /**
     * Sets both background and label. onClick picks its branch by comparing the label text, so the
     * two strings here must match the literals there exactly.
     */
    private void setGoButtonState(boolean goDraw) {
        if (goDraw) {
            goButton.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_lucky_pan_btn_bg);
            goButton.setText("试试手气");
        } else {
            goButton.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_red_envelope_lucky_pan_check);
            goButton.setText("立即查看连开结果");
        }
        goButton.setClickable(true);
    }

    /**
     * Ends the award sequence: it hides the banner and animation layer, resets the index and
     * restores the button. When the chain is cut short, it first credits the gold (type 3) and
     * diamonds (type 2) of results that had not animated yet.
     */
    private void finishRaffle(boolean goDraw) {
        if (!stopRequested && prizeList != null) {
            // Starts after prizeIndex because the award at prizeIndex was already credited when
            // its animation ended. With 10 results interrupted at index 3, results 4 through 9 are
            // credited here.
            for (int i = prizeIndex + 1; i < prizeList.size(); i++) {
                RafflePrizeListBean prize = prizeList.get(i);
                if (prize.prizeType == 3) {
                    goldCoins = goldCoins + prize.prizeValue;
                } else if (prize.prizeType == 2) {
                    diamondCount = diamondCount + prize.prizeValue;
                }
            }
        }
        selfGoldText.setText(String.valueOf(goldCoins));
        awardTopLayout.setVisibility(View.INVISIBLE);
        animLayout.setVisibility(View.INVISIBLE);
        hideView.setVisibility(View.GONE);
        prizeIndex = 0;
        setGoButtonState(goDraw);
        // Set last, so a later call for the same result set skips the crediting loop, and a
        // pending award runnable ends the chain instead of playing the next prize.
        stopRequested = true;
    }

    /**
     * Shows all results of the current draw in one dialog. The dialog is created once and then
     * refreshed with the draw count, type, remaining balance and prize list.
     */
    private void showResultDialog() {

        int count = 0;
        if (currentType == 1) {
            count = goldCoins;
        } else if (currentType == 2) {
            count = ticketCount;
        } else if (currentType == 3) {
            count = cashTicketCount;
        }

        if (resultDialog == null) {
            resultDialog = new OpenRedEnvelopeDialog(this, raffleTimes, currentType, count, unitPrice, prizeList);
            resultDialog.setListener(this);
        } else {
            resultDialog.updateData(raffleTimes, currentType, count, prizeList);
        }

        if (!resultDialog.isShowing()) {
            resultDialog.show();
        }

        // Re-set on every show. Closing the dialog always settles the sequence through
        // finishRaffle and puts the button back in draw mode.
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finishRaffle(true);
            }
        });
    }

    /**
     * Plays one award: it inflates a badge centred on the animation layer and moves it toward a
     * target chosen by prize type while shrinking it to 20%. After it lands, the balance is
     * credited, and the next award follows 500 ms later. Each award takes about 1.5 s, so a
     * 10-result draw runs roughly 15 s.
     */
    private void playAwardAnimation(final RafflePrizeListBean prize) {
        if (destroyed) {
            return;
        }

        final View award = LayoutInflater.from(this).inflate(
                RedEnvelopeRes.LayoutRes2.mimeno_lucky_pan_award_layout, null);
        ImageView awardImage = (ImageView) award.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_award_img);
        TextView awardValue = (TextView) award.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_award_value);

        if (!TextUtils.isEmpty(prize.prizeImg)) {
            ImageLoaderUtil.display(this, prize.prizeImg, awardImage);
        }

        awardValue.setText(prize.prizeName + " x" + prize.prizeValue);

        int[] from = new int[2];
        int[] to = new int[2];
        int[] bound = new int[2];

        animLayout.getLocationOnScreen(bound);
        DensityUtil.measureView(award);

        from[0] = bound[0] + animLayout.getMeasuredWidth() / 2
                - award.getMeasuredWidth() / 2;
        // The vertical start centres a 42 dp tall badge on the animation layer.
        from[1] = bound[1]
                + animLayout.getMeasuredHeight()
                / 2
                - DensityUtil.dip2px(LuckyPanActivity.this,
                42) / 2;

        award.setX(from[0]);
        award.setY(from[1]);

        rootLayout.addView(award);

        // Targets by type: 1 rises to the top edge, 3 goes to the gold icon, 2 to the diamond
        // icon, 4 and 5 to a stored prop position or a point near the bottom-right corner, and 6
        // to the bottom centre. Any other type keeps the target at 0,0.
        if (prize.prizeType == 1) {
            to[0] = from[0];
            to[1] = 0;
        } else if (prize.prizeType == 3) {
            awardTopGoldIcon.getLocationOnScreen(to);
        } else if (prize.prizeType == 2) {
            awardTopDiamondIcon.getLocationOnScreen(to);
        } else if (prize.prizeType == 4 || prize.prizeType == 5) {
            // A zero x means no prop position has been stored. In that case the badge aims 12 dp
            // from the right edge and 90 dp above the bottom.
            if (ReceiveAwardAnimation.propTargetPos[0] != 0) {
                to[0] = ReceiveAwardAnimation.propTargetPos[0];
                to[1] = ReceiveAwardAnimation.propTargetPos[1];
            } else {
                to[0] = ScreenUtil.getInstance(LuckyPanActivity.this).getWidth() - DensityUtil.dip2px(LuckyPanActivity.this,
                        12);
                to[1] = ScreenUtil.getInstance(LuckyPanActivity.this).getHeight() - DensityUtil.dip2px(LuckyPanActivity.this,
                        90);
            }
        } else if (prize.prizeType == 6) {
            to[0] = ScreenUtil.getInstance(LuckyPanActivity.this).getWidth() / 2;
            to[1] = ScreenUtil.getInstance(LuckyPanActivity.this).getHeight();
        }

        // Kept in a field so onClick can jump it to its end and onDestroy can cancel it.
        awardAnimatorSet = new AnimatorSet();
        ObjectAnimator translateX = ObjectAnimator.ofFloat(award, "translationX", from[0], to[0]);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(award, "translationY", from[1], to[1]);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(award, "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(award, "scaleY", 1.0f, 0.2f);
        // Waits 500 ms before moving so the badge is readable, then moves for 500 ms.
        awardAnimatorSet.setDuration(500).setStartDelay(500);
        awardAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        awardAnimatorSet.playTogether(translateX, translateY, scaleX, scaleY);
        awardAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The badge is removed before crediting, so each award adds one view and takes it
                // away again.
                rootLayout.removeView(award);
                if (prize.prizeType == 3) {
                    goldCoins = goldCoins + prize.prizeValue;
                    awardTopGold.setText(String.valueOf(goldCoins));
                } else if (prize.prizeType == 2) {
                    diamondCount = diamondCount + prize.prizeValue;
                    awardTopDiamond.setText(String.valueOf(diamondCount));
                }
                awardTopLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops after the last result, or once the sequence has been settled by
                        // finishRaffle. Otherwise it advances and animates the next result.
                        if ((prizeIndex + 1) == prizeList.size() || stopRequested) {
                            finishRaffle(true);
                        } else {
                            prizeIndex = prizeIndex + 1;
                            playAwardAnimation(prizeList.get(prizeIndex));
                        }
                    }
                }, 500);
            }
        });
        awardAnimatorSet.start();
    }

    @Override
    public void showSuccess(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    /**
     * Hides the request overlay and shows the message.
     */
    @Override
    public void showFailure(int errorCode, String msg) {
        hideView.setVisibility(View.GONE);
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == RedEnvelopeRes.ViewIds.mimeno_lucky_pan_close_btn) {
            finish();
        } else if (view.getId() == RedEnvelopeRes.ViewIds.mimeno_lucky_pan_go) {
            // The button label selects the action: the results label ends the running award
            // animation and opens the summary dialog.
            if ("立即查看连开结果".equals(goButton.getText().toString())) {
                if (awardAnimatorSet != null) {
                    awardAnimatorSet.end();
                }
                showResultDialog();
                return;
            } else if ("试试手气".equals(goButton.getText().toString())) {
                if (goldCheckBox.isChecked()) {
                    // The balance is read back from the label rather than the field, so the label
                    // must hold a plain integer.
                    int count = Integer.valueOf(selfGoldText.getText().toString());
                    if (count < (raffleTimes * unitPrice)) {
                        // Not enough gold opens a conversion dialog for the exact shortfall. With
                        // 10 draws and 60000 gold, it asks for 100000 - 60000 = 40000. No draw is
                        // requested; the user taps again after converting.
                        if (goldPrizeData != null && !TextUtils.isEmpty(goldPrizeData.diamondsToGold)) {
                            RedEnvelopeDialogs.showLuckyPanDialog(this, 1, goldPrizeData.diamondsToGold,
                                    raffleTimes * unitPrice - count, new ConversionDialog.ConversionListener() {
                                @Override
                                public void onConverted(int addCount) {
                                    goldCoins = goldCoins + addCount;
                                    selfGoldText.setText(String.valueOf(goldCoins));
                                }
                            });
                        }
                        return;
                    }
                    // The overlay blocks the screen and the button is disabled until the result or
                    // error callback arrives.
                    hideView.setVisibility(View.VISIBLE);
                    goButton.setClickable(false);
                    presenter.loadGoldRaffle(raffleTimes);
                } else if (ticketCheckBox.isChecked()) {
                    int count = Integer.valueOf(selfTicketText.getText().toString());
                    if (count < (raffleTimes * 1)) {
                        // The ticket conversion rate is read from the gold prize data. Without
                        // that data the tap simply returns.
                        if (goldPrizeData != null && !TextUtils.isEmpty(goldPrizeData.diamondsToBlueCoupon)) {
                            RedEnvelopeDialogs.showLuckyPanDialog(this, 2, goldPrizeData.diamondsToBlueCoupon,
                                    raffleTimes * 1 - count, new ConversionDialog.ConversionListener() {
                                @Override
                                public void onConverted(int addCount) {
                                    ticketCount = ticketCount + addCount;
                                    selfTicketText.setText(String.valueOf(ticketCount));
                                }
                            });
                        }
                        return;
                    }
                    hideView.setVisibility(View.VISIBLE);
                    goButton.setClickable(false);
                    // Tickets use the prop raffle with an empty second argument; cash tickets
                    // below pass "3".
                    presenter.loadPropRaffle(raffleTimes, "");
                } else if (cashTicketCheckBox.isChecked()) {
                    int count = Integer.valueOf(selfCashTicketText.getText().toString());
                    if (count < (raffleTimes * 1)) {
                        ToastUtil.getInstance().show("您的金券不足，可通过参与相关活动获得");
                        return;
                    }
                    hideView.setVisibility(View.VISIBLE);
                    goButton.setClickable(false);
                    presenter.loadPropRaffle(raffleTimes, String.valueOf(3));
                }

                // Clears the stop flag so the award chain of the coming result plays in full.
                stopRequested = false;
            }

            StatisticsManager.get().onDyEvent(this, "HB_LuckyPanRaffle");
        } else if (view.getId() == RedEnvelopeRes.ViewIds.mimeno_lucky_pan_go_knapsack) {
            PageRouter.openPropPage(this, "0");
        }
    }

    /**
     * Sets the destroyed flag before anything else, detaches the presenter so late responses do
     * not reach this activity, stops award animations and unregisters the receiver from onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        presenter.detach();

        if (awardAnimatorSet != null) {
            awardAnimatorSet.cancel();
        }

        if (userInfoReceiver != null) {
            unregisterReceiver(userInfoReceiver);
            userInfoReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.get().onResume(this, "", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.get().onPause(this);
    }

    /**
     * Called from the result dialog. It replays a go tap, which follows whatever mode the button
     * label is in at that moment.
     */
    @Override
    public void onContinue() {
        goButton.performClick();
    }

    /**
     * Listens for "userinfo_update" broadcasts carrying a serialized UserInfo. It merges that into
     * the shared store and reloads local balances from it.
     */
    class UserInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null
                    && intent.getAction().equals("userinfo_update") && intent.hasExtra("userinfo_update_extra")) {
                UserInfo userInfo = (UserInfo) intent.getExtras().getSerializable("userinfo_update_extra");
                UserDataStore.getInstance().mergeUserInfo(userInfo);
                // Goes through initData, so gold, diamonds and cash are all replaced by stored
                // values. Only the gold label is refreshed immediately.
                initData();
                selfGoldText.setText(String.valueOf(goldCoins));
            }
        }
    }
}
