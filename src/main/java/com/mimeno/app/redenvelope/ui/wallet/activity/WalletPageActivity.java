/*
 * Builds the wallet screen, a ViewPager with two tabs bound to a TabLayout: position 0 holds
 * RechargeFragment and position 1 holds ExchangeFragment. The activity registers itself as the
 * recharge fragment's goods listener. When the goods list arrives, onGoodsLoaded reveals the
 * bottom group and styles it by the returned VIP level. The details text opens the VIP page and
 * logs a statistics event. findViews must run before setEvent and initData, because those methods
 * use the views it assigns.
 */
package com.mimeno.app.redenvelope.ui.wallet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.redenvelope.entity.DiamondsGoodsData;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.wallet.adapter.WalletPagerAdapter;
import com.mimeno.app.redenvelope.ui.wallet.fragment.ExchangeFragment;
import com.mimeno.app.redenvelope.ui.wallet.fragment.RechargeFragment;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：钱包页面
 */

public class WalletPageActivity extends BaseActivity implements View.OnClickListener, RechargeFragment.OnGoodsLoadedListener {

    private RelativeLayout topLayout;

    private TabLayout tabLayout;
    private ImageView backButton;

    private TextView noticeText;

    private ViewPager viewPager;
    private List<String> tabTitles;
    private List<Fragment> fragments;
    private RechargeFragment rechargeFragment;
    private ExchangeFragment exchangeFragment;
    private WalletPagerAdapter pagerAdapter;

    private ImageView bottomBg;
    private ImageView vipImage;
    private TextView vipMsg;
    private TextView vipMsg2;
    private TextView vipMsg3;

    private TextView detailsText;
    private Group bottomGroup;

    /**
     * Package-private so the injector class in the same package can assign it from the Intent
     * extra.
     */
    String objectKey;

    @Override
    protected void fetchArgsFromIntent(Bundle args) {
        super.fetchArgsFromIntent(args);
        // Runs the matching injector for this activity, which reads objectKey from getIntent().
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_wallet_page;
    }

    @Override
    protected void findViews() {
        setSwipeBackEnable(false);
        tabLayout = (TabLayout) findViewById(RedEnvelopeRes.ViewIds.tl_list_tab_layout);
        topLayout = (RelativeLayout) findViewById(RedEnvelopeRes.ViewIds.rl_top_layout);
        backButton = (ImageView) findViewById(RedEnvelopeRes.ViewIds.iv_back);
        noticeText = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_notice);

        viewPager = (ViewPager) findViewById(RedEnvelopeRes.ViewIds.vp_view_pager);

        bottomBg = (ImageView) findViewById(RedEnvelopeRes.ViewIds.iv_bottom_bg);
        vipImage = (ImageView) findViewById(RedEnvelopeRes.ViewIds.img_vip);
        vipMsg = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_vip_msg);
        vipMsg2 = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_vip_msg2);
        vipMsg3 = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_vip_msg3);
        detailsText = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_details);
        bottomGroup = (Group) findViewById(RedEnvelopeRes.ViewIds.group_bottom);

    }

    @Override
    protected void setEvent() {
        backButton.setOnClickListener(this);
        detailsText.setOnClickListener(this);
    }

    @Override
    protected void initUI() {
        StatusBarUtil.setStatusBarPadding(this, topLayout);
    }

    @Override
    protected void initData() {
        // Titles and fragments are added in the same order, so each title shares a position with
        // its page: 0 is recharge and 1 is exchange.
        tabTitles = new ArrayList<>();
        tabTitles.add("充值");
        tabTitles.add("兑换");

        fragments = new ArrayList<>();

        rechargeFragment = new RechargeFragment();
        // The callback is set before the adapter creates the page. Without it, showGoods in the
        // fragment would reach no one and the bottom VIP group would never be shown.
        rechargeFragment.setCallback(this);
        exchangeFragment = new ExchangeFragment();

        fragments.add(rechargeFragment);
        fragments.add(exchangeFragment);

        pagerAdapter = new WalletPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Must come after setAdapter, because the tabs are built from the adapter that is already
        // attached.
        tabLayout.setupWithViewPager(viewPager);
        DensityUtil.setTabIndicatorWidth(tabLayout, 22.5f);

        // The notice is shown on every open and does not depend on any loaded data.
        showNotice();
    }

    private void showNotice() {
        noticeText.setVisibility(View.VISIBLE);
        noticeText.setText("消耗钻石可获得活跃度，活跃度每日结算知识币");
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by view identity, so only the two views registered in setEvent do
        // anything.
        if (view == backButton) {
            finish();
        } else if (view == detailsText) {
            RedEnvelopeNavigator.getInstance().openVip(this);
            // The statistics event is sent after the VIP page navigation call, on every tap of the
            // details text.
            StatisticsManager.get().onDyEvent(this, "HB_VIPDetail");
        }
    }

    /**
     * Does nothing when data is null. A vipLevel of 0 gets the non-VIP background and image and
     * shows vipMsg2 and vipMsg3 with their layout text. Any other level gets the VIP background
     * and a white vipMsg2 showing surplusInfo. Levels 1, 2 and 3 also set vipMsg and the matching
     * icon. A level such as 4 or -1 leaves vipMsg and vipImage unchanged. vipMsg3 is only made
     * visible in the level-0 branch.
     */
    @Override
    public void onGoodsLoaded(DiamondsGoodsData data) {
        if (data != null) {
            bottomGroup.setVisibility(View.VISIBLE);
            int vipLevel = data.vipLevel;
            if (vipLevel == 0) {
                bottomBg.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_red_envelope_normal_vip_bg);
                ImageLoaderUtil.displayResource(this, RedEnvelopeRes.DrawableRes.mimeno_red_envelope_not_vip, vipImage);
                vipMsg2.setVisibility(View.VISIBLE);
                vipMsg3.setVisibility(View.VISIBLE);
            } else {
                bottomBg.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_red_envelope_vip_bg);
                vipMsg2.setVisibility(View.VISIBLE);
                vipMsg2.setTextColor(Color.WHITE);
                vipMsg2.setText(data.surplusInfo);

                if (vipLevel == 1) {
                    vipMsg.setText("您是尊贵的白银VIP用户");
                    ImageLoaderUtil.displayResource(this, RedEnvelopeRes.DrawableRes.tab_silver_selector, vipImage);
                } else if (vipLevel == 2) {
                    vipMsg.setText("您是尊贵的黄金VIP用户");
                    ImageLoaderUtil.displayResource(this, RedEnvelopeRes.DrawableRes.tab_gold_selector, vipImage);
                } else if (vipLevel == 3) {
                    vipMsg.setText("您是尊贵的白金VIP用户");
                    ImageLoaderUtil.displayResource(this, RedEnvelopeRes.DrawableRes.tab_platina_selector, vipImage);
                }
            }
        }
    }
}
