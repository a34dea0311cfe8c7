/*
 * Builds a game home screen: a collapsing app bar above a tab strip, with a pager holding three
 * child fragments, the first being a selection page and the third a ranking page. initData calls
 * initViews, setupPager and registerTabReceiver in that order, because the listeners and the
 * adapter need the views that initViews looks up. An app bar offset listener recolors the tab
 * strip as the bar moves between expanded, collapsed and in-between positions, and it keeps that
 * position in collapsingState. A broadcast picks a tab by index, and for the third tab it forwards
 * a list id in a second broadcast. onDestroy unregisters the receiver and the listener and then
 * drops every view reference.
 */
package com.mimeno.app.market.fragment.gamenew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.GameUpdateBonusManager;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ViewRecycler;
import android.support.design.widget.TabLayout;
import com.mimeno.res.R;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class GameHomeFragment extends BaseFragment {
    /**
     * getPageTitle reads this array by pager position, so it needs at least as many entries as
     * setupPager adds fragments (three).
     */
    private String[] tabTitles = new String[]{"精选", "分类", "榜单"};
    /**
     * Lets setupPager build the adapter once per fragment instance.
     */
    private boolean firstLoad = true;
    private GameChoicenessFragmentNew choicenessFragment;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private TabReceiver tabReceiver;
    private ListenerRegistry.PlaceholderListener scrollListener;
    /**
     * Read from the arguments; when true, initViews hides the collapsing toolbar area.
     */
    private boolean isFromGameHomeActivity;
    /**
     * Stays true until choicenessFragment.adjustRightBtnLayout reports success, after which layout
     * changes stop calling it.
     */
    private boolean pendingHeightCheck = true;
    /**
     * Starts null, so the first offset callback differs from every state and always takes its
     * branch's transition.
     */
    private CollapsingToolbarLayoutState collapsingState;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        Bundle arguments;

        // If the bundle is null or lacks the key, the flag keeps its default of false.
        if ((arguments = getArguments()) != null &&
                arguments.containsKey("is_from_gamehomeactivity")){
            isFromGameHomeActivity = getArguments().
                    getBoolean("is_from_gamehomeactivity");
        }
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    public View createView() {
        return inflateView(R.layout.mimeno_fragment_game_home_new);
    }

    private void initViews() {
        viewPager = (ViewPager) findView(R.id.id_stickynavlayout_viewpager);
        toolbar = (Toolbar) findView(R.id.toolbar);
        tabLayout = (TabLayout) findView(R.id.tabs);
        StatusBarUtil.adjustToolbar(getActivity(), toolbar);
        appBarLayout = (AppBarLayout) findView(R.id.mimeno_game_home_appbar);
        collapsingToolbar = (CollapsingToolbarLayout) findView(R.id.collapsing_toolbar_layout);
        // setupListeners touches tabLayout, appBarLayout and viewPager, so it must run after the
        // findView calls above.
        setupListeners();

        // 设置TabLayout的背景色和tab文字颜色
        tabLayout.setBackgroundResource(R.color.colorPrimary);
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        if (isFromGameHomeActivity) {
            collapsingToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, and both are keyed by the class name.
        StatisticsManager.get().onPageStart(getContext(),"", getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(getContext(),getClass().getName());
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    @Override
    protected void initData() {
        // The order matters: setupPager needs viewPager and tabLayout from initViews, and
        // setupListeners has already registered the page listener that reads the adapter
        // setupPager installs.
        initViews();
        setupPager();
        registerTabReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The anonymous listener captures this fragment, so removing it keeps the registry from
        // holding the destroyed fragment.
        if (scrollListener != null) {
            ListenerRegistry.getInstance().removePlaceholderListener(scrollListener);
            scrollListener = null;
        }

        if (tabReceiver != null) {
            // Unregisters from the activity that registerTabReceiver used.
            getActivity().unregisterReceiver(tabReceiver);
            tabReceiver = null;
        }

        // The views are handed to ViewRecycler first and then the fields are nulled, so the
        // fragment keeps no view references after destruction.
        ViewRecycler.recycle(viewPager);
        ViewRecycler.recycle(toolbar);
        ViewRecycler.recycle(tabLayout);
        ViewRecycler.recycle(appBarLayout);
        ViewRecycler.recycle(collapsingToolbar);

        viewPager = null;
        toolbar = null;
        tabLayout = null;
        appBarLayout = null;
        collapsingToolbar = null;
        choicenessFragment = null;

        System.gc();
    }


    private void setupPager() {
        if (firstLoad) {
            // The adapter closes over this list, and getItem returns these pre-built instances
            // rather than creating new ones.
            final List<Fragment> fragments = new ArrayList<>();

            // Kept in a field so the tab layout listener can pass the tab strip height to it.
            choicenessFragment = GameChoicenessFragmentNew.newInstance();
            fragments.add(choicenessFragment);
            fragments.add(GameClassifyFragment.newInstance());
            fragments.add(GameRankingFragment.newInstance());

            FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
                    return tabTitles[position];
                }

            };

            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            // With three pages, a limit of 2 on each side keeps every page alive whatever page is
            // shown.
            viewPager.setOffscreenPageLimit(2);

            firstLoad = false;
            // Tabs are built from the adapter's page titles, so the adapter must be set on the
            // pager first.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GameUpdateBonusManager.getInstance().clearViews();
    }

    private void setupListeners() {
        // 监听tabLayout的布局变化，高度确定后调整一次
        tabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // choicenessFragment is null until setupPager runs; layout changes before then are
                // ignored.
                if (choicenessFragment != null) {
                    // Because of short-circuit evaluation, no call is made once pendingHeightCheck
                    // is false. A false return is retried on the next layout change.
                    if (pendingHeightCheck
                            && choicenessFragment.adjustRightBtnLayout(tabLayout.getHeight())) {
                        pendingHeightCheck = false;
                    }
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when fully expanded and grows negative while collapsing. With a
                // scroll range of 300, an offset of -300 counts as collapsed and -120 as
                // in-between.
                if (verticalOffset == 0) {
                    if (collapsingState != CollapsingToolbarLayoutState.EXPANDED) {
                        tabLayout.setBackgroundResource(R.color.colorPrimary);
                        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                        collapsingState = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (collapsingState != CollapsingToolbarLayoutState.COLLAPSED) {
                        // 设置TabLayout的背景色和tab文字颜色
                        tabLayout.setBackgroundResource(R.color.colorPrimary);
                        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                        collapsingState = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (collapsingState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // The white style is applied only when moving from collapsed to
                        // in-between. Coming from expanded, or from the initial null, keeps the
                        // primary-color style.
                        if (collapsingState == CollapsingToolbarLayoutState.COLLAPSED) {
                            tabLayout.setBackgroundResource(R.color.white);
                            tabLayout.setTabTextColors(getResources().getColor(R.color.common_title), getResources().getColor(R.color.colorPrimary));
                            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
                        }
                        collapsingState = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Event name example: the page at position 2 is a GameRankingFragment, which gives
                // "GameHome_GameRanking". getItem returns the stored instance, so nothing is
                // created here.
                StatisticsManager.get()
                        .onDyEvent(getContext(),
                                "GameHome_" + ((FragmentPagerAdapter) viewPager.getAdapter())
                                        .getItem(position).getClass().getSimpleName().replace("Fragment", ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        scrollListener = new ListenerRegistry.PlaceholderListener() {

        };
        // Removed again in onDestroy.
        ListenerRegistry.getInstance().addPlaceholderListener(scrollListener);
    }

    private void registerTabReceiver() {
        tabReceiver = new TabReceiver();
        // The action must match the string that TabReceiver.onReceive checks.
        IntentFilter filter = new IntentFilter("com.mimeno.app.market.activity.RECEIVER_GAMEHOME_TAB");
        getActivity().registerReceiver(tabReceiver, filter);
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    private class TabReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.mimeno.app.market.activity.RECEIVER_GAMEHOME_TAB".equals(intent.getAction())) {
                // A missing extra gives 0, and values are clamped into [0, count-1]. For example,
                // 5 with three pages becomes 2.
                int tabId = intent.getIntExtra("tabId", 0);
                if (tabId < 0) {
                    tabId = 0;
                }

                if (tabId >= viewPager.getAdapter().getCount()) {
                    tabId = viewPager.getAdapter().getCount() - 1;
                }

                viewPager.setCurrentItem(tabId);

                // Index 2 is the ranking page added third in setupPager. listId defaults to 0 and
                // is forwarded only when it is not negative.
                if (tabId == 2) {
                    OpenPageBean openPageBean = new OpenPageBean();
                    openPageBean.listId = intent.getIntExtra("listId", 0);
                    if (openPageBean.listId > -1) {
                        new PageNavigator().sendOpenPageBroadcast(getActivity(), "com.mimeno.app.market.activity.RECEIVER_RANKINGS_LIST", openPageBean);
                    }
                }
                // Removing the sticky copy stops later registrations from receiving this same tab
                // request again.
                getActivity().removeStickyBroadcast(intent);
            }
        }
    }
}
