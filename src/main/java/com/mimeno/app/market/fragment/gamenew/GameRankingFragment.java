/*
 * Shows three game lists in a NotSlideViewPager and switches between them with a radio group
 * instead of swipes. The pages, the listeners and the receiver are created lazily by setupPages
 * the first time setUserVisibleHint reports visible, not in initData. Checking a radio button maps
 * its id to an index, moves the pager and logs a statistics event. A broadcast carrying a list id
 * checks the matching radio button, which goes through that same path. Visibility changes are
 * forwarded to the current list page and drive page-timing statistics.
 */
package com.mimeno.app.market.fragment.gamenew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioGroup;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.NotSlideViewPager;
import com.mimeno.app.market.util.ViewRecycler;
import com.mimeno.res.R;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameRankingFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * 片段视图
     */
    private View rootView3;
    /**
     * 分页滚动视图
     */
    private NotSlideViewPager viewPager;
    /**
     * Set before setupPages runs; until then fragments, viewPager, radioGroup and tabIds are null.
     */
    private boolean pagesInitialized;
    /**
     * 类型标签
     */
    private RadioGroup radioGroup;
    /**
     * 标签内容片段集合
     */
    private List<Fragment> fragments;
    /**
     * 指定当前分页
     */
    private int currentPosition;
    /**
     * 标签视图ID
     */
    private int[] tabIds;

    /**
     * 标签列表名用于统计
     */
    private String[] tabListNames;
    /**
     * 选择的排行列表
     */
    private int selectedIndex = 0;

    private FragmentPagerAdapter pagerAdapter;

    private RankingsReceiver rankingsReceiver;

    public static GameRankingFragment newInstance() {
        return new GameRankingFragment();
    }

    @Override
    public View createView() {
        rootView3 = View.inflate(getActivity(), R.layout.mimeno_fragment_game_ranking_home, null);
        return rootView3;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        // Assumes the parent fragment is a BaseFragment, such as GameHomeFragment, and returns the
        // parent's app bar.
        return ((BaseFragment) getParentFragment()).getAppBarLayout();
    }

    private void setupPages() {
        radioGroup = (RadioGroup) findView(R.id.BottomPaihang);
        viewPager = (NotSlideViewPager) findView(R.id.maintab_pager);

        // Index i ties together a radio button, the page added i-th below and its statistics name,
        // so the three arrays and the fragment list must stay in the same order.
        tabIds = new int[]{R.id.zonghe, R.id.dangji, R.id.wangyou};
        tabListNames = new String[]{"new_game_list", "popularity_list", "bestseller_list"};

        radioGroup.setOnCheckedChangeListener(this);

        fragments = new ArrayList<>();
        // The three list pages differ only in the second argument.
        fragments.add(ModuleGameListFragment.newInstance(999, 1));
        fragments.add(ModuleGameListFragment.newInstance(999, 2));
        fragments.add(ModuleGameListFragment.newInstance(999, 3));

        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        // currentPosition records the shown page so setUserVisibleHint can forward visibility to
        // it.
        viewPager.setOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is attached first, so when this check changes the selection it runs
        // onCheckedChanged, which selects page 0 and logs an event.
        radioGroup.check(tabIds[0]);

        rankingsReceiver = new RankingsReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mimeno.app.market.activity.RECEIVER_RANKINGS_LIST");
        // Registered only once the pages exist; onDestroy unregisters it only if it was created.
        getActivity().registerReceiver(rankingsReceiver, filter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        // An id that matches no tab, such as -1 after a clear, leaves selectedIndex unchanged, so
        // the pager stays put and the event repeats the previous name.
        if (i == tabIds[0]) {
            selectedIndex = 0;
        } else if (i == tabIds[1]) {
            selectedIndex = 1;
        } else if (i == tabIds[2]) {
            selectedIndex = 2;
        }

        viewPager.setCurrentItem(selectedIndex);

        HashMap<String, String> map = new HashMap<>();
        map.put("GameRankingTag", tabListNames[selectedIndex]);
        StatisticsManager.get().onDyEvent(getContext(),"GameRanking_Tab", map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (pagesInitialized) {
            ModuleGameListFragment fragment = (ModuleGameListFragment) fragments.get(currentPosition);
            // The hint is forwarded only to a resumed page at currentPosition. On the first
            // visible call pagesInitialized is still false, so nothing is forwarded.
            if (fragment != null && fragment.isResumed()) {
                fragment.setPageVisible(isVisible);
            }
        }

        if (!pagesInitialized && isVisible) {
            pagesInitialized = true;
            setupPages();
        }

        // Hint changes while resumed start or end timing here, and onResume and onPause cover the
        // remaining cases only when the hint is true.
        if (isResumed()) {
            trackPageVisibility(isVisible, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            trackPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPageVisibility(false, false);
        }
    }

    /**
     * Only isPageVisible decides between onPageStart and onPageEnd; the second argument is not
     * read.
     */
    public void trackPageVisibility(boolean isPageVisible, boolean isFromSetUserVisibleHint) {
        if (isPageVisible) {
            StatisticsManager.get().onPageStart(getContext(),"", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(),getClass().getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (rankingsReceiver != null) {
            getActivity().unregisterReceiver(rankingsReceiver);
            rankingsReceiver = null;
        }

        ViewRecycler.recycle(viewPager);
        ViewRecycler.recycle(radioGroup);
        ViewRecycler.recycle(rootView3);
        viewPager = null;
        radioGroup = null;
        rootView3 = null;
        pagerAdapter = null;
    }

    /**
     * Left empty because setup happens in setUserVisibleHint.
     */
    @Override
    public void initData() {

    }

    private class RankingsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.mimeno.app.market.activity.RECEIVER_RANKINGS_LIST".equals(intent.getAction())&&viewPager!=null) {
                // The value is clamped into [0, count-1]; for example, 7 with three pages becomes
                // 2.
                if(intent.hasExtra("listId")) {
                    int listId = intent.getIntExtra("listId", 0);
                    if (listId < 0) {
                        listId = 0;
                    }
                    if (listId >= viewPager.getAdapter().getCount()) {
                        listId = viewPager.getAdapter().getCount() - 1;
                    }

                    // Checking the button triggers onCheckedChanged, which moves the pager and
                    // logs the tab event.
                    if (tabIds != null && tabIds.length == viewPager.getAdapter().getCount()) {
                        radioGroup.check(tabIds[listId]);
                    }
                }
            }
            // Runs for every received intent, including intents that were ignored.
            getActivity().removeStickyBroadcast(intent);
        }
    }
}
