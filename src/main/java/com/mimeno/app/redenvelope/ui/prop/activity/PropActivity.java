/*
 * Shows the user's gold, platform-coin and cash balances above a two-page ViewPager that switches
 * between a PropFragment page and a PropMallFragment page, with two tab buttons kept in step with
 * the selected page. Launch arguments arrive as a JSON string injected by ARouter, and an optional
 * indexTab in it picks the starting page. Balances are read from UserDataStore and refreshed on
 * every resume through RedEnvelopeRequests.getUserInfo, whose result is merged back into the store
 * before the tickers are redrawn; UserInfoPresenter results take the same merge-then-redraw path.
 * The static instance field exposes the live activity as a UserInfoView from initData until
 * onDestroy.
 */
package com.mimeno.app.redenvelope.ui.prop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.prop.presenter.UserInfoPresenter;
import com.mimeno.app.redenvelope.ui.prop.view.UserInfoView;
import com.mimeno.app.redenvelope.ui.prop.fragment.PropFragment;
import com.mimeno.app.redenvelope.ui.prop.fragment.PropMallFragment;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.app.redenvelope.widget.TickerView;
import com.mimeno.common.util.MainHandler;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PropActivity extends BaseActivity implements View.OnClickListener, UserInfoView {
    /**
     * Set by the ARouter injection in fetchArgsFromIntent; expected to be a JSON object of string
     * keys to string values, and null when the launch carried no such extra.
     */
    String jsonParams;
    /**
     * Page to open first: 0 is the PropFragment page and 1 the PropMallFragment page; values out
     * of that range are reset to 0 in initData.
     */
    private int tabIndex = 0;

    @Override
    protected void fetchArgsFromIntent(Bundle args) {
        super.fetchArgsFromIntent(args);
        // Runs the ARouter injector, which fills jsonParams, so it has to come before the null
        // check below.
        ARouter.getInstance().inject(this);
        if (jsonParams != null) {
            // Parsed as a map of strings; for {"indexTab":"1"} tabIndex becomes 1 and the mall
            // page is opened.
            Map<String, String> map = JsonHelper.getInstance().fromJson(jsonParams, new TypeReference<Map<String, String>>() {
            });
            if (map != null && map.containsKey("indexTab")) {
                // The value must be a decimal integer string, since parseInt throws
                // NumberFormatException otherwise.
                tabIndex = Integer.parseInt(map.get("indexTab"));
            }
        }
    }

    private TextView tabLeftButton;
    private TextView tabRightButton;
    private TextView backButton;
    private ViewPager viewPager;

    private TickerView goldTicker;
    private TickerView platformCurrencyTicker;//平台币
    private TickerView cashTicker;//金额

    private List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;

    private ImageView diamondIcon;
    private TextView exchangeText;
    private TextView withdrawText;

    private UserInfoPresenter presenter;
    private UserInfo userInfo;
    private UserCashInfo cashInfo;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_prop;
    }

    @Override
    protected void findViews() {
        titleView = findViewById(RedEnvelopeRes.ViewIds.rl_prop_title_layout);
        goldTicker = (TickerView) findViewById(RedEnvelopeRes.ViewIds.tv_gold);
        // Each ticker animates over 500 ms per change; the platform and cash tickers start at "0"
        // until updateUserViews fills them.
        goldTicker.setAnimationDuration(500);

        platformCurrencyTicker = (TickerView) findViewById(RedEnvelopeRes.ViewIds.tv_platform_currency);
        platformCurrencyTicker.setAnimationDuration(500);
        platformCurrencyTicker.setText("0");

        cashTicker = (TickerView) findViewById(RedEnvelopeRes.ViewIds.tv_cash);
        cashTicker.setAnimationDuration(500);
        cashTicker.setText("0");

        tabLeftButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_prop_left_btn);
        // The left tab starts selected to match page 0; onPageSelected keeps both tabs in sync
        // afterwards.
        tabLeftButton.setSelected(true);

        tabRightButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_prop_right_btn);
        backButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_back);
        viewPager = (ViewPager) findViewById(RedEnvelopeRes.ViewIds.mimeno_prop_viewpager);

        diamondIcon = (ImageView) findViewById(RedEnvelopeRes.ViewIds.iv_buy_diamond);
        withdrawText = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_withdraw);
        exchangeText = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_exchange);
        // The exchange label is emptied and loses its background; tapping the exchange area only
        // shows a hint toast (see setEvent).
        exchangeText.setBackgroundResource(0);
        exchangeText.setText("");

        backButton.setOnClickListener(this);
        tabLeftButton.setOnClickListener(this);
        tabRightButton.setOnClickListener(this);
    }

    /**
     * Reloads both the user and cash records from UserDataStore into the fields and redraws all
     * three tickers; updateCoinViews and updateCashView each redraw only one part.
     */
    private void updateUserViews() {
        userInfo = UserDataStore.getInstance().getUserInfo();
        cashInfo = UserDataStore.getInstance().getUserCashInfo();
        goldTicker.setText(String.valueOf(userInfo.goldenCoin));
        platformCurrencyTicker.setText(String.valueOf(userInfo.allPlatformCoin));
        // Cash always shows two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        cashTicker.setText(df.format(cashInfo.userAllCash));
    }

    @Override
    protected void setEvent() {
        // Wires the three balance areas: diamond opens the wallet, withdraw goes through
        // openAfterLogin, and exchange only shows a hint; the first two also log a statistics
        // event.
        View diamondLayout = findView(RedEnvelopeRes.ViewIds.diamond_ll);
        diamondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedEnvelopeNavigator.getInstance().openWallet(PropActivity.this);
                StatisticsManager.get().onDyEvent(PropActivity.this, "HB_ToBuyDiamond");
            }
        });

        View withdrawLayout = findView(RedEnvelopeRes.ViewIds.withdraw_ll);
        withdrawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedEnvelopeNavigator.getInstance().openAfterLogin(PropActivity.this);
                StatisticsManager.get().onDyEvent(PropActivity.this, "HB_ToWithdraw");
            }
        });

        View exchangeLayout = findView(RedEnvelopeRes.ViewIds.exchange_ll);
        exchangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.getInstance().showHint(RedEnvelopeRes.StringRes2.mimeno_red_envelop_tips_exchange);
            }
        });
    }

    @Override
    protected void initUI() {
        // The presenter is created and attached before the pages are built; its results come back
        // through showUserInfo, showFailure and onEmpty.
        presenter = new UserInfoPresenter(this);
        presenter.attach(this);
        // Page order matters: index 0 must be PropFragment and index 1 PropMallFragment, as
        // onPageSelected, onClick and the tabIndex range check all rely on it.
        fragments = new ArrayList<>();
        PropFragment propFragment = new PropFragment();
        PropMallFragment propMallFragment = new PropMallFragment();
        fragments.add(propFragment);
        fragments.add(propMallFragment);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 1 and only two pages, both fragments stay alive once created.
        viewPager.setOffscreenPageLimit(1);

        //viewPager滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Selecting page 0 also asks PropFragment to reload if it needs to; page 1 only
                // updates the tabs and logs.
                if (i == 0) {
                    tabLeftButton.setSelected(true);
                    tabRightButton.setSelected(false);
                    PropFragment propFragment = (PropFragment) fragments.get(0);
                    propFragment.reloadIfNeeded();
                    StatisticsManager.get().onDyEvent(PropActivity.this, "HB_PropProp");
                }
                if (i == 1) {
                    tabLeftButton.setSelected(false);
                    tabRightButton.setSelected(true);
                    StatisticsManager.get().onDyEvent(PropActivity.this, "HB_PropMall");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void initData() {
        // Publishes this activity as the static UserInfoView until onDestroy clears it.
        instance = this;
        updateUserViews();
        // Relies on the fragments list built in initUI; an indexTab of 5 with two pages, or any
        // negative one, falls back to 0.
        if (tabIndex < 0 || tabIndex >= fragments.size()) {
            tabIndex = 0;
        }
        // The pager moves to tabIndex after 200 ms on the main thread, so a tab tapped within that
        // delay is overridden by this switch.
        MainHandler.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(tabIndex);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        // Back finishes the activity; the tab buttons move the pager, and when the page actually
        // changes, onPageSelected also updates the tabs and logs its own event besides the one
        // logged here.
        int id = v.getId();
        if (id == RedEnvelopeRes.ViewIds.txt_back) {
            finish();
        } else if (id == RedEnvelopeRes.ViewIds.mimeno_prop_left_btn) {
            viewPager.setCurrentItem(0);
            StatisticsManager.get().onDyEvent(PropActivity.this, "HB_Prop_Prop");
        } else if (id == RedEnvelopeRes.ViewIds.mimeno_prop_right_btn) {
            viewPager.setCurrentItem(1);
            StatisticsManager.get().onDyEvent(PropActivity.this, "HB_Prop_Mall");
        }
    }

    /**
     * Set in initData and cleared in onDestroy, so it is null before initData runs and after
     * destruction.
     */
    public static UserInfoView instance;

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void showFailure(int code, String msg) {
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onEmpty() {
        // An empty result triggers a new load for the current user, but only once userInfo has
        // been read and the presenter exists.
        if (userInfo != null && presenter != null) {
            presenter.loadUserInfo(userInfo.userId);
        }
    }

    @Override
    public void showSuccess(String s) {
    }

    @Override
    public void showUserInfo(UserInfoSC userInfoSC) {
        // Merges the new user record into the shared store, then redraws every ticker from the
        // store rather than from userInfoSC directly.
        UserDataStore.getInstance().mergeUserInfo(userInfoSC.Data.userInfo);
        updateUserViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balances are fetched again on every resume, including the first one after creation.
        fetchUserInfo();
    }

    private void updateCoinViews() {
        // Also refreshes the userInfo field, so onEmpty uses the latest userId.
        userInfo = UserDataStore.getInstance().getUserInfo();
        goldTicker.setText(String.valueOf(userInfo.goldenCoin));
        platformCurrencyTicker.setText(String.valueOf(userInfo.allPlatformCoin));
    }

    private void updateCashView() {
        // Uses a local cashInfo, leaving the cashInfo field as updateUserViews last set it.
        UserCashInfo cashInfo = UserDataStore.getInstance().getUserCashInfo();
        DecimalFormat df = new DecimalFormat("0.00");
        cashTicker.setText(df.format(cashInfo.userAllCash));
    }

    private void fetchUserInfo() {
        // Without a network only a toast is shown, and the tickers keep their stored values.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        // Requests data for the userId currently held in UserDataStore.
        int userId = UserDataStore.getInstance().getUserInfo().userId;
        RedEnvelopeRequests.getUserInfo(userId, new PageCallback<UserInfoSC>() {
            @Override
            public void onSuccess(UserInfoSC result) {
                DyLog.logDebug("dwj", "getUserInfo=" + JsonHelper.getInstance().toJson(result));
                // A response missing Data or Data.userInfo is ignored, so the store and views stay
                // unchanged.
                if (result == null || result.Data == null || result.Data.userInfo == null) {
                    return;
                }
                UserDataStore.getInstance().mergeUserInfo(result.Data.userInfo);
                updateCoinViews();
                // Cash arrives inside the user record, so a new UserCashInfo holding only
                // userAllCash is merged into the cash store before the cash ticker is redrawn.
                UserCashInfo newInfo = new UserCashInfo();
                newInfo.userAllCash = result.Data.userInfo.userAllCash;
                UserDataStore.getInstance().mergeUserCashInfo(newInfo);
                updateCashView();
                // The red-dot data is stored as a JSON string under "red_envelope_red_point"; when
                // it is absent, any earlier saved value stays.
                if (result.Data.allRedDot != null) {
                    RedEnvelopePrefs.getInstance().put("red_envelope_red_point", (Object) JsonHelper.getInstance().toJson(result.Data.allRedDot));
                }
                // Popups are shown last, after the store and all views are updated.
                RedEnvelopeDialogs.showPositionPopups(PropActivity.this, result);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean response) {
                // Failures are only logged; no toast is shown and the views keep their values.
                DyLog.logDebug("dwj", "getUserInfo--onFailure=" + strMsg);
            }
        });
    }

}
