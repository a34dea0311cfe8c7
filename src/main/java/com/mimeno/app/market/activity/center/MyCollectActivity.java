/*
 * Hosts two pages in a ViewPager linked to a TabLayout: collection at index 0 and history at index
 * 1. One top-bar button toggles edit mode for whichever page is current. Each tab keeps its own
 * edit state in collectEditing and historyEditing. The button handler, the tab-selected listener
 * and the fragments' count callbacks (through onEditCountChanged) each update these flags and the
 * button's text and visibility. TabPagerAdapter tracks the primary fragment and rebinds fields and
 * listeners to the fragments the FragmentManager supplies. After creation, a view pool of tab
 * layouts is registered, and 100 ms after initData the pager moves to the history page.
 */
package com.mimeno.app.market.activity.center;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.fragment.collection.CollectionDynamicFragment;
import com.mimeno.app.market.fragment.history.MyHistoryDynamicFragment;
import com.mimeno.app.market.listener.ValueChangeListener;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.viewpool.InflateListener;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPool;
import com.mimeno.app.market.util.viewpool.ViewPoolEntry;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.CircleResources;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * The edit button reads its currentFragment to decide which page to toggle.
     */
    private MyCollectActivity.TabPagerAdapter pagerAdapter;
    private List<String> tabTitles;

    /**
     * The order matches tabTitles, collection then history, and pager positions index this list
     * directly.
     */
    private List<Fragment> pageFragments;

    private CollectionDynamicFragment collectionFragment;
    private MyHistoryDynamicFragment historyFragment;

    private ValueChangeListener editListener;

    /**
     * Edit flags, one per tab. Selecting the other tab or a count callback for a tab sets that
     * tab's flag back to false.
     */
    private boolean collectEditing = false;
    private boolean historyEditing = false;

    private RelativeLayout topLayout;
    private TextView editButton;
    private ImageView backButton;

    @Override
    protected int getLayoutResId() {
        return CircleResources.Layout2.mimeno_circle_activity_my_collect;
    }

    @Override
    protected void findViews() {
        tabLayout = (TabLayout) findView(CircleResources.Id.trueword_room_list_tab_layout);
        viewPager = (ViewPager) findView(CircleResources.Id.trueword_room_list_vp);
        topLayout = (RelativeLayout) findView(CircleResources.Id.rl_top_layout);
        editButton = (TextView) findView(CircleResources.Id.tv_edit);
        backButton = (ImageView) findView(CircleResources.Id.iv_common_title_return);
        StatusBarUtil.fitStatusBar(this, topLayout);
    }

    @Override
    protected void setEvent() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentFragment stays null until the pager sets a primary item; until then
                // neither instanceof test passes and the tap does nothing.
                Fragment fragment = pagerAdapter.currentFragment;
                if (fragment instanceof CollectionDynamicFragment) {
                    // For the collection page, the flag chooses between exitEditMode and
                    // enterEditMode and switches the label to match.
                    if (collectEditing) {
                        collectEditing = false;
                        editButton.setText("编辑");
                        CollectionDynamicFragment fragment1 = (CollectionDynamicFragment) fragment;
                        fragment1.exitEditMode();
                    } else {
                        collectEditing = true;
                        editButton.setText("取消");
                        CollectionDynamicFragment fragment1 = (CollectionDynamicFragment) fragment;
                        fragment1.enterEditMode();
                    }
                } else if (fragment instanceof MyHistoryDynamicFragment){
                    // For the history page, leaving edit mode goes through clearSelection.
                    if (historyEditing) {
                        historyEditing = false;
                        editButton.setText("编辑");
                        MyHistoryDynamicFragment historyDynamicFragment = (MyHistoryDynamicFragment) fragment;
                        historyDynamicFragment.clearSelection();
                    } else {
                        historyEditing = true;
                        editButton.setText("取消");
                        MyHistoryDynamicFragment historyDynamicFragment = (MyHistoryDynamicFragment) fragment;
                        historyDynamicFragment.enterEditMode();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        tabTitles = new ArrayList<>();
        tabTitles.add("收藏");
        tabTitles.add("历史");

        pageFragments = new ArrayList<>();
        // History is created first but collection is added first, so position 0 is collection and
        // position 1 is history.
        historyFragment = new MyHistoryDynamicFragment();
        collectionFragment = new CollectionDynamicFragment();
        pageFragments.add(collectionFragment);
        pageFragments.add(historyFragment);

        // The adapter must be set after both lists are filled, because getCount and getItem read
        // pageFragments and getPageTitle reads tabTitles.
        pagerAdapter = new MyCollectActivity.TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager builds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Selecting the collection tab clears history selection and its flag. The button
                // then shows only if the collection has at least one item, with its label taken
                // from collectEditing.
                if (position == 0) {
                    if (collectionFragment!=null){
                        if (historyFragment != null) {
                            historyFragment.clearSelection();
                            historyEditing = false;
                        }

                        if (collectionFragment.getDataCount() < 1) {
                            editButton.setVisibility(View.INVISIBLE);
                        } else {
                            editButton.setVisibility(View.VISIBLE);
                            if (collectEditing) {
                                editButton.setText("取消");
                            } else {
                                editButton.setText("编辑");
                            }
                        }
                    }
                } else if (position == 1) {
                    // Selecting the history tab exits collection edit mode. The button then shows
                    // only if history reports at least one selected item.
                    if (collectionFragment != null) {
                        collectionFragment.exitEditMode();
                        collectEditing = false;
                    }
                    if (historyFragment != null) {
                        int selectedCount = historyFragment.getSelectedCount();
                        if (selectedCount < 1) {
                            editButton.setVisibility(View.INVISIBLE);
                        } else {
                            editButton.setVisibility(View.VISIBLE);
                            if (historyEditing) {
                                editButton.setText("取消");
                            } else {
                                editButton.setText("编辑");
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // One listener serves both fragments. instantiateItem attaches it again when the
        // FragmentManager returns other instances.
        editListener = new ValueChangeListener() {
            @Override
            public void onValueChanged(int tabType, int selectedCount) {
                onEditCountChanged(tabType, selectedCount);
            }
        };
        collectionFragment.setEditListener(editListener);
        historyFragment.setSelectionListener(editListener);

        DensityUtil.adjustTabIndicator(tabLayout, 22.5f);

        // The move to the history page is posted 100 ms later, after the tabs and the listener are
        // attached, so the tab-selected listener handles it.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(1);
            }
        },100);
    }

    // tabType 1 resets the history edit state, 4 the collection edit state
    private void onEditCountChanged(int tabType, int selectedCount) {
        // The count only reaches the button when the callback's tab matches the shown page:
        // tabType 1 on page 0, or tabType 4 on page 1. For example, tabType 4 with 3 selected
        // while page 1 is shown makes the button visible with the label used when editing is off.
        if (tabType == 1) {
            historyEditing = false;
        } else if (tabType == 4) {
            collectEditing = false;
        }
        if ((viewPager.getCurrentItem() == 0 && tabType == 1)
                || (viewPager.getCurrentItem() == 1 && tabType == 4)) {
            updateEditState(selectedCount);
        }
    }

    /**
     * Every call resets the label to the text used when editing is off. A count below 1 hides the
     * button but keeps its space (INVISIBLE); any other count shows it.
     */
    public void updateEditState(int selectedCount) {
        DyLog.logDebug("changeCommonTitleRightView", "COUNT :" +  selectedCount);
        editButton.setText("编辑");
        if (selectedCount < 1) {
            editButton.setVisibility(View.INVISIBLE);
        } else {
            editButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initUI() {

    }


    /**
     * Records the primary page's fragment and keeps the activity's fragment list and typed fields
     * in step with the fragments the FragmentManager attaches.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public Fragment currentFragment;

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Recorded before the superclass call each time the pager changes its primary item.
            this.currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem may return a fragment the FragmentManager already holds
            // instead of the one from getItem. The list slot and the typed field are therefore
            // replaced with it, and the listener is attached again if it already exists.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            pageFragments.set(position, fragment);
            if (fragment instanceof CollectionDynamicFragment) {
                collectionFragment = (CollectionDynamicFragment) fragment;
                if (editListener != null) {
                    collectionFragment.setEditListener(editListener);
                }
            } else if (fragment instanceof MyHistoryDynamicFragment) {
                historyFragment = (MyHistoryDynamicFragment) fragment;
                if (editListener != null) {
                    historyFragment.setSelectionListener(editListener);
                }
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The view pool is built only after the activity's own creation steps have finished.
        super.onPostCreate(savedInstanceState);
        initViewPool(this);
    }

    /**
     * Each entry pairs a layout with a number. Entries given a provider get MATCH_PARENT width and
     * WRAP_CONTENT height, except the last, which is MATCH_PARENT both ways. The built pool is
     * registered with the shared ViewPoolManager, and its completion listener does nothing.
     */
    public void initViewPool(Activity activity) {
        LayoutParamsProvider layoutParamsProvider = new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View convertView) {
                return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        ViewPool viewPool = new ViewPool.Builder(this)
                .addEntry(new ViewPoolEntry(CircleResources.Layout2.mimeno_circle_tab_item, 4))
                .addEntry(new ViewPoolEntry(CircleResources.Layout2.mimeno_circle_tab_viewstub_moments, 2, layoutParamsProvider))
                .addEntry(new ViewPoolEntry(CircleResources.Layout2.mimeno_circle_tab_viewstub_news, 4, layoutParamsProvider))
                .addEntry(new ViewPoolEntry(CircleResources.Layout2.mimeno_circle_tab_viewstub_single_image, 4, layoutParamsProvider))
                .addEntry(new ViewPoolEntry(MarketResources.Layout2.mimeno_game_nav_header_main_tab, 1, new LayoutParamsProvider() {
                    @Override
                    public ViewGroup.LayoutParams createLayoutParams(View convertView) {
                        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }))
                .setListener(new InflateListener() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build();
        ViewPoolManager.getInstance().registerPool(viewPool);
    }
}
