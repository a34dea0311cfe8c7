/*
 * Shows the user's history in three pages (dynamic, video, game) inside a ViewPager driven by a
 * TabLayout. A single title-bar button switches the page on screen into or out of edit mode. Three
 * flags keep each page's edit state separately, so the button label stays right when the user
 * moves between tabs. The pager adapter records which fragment is on screen, and the title click
 * handler reads that record. Each fragment reports its selection count through one shared
 * ValueChangeListener, which clears that page's flag and resets the button.
 */
package com.mimeno.app.market.activity.center;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.fragment.history.MyHistoryDynamicFragment;
import com.mimeno.app.market.fragment.history.MyHistoryGameFragment;
import com.mimeno.app.market.fragment.history.MyHistoryVideoFragment;
import com.mimeno.app.market.listener.ValueChangeListener;
import com.mimeno.app.market.myview.CommonTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的历史：动态、影视、游戏
 */
public class MyHistoryActivity extends BaseActivity {
    /**
     * The same view is also assigned to the inherited titleView field in findViews.
     */
    private CommonTitleView commonTitleView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * tabTitles and fragments are read by the same index: 0 is dynamic, 1 is video and 2 is game.
     * Reordering one list without the other mislabels the tabs.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments;
    private MyHistoryPagerAdapter pagerAdapter;

    /**
     * Each flag is true while its page is in edit mode. The title button reads the flag to choose
     * between entering and leaving edit mode, and the tab listener reads it to choose the label.
     */
    private boolean isDynamicEditing = false;
    private boolean isGameEditing = false;
    private boolean isVideoEditing = false;

    /**
     * These are the same instances held in fragments. They are kept as typed fields so the tab
     * listener and initData can call page-specific methods without casting.
     */
    private MyHistoryDynamicFragment dynamicFragment;
    private MyHistoryVideoFragment videoFragment;
    private MyHistoryGameFragment gameFragment;

    @Override
    protected int getLayoutResId() {
        return MarketResources.Layout2.mimeno_activity_my_history;
    }

    @Override
    protected void findViews() {
        commonTitleView = findView(MarketResources.Id.common_title);
        titleView = commonTitleView;

        tabLayout = findView(MarketResources.Id.my_history_tab_layout);
        viewPager = findView(MarketResources.Id.my_history_vp);
    }

    @Override
    protected void setEvent() {
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                // The back arrow simply closes the screen.
                finish();
            }

            @Override
            public void OnSubmitClick() {
                // Toggle edit mode of the page currently shown
                Fragment currentFragment = pagerAdapter.currentFragment;
                if (currentFragment instanceof MyHistoryDynamicFragment) {
                    // For each page, leaving edit mode shows "编辑" and calls that page's exit
                    // method (clearSelection, resetEditMode or unregisterTabReceiver). Entering
                    // edit mode shows "取消" and calls enterEditMode or registerTabReceiver.
                    if (isDynamicEditing) {
                        isDynamicEditing = false;
                        commonTitleView.setRightText("编辑");
                        ((MyHistoryDynamicFragment) currentFragment).clearSelection();
                    } else {
                        isDynamicEditing = true;
                        commonTitleView.setRightText("取消");
                        ((MyHistoryDynamicFragment) currentFragment).enterEditMode();
                    }
                } else if (currentFragment instanceof MyHistoryVideoFragment) {
                    if (isVideoEditing) {
                        isVideoEditing = false;
                        commonTitleView.setRightText("编辑");
                        ((MyHistoryVideoFragment) currentFragment).resetEditMode();
                    } else {
                        isVideoEditing = true;
                        commonTitleView.setRightText("取消");
                        ((MyHistoryVideoFragment) currentFragment).enterEditMode();
                    }
                } else if (currentFragment instanceof MyHistoryGameFragment) {
                    if (isGameEditing) {
                        isGameEditing = false;
                        commonTitleView.setRightText("编辑");
                        ((MyHistoryGameFragment) currentFragment).unregisterTabReceiver();
                    } else {
                        isGameEditing = true;
                        commonTitleView.setRightText("取消");
                        ((MyHistoryGameFragment) currentFragment).registerTabReceiver();
                    }
                }
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        };
        commonTitleView.setMainClickListener(titleClickListener);
    }

    @Override
    protected void initUI() {
        commonTitleView.setTitleReturnVisibility(true);
        commonTitleView.setCenterTitle("我的历史");
        // The button starts out labelled "编辑", matching all three edit flags being false.
        commonTitleView.setRightTitle("编辑");
    }

    @Override
    protected void initData() {
        // These labels are written into the custom tab views further down, because the adapter
        // supplies no page titles.
        tabTitles = new ArrayList<>();
        tabTitles.add("动态");
        tabTitles.add("影视");
        tabTitles.add("游戏");
        fragments = new ArrayList<>();
        dynamicFragment = new MyHistoryDynamicFragment();
        videoFragment = new MyHistoryVideoFragment();
        gameFragment = new MyHistoryGameFragment();
        fragments.add(dynamicFragment);
        fragments.add(videoFragment);
        fragments.add(gameFragment);

        pagerAdapter = new MyHistoryPagerAdapter(getSupportFragmentManager());

        viewPager.setCurrentItem(0);
        // A limit of 1 keeps the neighbours of the visible page alive, so a page's selection
        // survives a one-step tab switch.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page. That is why tabs exist for the loop
        // below to decorate.
        tabLayout.setupWithViewPager(viewPager);
        // Each tab gets the custom layout, its icon selector and its title from tabTitles. Tab 0
        // is marked selected by hand because the selection listener is added only after this loop.
        // The common_line view is visible on tabs 0 and 1 and hidden on tab 2.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(MarketResources.Layout2.mimeno_circle_collect_search_tab_item);
                TextView tabTv = tabAt.getCustomView().findViewById(MarketResources.Id.collect_tab_tv);
                ImageView tabIcon = tabAt.getCustomView().findViewById(MarketResources.Id.collect_tab_icon);
                View tabLine = tabAt.getCustomView().findViewById(MarketResources.Id.common_line);
                if (i == 0) {
                    tabIcon.setSelected(true);
                    tabTv.setSelected(true);
                    tabIcon.setImageDrawable(getResources().getDrawable(MarketResources.DrawableRes.mimeno_circle_dynamic_collect_selector));
                    tabTv.setText(tabTitles.get(i));
                    tabLine.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    tabIcon.setImageDrawable(getResources().getDrawable(MarketResources.DrawableRes.mimeno_circle_game_collect_selector));
                    tabTv.setText(tabTitles.get(i));
                    tabLine.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    tabIcon.setImageDrawable(getResources().getDrawable(MarketResources.DrawableRes.mimeno_circle_history_video_selector));
                    tabTv.setText(tabTitles.get(i));
                    tabLine.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Selecting a tab also moves the pager, then sets the right button for the new page.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                TextView tabTv = tab.getCustomView().findViewById(MarketResources.Id.collect_tab_tv);
                ImageView tabIcon = tab.getCustomView().findViewById(MarketResources.Id.collect_tab_icon);
                tabTv.setSelected(true);
                tabIcon.setSelected(true);
                viewPager.setCurrentItem(index);
                // The button is hidden when the page has nothing to act on. The dynamic and video
                // pages are checked with getSelectedCount, and the game page with getItemCount.
                // For example, switching to video with isVideoEditing true and a count of 3 shows
                // "取消".
                if (index == 0) {
                    if (dynamicFragment.getSelectedCount() < 1) {
                        commonTitleView.setRightTextVisibility(View.INVISIBLE);
                    } else {
                        commonTitleView.setRightTextVisibility(View.VISIBLE);
                        if (isDynamicEditing) {
                            commonTitleView.setRightText("取消");
                        } else {
                            commonTitleView.setRightText("编辑");
                        }
                    }
                } else if (index == 1) {
                    if (videoFragment.getSelectedCount() < 1) {
                        commonTitleView.setRightTextVisibility(View.INVISIBLE);
                    } else {
                        commonTitleView.setRightTextVisibility(View.VISIBLE);
                        if (isVideoEditing) {
                            commonTitleView.setRightText("取消");
                        } else {
                            commonTitleView.setRightText("编辑");
                        }
                    }
                } else if (index == 2) {
                    if (gameFragment.getItemCount() < 1) {
                        commonTitleView.setRightTextVisibility(View.INVISIBLE);
                    } else {
                        commonTitleView.setRightTextVisibility(View.VISIBLE);
                        if (isGameEditing) {
                            commonTitleView.setRightText("取消");
                        } else {
                            commonTitleView.setRightText("编辑");
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the selected state lets the selector drawables of the tab being left
                // fall back to their normal look.
                TextView tabTv = tab.getCustomView().findViewById(MarketResources.Id.collect_tab_tv);
                ImageView tabIcon = tab.getCustomView().findViewById(MarketResources.Id.collect_tab_icon);
                tabTv.setSelected(false);
                tabIcon.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // One listener serves all three fragments. The first argument tells resetEditState which
        // page sent the update.
        ValueChangeListener selectionListener = new ValueChangeListener() {
            @Override
            public void onValueChanged(int filed, int selectedCount) {
                resetEditState(filed, selectedCount);
            }
        };
        dynamicFragment.setSelectionListener(selectionListener);
        videoFragment.setChangeListener(selectionListener);
        gameFragment.setChangeListener(selectionListener);
    }

    /**
     * Codes 4, 5 and 6 clear the dynamic, video and game flags respectively. Any other code leaves
     * every flag alone but still refreshes the button. For example, (5, 0) sets isVideoEditing to
     * false and hides the button.
     */
    private void resetEditState(int filed, int selectedCount) {
        // 4: dynamic, 5: video, 6: game
        if (filed == 4) {
            isDynamicEditing = false;
        } else if (filed == 5) {
            isVideoEditing = false;
        } else if (filed == 6) {
            isGameEditing = false;
        }
        refreshEditButton(selectedCount);
    }

    /**
     * Resets the label to "编辑" and shows the button only when selectedCount is at least 1. A count
     * of 0 or below hides it.
     */
    public void refreshEditButton(int selectedCount) {
        commonTitleView.setRightTitle("编辑");
        if (selectedCount < 1) {
            commonTitleView.setRightTextVisibility(View.INVISIBLE);
        } else {
            commonTitleView.setRightTextVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves the pre-built fragments from the fragments list and remembers the one currently on
     * screen.
     */
    private class MyHistoryPagerAdapter extends FragmentPagerAdapter {

        /**
         * This is null until setPrimaryItem first runs. It is read by the title button's
         * OnSubmitClick.
         */
        public Fragment currentFragment;

        MyHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The ViewPager calls setPrimaryItem whenever the current page settles, so this field
            // tracks the page the user sees.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // This returns the instances built in initData rather than new ones, so the typed
            // fields and the pages on screen are the same objects.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
