/*
 * Shows three VIP tiers (silver, gold, platinum) as fragments in a ViewPager linked to a TabLayout
 * whose tabs use custom icon-and-text views. A start tab index can arrive as JSON in jsonArgs; it
 * is parsed in fetchArgsFromIntent, clamped in initData and selected after a one-second delay. VIP
 * level descriptions and an activity rate are requested through callbacks and stored in the
 * VipDataCache singleton. Once levels arrive, tab texts are rewritten from the cache, and each tab
 * selection swaps icon and text again. Fragments report back through VipTabListener to mark which
 * tab shows the bought label, and a long rightward swipe on the first page closes the screen.
 */
package com.mimeno.app.redenvelope.ui.vip.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.ActivityToEcRateEntity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.vip.VipLevelInfosDataSc;
import com.mimeno.app.redenvelope.entity.vip.VipLevelInfosEntity;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.vip.presenter.VipDataCache;
import com.mimeno.app.redenvelope.ui.vip.fragment.VipGoldPrivilegeFragment;
import com.mimeno.app.redenvelope.ui.vip.fragment.VipPlatinumPrivilegeFragment;
import com.mimeno.app.redenvelope.ui.vip.fragment.VipSilverPrivilegeFragment;
import com.mimeno.app.redenvelope.ui.vip.listener.VipTabListener;
import com.mimeno.app.redenvelope.util.FontFormat;
import com.mimeno.common.library.cameraview.util.DisplayUtils;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 功能操作：vip
 * </p>
 */
public class VipActivity extends BaseActivity implements VipTabListener {
    private CommonTitleView commonTitle;

    /**
     * Package-private so the ARouter injector can assign it; holds a JSON object with string
     * values such as {"indexTab":"1"}, or null when no extra was passed.
     */
    String jsonArgs;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> tabTitles;

    /**
     * Zero-based tab to open at start: 0 is silver, 1 gold, 2 platinum, matching the order of the
     * fragments list.
     */
    private int indexTab = 0;

    /**
     * Both icon arrays and tabNames are indexed by tab position, so they must keep the same length
     * and order as the fragments list.
     */
    private int[] normalIcons = {RedEnvelopeRes.Drawables.tab_silver_normal, RedEnvelopeRes.Drawables.tab_gold_normal, RedEnvelopeRes.Drawables.tab_platina_normal};
    private int[] selectedIcons = {RedEnvelopeRes.Drawables.tab_silver_selector, RedEnvelopeRes.Drawables.tab_gold_selector, RedEnvelopeRes.Drawables.tab_platina_selector};
    private String[] tabNames = new String[]{"白银VIP", "黄金VIP", "白金VIP"};

    @Override
    protected void fetchArgsFromIntent(Bundle intent) {
        super.fetchArgsFromIntent(intent);
        // Injection must run before jsonArgs is read, because it fills that field from the intent
        // extra.
        ARouter.getInstance().inject(this);

        if (jsonArgs != null){
            Map<String, String> map = JsonHelper.getInstance().fromJson(jsonArgs, new TypeReference<Map<String, String>>() {
            });
            // Missing JSON, JSON that parses to null, or JSON without the key leaves indexTab at
            // 0.
            if (map == null || !map.containsKey("indexTab")){
                return;
            }
            // parseInt throws NumberFormatException on a non-numeric or null value; a number such
            // as "5" passes here and is clamped later in initData.
            indexTab = Integer.parseInt(map.get("indexTab"));
        }
    }

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_vip;
    }

    @Override
    protected void findViews() {
        // Closing by swipe is handled by the ViewPager touch listener in setEvent.
        setSwipeBackEnable(false);
        commonTitle = (CommonTitleView) findViewById(RedEnvelopeRes.ViewIds.red_envelopes_vip_title);
        titleView = commonTitle;
        tabLayout = (TabLayout) findViewById(RedEnvelopeRes.ViewIds.mimeno_vip_tablayout);
        viewPager = (ViewPager) findViewById(RedEnvelopeRes.ViewIds.viewpager_vip);
    }

    /**
     * Shows the selected icon for the tab at position and, when level position + 1 is cached,
     * rewrites its text; for example position 1 reads level 2 (gold). Without cached data the text
     * stays as it was.
     */
    private void refreshSelectedTab(int position){
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        View customView = tab.getCustomView();
        if (customView == null) return;

        ImageView imageView = customView.findViewById(RedEnvelopeRes.ViewIds.img_vip_tab);
        TextView textView = customView.findViewById(RedEnvelopeRes.ViewIds.txt_vip_tab);

        ImageLoaderUtil.displayResourceDefault(this,selectedIcons[position],imageView);

        FontFormat fontFormat = new FontFormat();
        VipLevelInfosEntity vipLevel = VipDataCache.getInstance().getVipLevel(position + 1);
        if (vipLevel != null){
            // Selected and unselected tabs build the text with the same red_light color, so only
            // the icon marks the selection.
            SpannableStringBuilder ssb = fontFormat.build(getResources().getColor(RedEnvelopeRes.Colors.red_light),vipLevel.vipName, "", vipLevel.vipDescribe);
            textView.setText(ssb);
        }
    }

    /**
     * Counterpart of refreshSelectedTab that restores the normal icon; it takes the Tab itself and
     * uses its position for the icon array and the 1-based level lookup.
     */
    private void refreshUnselectedTab(TabLayout.Tab tab){
        View customView = tab.getCustomView();
        if (customView == null) return;

        ImageView imageView = customView.findViewById(RedEnvelopeRes.ViewIds.img_vip_tab);
        TextView textView = customView.findViewById(RedEnvelopeRes.ViewIds.txt_vip_tab);

        //uncheck
        ImageLoaderUtil.displayResourceDefault(this,normalIcons[tab.getPosition()],imageView);

        FontFormat fontFormat = new FontFormat();
        VipLevelInfosEntity vipLevel = VipDataCache.getInstance().getVipLevel(tab.getPosition() + 1);
        if (vipLevel != null){
            SpannableStringBuilder ssb = fontFormat.build(getResources().getColor(RedEnvelopeRes.Colors.red_light),vipLevel.vipName, "", vipLevel.vipDescribe);
            textView.setText(ssb);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setEvent() {
        // Selection changes come both from taps and from ViewPager paging through
        // setupWithViewPager; reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refreshSelectedTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                refreshUnselectedTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Returning false lets the ViewPager still receive every event, so paging works normally
        // while this listener only watches for a long swipe.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            float downX;
            float upX;

            // Read once, when the listener is created.
            int screenWidth = DisplayUtils.getScreenWidth(getApplicationContext());

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;

                    case MotionEvent.ACTION_UP:
                        upX = event.getX();
                        DyLog.logDebug("VipActivity","distance:" + (downX - upX) + ",width:" + screenWidth);

                        // Closes the screen only on the first page when the finger moved right by
                        // at least half the screen width: on a 1080 px screen, down at 100 and up
                        // at 640 gives -540, which is <= -(1080/2) and finishes.
                        if (viewPager.getCurrentItem() == 0 && (downX - upX) <= -(screenWidth/2)){
                            finish();
                        }
                        break;

                }
                return false;
            }

        });
    }

    @Override
    protected void initUI() {
        // initTitleBar uses commonTitle, so findViews must have run first.
        initTitleBar();
        // tabTitles sets the tab count here and in initData, updateTabTexts and onTabChanged, so
        // it has to exist before any of those runs.
        tabTitles = new ArrayList<>();
        tabTitles.add("白银VIP");
        tabTitles.add("黄金VIP");
        tabTitles.add("白金VIP");

        fragments = new ArrayList<>();

        VipSilverPrivilegeFragment vipSilverPrivilegeFragment = new VipSilverPrivilegeFragment();
        vipSilverPrivilegeFragment.setVipTabListener(this);

        VipGoldPrivilegeFragment vipGoldPrivilegeFragment = new VipGoldPrivilegeFragment();
        vipGoldPrivilegeFragment.setVipTabListener(this);

        VipPlatinumPrivilegeFragment vipPlatinumPrivilegeFragment = new VipPlatinumPrivilegeFragment();
        vipPlatinumPrivilegeFragment.setVipTabListener(this);

        fragments.add(vipSilverPrivilegeFragment);
        fragments.add(vipGoldPrivilegeFragment);
        fragments.add(vipPlatinumPrivilegeFragment);

        // The adapter returns the same three fragment instances by position and takes page titles
        // from tabTitles.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (tabTitles == null) {
                    return "";
                }
                return tabTitles.get(position);
            }

        };
        viewPager.setAdapter(pagerAdapter);
        //tabLayout和viewPager进行关联，让tabLayout切换时，关联view跟着切换
        tabLayout.setupWithViewPager(viewPager);

        //创建自定义tab
        for (int i = 0; i < tabTitles.size(); i++) {
            // setupWithViewPager creates the tabs from the adapter, so custom views can only be
            // attached afterwards; each one replaces the default title with the icon-and-text
            // layout.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
    }

    /**
     * Builds the custom view for one tab: the tier name from tabNames, the bought label hidden,
     * and the selected icon only at position 0, matching the first page shown at start. Inflating
     * with a null parent means the layout's root layout params are not applied.
     */
    public View createTabView(int tabPosition) {
        View view = LayoutInflater.from(this).inflate(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_vip_tab, null);
        ImageView imageView = (ImageView) view.findViewById(RedEnvelopeRes.ViewIds.img_vip_tab);
        TextView textView = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.txt_vip_tab);
        TextView tvHaveBoughtLeft = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.tv_have_bought_left);

        textView.setText(tabNames[tabPosition]);
        // INVISIBLE rather than GONE keeps the label's space, so the tab size stays the same when
        // onTabChanged shows it.
        tvHaveBoughtLeft.setVisibility(View.INVISIBLE);

        // set default
        if (tabPosition == 0) {
            //check
            ImageLoaderUtil.displayResourceDefault(VipActivity.this,selectedIcons[tabPosition],imageView);
        } else {
            //uncheck
            ImageLoaderUtil.displayResourceDefault(VipActivity.this,normalIcons[tabPosition],imageView);
        }

        return view;
    }

    @Override
    protected void initData() {
        // Results come back through callbacks and failures do nothing, so without data the tabs
        // keep the plain names set in createTabView.
        loadVipLevels();
        loadActivityRate();
        // Out-of-range values fall back to the first tab: with three tabs, 5 or -1 becomes 0.
        if (indexTab < 0 || indexTab >= tabTitles.size()){
            indexTab = 0;
        }
        // The selection is posted through the ViewPager one second later; selecting tab 0 while it
        // is already current reaches only onTabReselected, which does nothing.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTab(tabLayout,indexTab);
            }
        },1000);
    }

    /**
     * Positions with no tab are ignored, for example 3 in a three-tab layout.
     */
    public void selectTab(TabLayout tabLayout,int normalPosition) {
        TabLayout.Tab tab = tabLayout.getTabAt(normalPosition);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * 加载VIP等级说明
     */
    public void loadVipLevels() {
        // The result object is cast to VipLevelInfosDataSc; its Data list is stored whole in
        // VipDataCache, and then every tab is relabelled.
        RedEnvelopeRequests.getVipLevelInfos(new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                handleLevels((VipLevelInfosDataSc) o);
            }

            // A null response or null Data leaves both the cache and the tabs unchanged.
            public void handleLevels(VipLevelInfosDataSc entity) {
                if (entity != null && entity.Data != null){
                    VipDataCache instance = VipDataCache.getInstance();
                    instance.setVipLevels(entity.Data);
                    updateTabTexts();
                }
            }

            @Override
            public void onFailure(Throwable arg0, int arg1, String arg2, boolean arg3) {

            }
        });
    }

    private void loadActivityRate() {
        // This activity only stores the rate entity in VipDataCache and never reads it back;
        // failures are ignored.
        HttpClientCommon.activityToEcRate(new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                handleRate((ActivityToEcRateEntity) o);
            }

            public void handleRate(ActivityToEcRateEntity activityToEcRateEntity) {
                // A null entity or null getData() keeps whatever rate the cache already holds.
                if (activityToEcRateEntity != null && activityToEcRateEntity.getData() != null){
                    VipDataCache instance = VipDataCache.getInstance();
                    instance.setActivityEntity(activityToEcRateEntity);
                }
            }

            @Override
            public void onFailure(Throwable arg0, int arg1, String arg2, boolean arg3) {

            }
        });
    }

    /**
     * Only the left return button does anything, closing the screen; the other title callbacks are
     * empty.
     */
    private void initTitleBar() {
        commonTitle.setCenterTitle("VIP特权");
        commonTitle.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onSecondRightClick() {
            }

            @Override
            public void OnSubmitClick() {

            }
        };
        commonTitle.setMainClickListener(titleClickListener);
    }

    /**
     * Rewrites every tab as level i + 1 from VipDataCache. Tabs whose level is not cached keep
     * their current text.
     */
    public void updateTabTexts(){
        FontFormat fontFormat = new FontFormat();

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                VipLevelInfosEntity vipLevel = VipDataCache.getInstance().getVipLevel(i + 1);
                // Both checks are needed: a tab may have no custom view, and the response may not
                // contain every level.
                if (customView != null && vipLevel != null){
                    SpannableStringBuilder ssb = fontFormat.build(getResources().getColor(RedEnvelopeRes.Colors.red_light),vipLevel.vipName, "", vipLevel.vipDescribe);
                    TextView textView = customView.findViewById(RedEnvelopeRes.ViewIds.txt_vip_tab);
                    textView.setText(ssb);
                }
            }
        }
    }

    /**
     * Shows the bought label only on the tab at index boughtCount - 1 and hides it on all others;
     * for example boughtCount 2 shows it on gold only. Any boughtCount outside 1 to 3, such as 0,
     * hides it on every tab.
     */
    @Override
    public void onTabChanged(int indexTab,int boughtCount) {
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView != null){
                    TextView textView = customView.findViewById(RedEnvelopeRes.ViewIds.tv_have_bought_left);
                    // Hiding first clears any label left visible by an earlier call.
                    textView.setVisibility(View.INVISIBLE);
                    if (boughtCount == 1 && i == 0){
                        textView.setVisibility(View.VISIBLE);
                    }else if (boughtCount == 2 && i == 1){
                        textView.setVisibility(View.VISIBLE);
                    }else if (boughtCount == 3 && i == 2){
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


}
