/*
 * Shows four game-management pages (downloads, installed, updates, cache) as ViewPager tabs, each
 * with a custom tab view that carries a red dot. titles and fragments are parallel lists filled in
 * initFragments, and the adapter reads both by position. setEvent registers an index listener with
 * ListenerRegistry that shows or hides the dot on one tab. Once no tab shows a dot, the listener
 * stores false under isShowRed_at_Management and calls notifyFlag(false). The listener is removed
 * in onDestroy.
 */
package com.mimeno.app.market.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.fragment.gamenew.GameCacheFragment;
import com.mimeno.app.market.fragment.mycenter.GameDownloadFragment;
import com.mimeno.app.market.fragment.mycenter.GameInstallFragment;
import com.mimeno.app.market.fragment.mycenter.GameUpdateFragment;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.GamePreferences;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏管理
 */
public class GameManagementTabActivity extends BaseActivity {

    private ViewPager viewPager;

    private CommonTitleView titleBar;
    private TabLayout tabLayout;
    /**
     * Kept so onDestroy can unregister the same instance.
     */
    private ListenerRegistry.IndexListener redPointListener;

    /**
     * Tab labels; the label at index i pairs with fragments.get(i), and the list's size sets the
     * page count.
     */
    private List<String> titles;

    private List<Fragment> fragments;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_game_management_tab;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(AppResources.Id.game_management_title);
        titleView = titleBar;
        tabLayout = findViewById(AppResources.Id.game_management_tablayout);
        viewPager = findViewById(AppResources.Id.game_management_viewpager);
    }

    @Override
    protected void setEvent() {
        redPointListener = new ListenerRegistry.IndexListener() {
            @Override
            public void onIndex(int index, boolean bool) {
                // index is a tab position; getTabAt returns null for a position out of range, and
                // that case is skipped.
                TabLayout.Tab tab = tabLayout.getTabAt(index);
                if (tab != null) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        View redPoint = view.findViewById(AppResources.Id.tab_red_point);
                        // INVISIBLE rather than GONE keeps the dot's space in the tab layout.
                        redPoint.setVisibility(bool ? View.VISIBLE : View.INVISIBLE);
                    }
                }

                // Checked after every event, so the management-wide flag clears as soon as the
                // last dot is hidden, for example when the update tab's dot was the only one
                // shown.
                if (allTabsRead()) {
                    GamePreferences.getInstance().put("isShowRed_at_Management", false);
                    ListenerRegistry.getInstance().notifyFlag(false);
                }
            }
        };
        ListenerRegistry.getInstance().addIndexListener(redPointListener);
    }

    @Override
    protected void initUI() {
        initTitle();
    }

    @Override
    protected void initData() {
        initFragments();
    }

    private void initFragments() {
        titles = new ArrayList<>();
        titles.add("下载管理");
        titles.add("游戏管理");
        titles.add("游戏更新");
        titles.add("游戏缓存");

        fragments = new ArrayList<>();
        fragments.add(new GameDownloadFragment());
        fragments.add(new GameInstallFragment());
        fragments.add(new GameUpdateFragment());
        fragments.add(new GameCacheFragment());

        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // below must be set after it.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs an event named after the page's fragment class; position 0 gives
                // ToGameDownload.
                StatisticsManager.get().onDyEvent(GameManagementTabActivity.this, "To" + fragments.get(position).getClass().getSimpleName().replace("Fragment", ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.createTabView(i));
            }
        }
        viewPager.setCurrentItem(0);
    }

    private void initTitle() {
        titleBar.setCenterTitle("管理");
        titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener mainTitleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                GameManagementTabActivity.this.finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        };
        titleBar.setMainClickListener(mainTitleClickListener);
    }

    /**
     * Scans the custom view of each tab and returns false at the first visible dot; a tab without
     * a custom view counts as read.
     */
    private boolean allTabsRead() {
        int count = titles.size();
        for (int index = 0; index < count; index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    View redPoint = view.findViewById(AppResources.Id.tab_red_point);
                    if (redPoint.getVisibility() == View.VISIBLE) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so ListenerRegistry no longer holds this activity through it.
        if (redPointListener != null) {
            ListenerRegistry.getInstance().removeIndexListener(redPointListener);
            redPointListener = null;
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in initFragments for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles, so fragments must have at least as many entries.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles == null ? "" : titles.get(position);
        }

        private View createTabView(int index) {
            // Inflated without a parent because TabLayout attaches the view when it becomes the
            // tab's custom view.
            View tabView = LayoutInflater.from(GameManagementTabActivity.this).inflate(AppResources.Layout2.mimeno_game_management_tab_item, null);
            TextView titleLabel = tabView.findViewById(AppResources.Id.tab_title);
            titleLabel.setText(titles.get(index));
            View redPoint = tabView.findViewById(AppResources.Id.tab_red_point);
            // Index 2 is the 游戏更新 tab. Its dot is shown when the stored update count is positive:
            // for example, 3 shows it, and 0 leaves the dot as inflated.
            if (index == 2 && GamePreferences.getInstance().getOrDefault("isShowRed_at_Management_update", 0) > 0) {
                redPoint.setVisibility(View.VISIBLE);
            }
            return tabView;
        }

    }
}
