/*
 * Hosts a two-page novel detail screen: a bookshelf fragment and a choice fragment shown in a
 * ViewPager with matching tabs under a white title bar. findViews binds the title bar, tab strip
 * and pager. setEvent and initTitle style the bar and wire its clicks, initUI colors the tab
 * strip, and initData builds the pager. Each later step uses views bound in findViews, so those
 * lookups have to succeed before any of them runs.
 */
package com.mimeno.novel.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.novel.NovelResources;
import com.mimeno.novel.fragment.choiceness.NovelChoiceFragment;
import com.mimeno.novel.fragment.shelf.NovelBookshelfFragment;

import java.util.ArrayList;
import java.util.List;

public class NovelDetailActivity extends BaseActivity {

    private CommonTitleView titleBar;
    private TabLayout tabLayout;
    private NovelBookshelfFragment bookshelfFragment;
    private NovelChoiceFragment choiceFragment;
    private ViewPager viewPager;
    /**
     * Page titles by pager position. The adapter reads tabTitles[position], so this array needs at
     * least as many entries as the fragments list, or getPageTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] tabTitles = new String[]{"详情", "目录"};
    /**
     * Cleared after the first adapter setup, so a repeated initViewPager call does not create new
     * fragments and a second adapter.
     */
    private boolean pendingSetup = true;
    /**
     * Pager page opened first; 0 selects the bookshelf page, which is added first.
     */
    private int selectedTab = 0;

    @Override
    protected int getLayoutResId() {
        return NovelResources.Layout.mimeno_novel_activity_detail;
    }

    @Override
    protected void findViews() {
        // Also stores the bar in the inherited titleView field.
        titleView = titleBar = findView(NovelResources.ViewIds.mimeno_movie_home_title);
        tabLayout = (TabLayout) findViewById(NovelResources.ViewIds.tabs);
        viewPager = (ViewPager) findViewById(NovelResources.ViewIds.id_stickynavlayout_viewpager);
    }

    @Override
    protected void setEvent() {
        titleBar.setTitleReturnImg(NovelResources.DrawableIds.mimeno_common_back_black_selector);
        titleBar.setBackgroundColor(getResources().getColor(NovelResources.ColorResourceIds.white));
        titleBar.setshowImage(NovelResources.DrawableIds.mimeno_circle_share_icon);
        titleBar.setOtherViewVisibility(true);
        // Only the left button acts, closing the screen; the other buttons just write a debug log
        // line.
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                DyLog.logDebug("novel_dev", "-------  onRightClick");
            }

            @Override
            public void onSecondRightClick() {
                DyLog.logDebug("novel_dev", "-------  onSecondRightClick");
            }

            @Override
            public void OnSubmitClick() {
                DyLog.logDebug("novel_dev", "-------  OnSubmitClick");
            }
        });
    }

    private void initTitle() {
        titleBar.setTitleReturnVisibility(true);
        titleBar.setSecondImgVisibility(true);
        titleBar.setCenterTitle("小说详情");
        titleBar.setCenterTextColor(getResources().getColor(NovelResources.ColorResourceIds.mimeno_color_222222));
    }

    @Override
    protected void initUI() {
        initTitle();
        tabLayout.setBackgroundResource(NovelResources.ColorResourceIds.white);
        tabLayout.setTabTextColors(getResources().getColor(NovelResources.ColorResourceIds.mimeno_color_666666),
                getResources().getColor(NovelResources.ColorResourceIds.mimeno_color_ff5548));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(NovelResources.ColorResourceIds.mimeno_color_ff5548));
        DensityUtil.adjustTabLayout(tabLayout);
    }

    @Override
    protected void initData() {
        initViewPager();
    }

    /**
     * Builds the fragment list in display order, bookshelf at position 0 and choice at 1. It hands
     * that list to an adapter whose page count comes from the list and whose titles come from
     * tabTitles at the same position.
     */
    private void initViewPager() {
        if (pendingSetup) {
            final List<Fragment> fragments = new ArrayList<>();
            NovelBookshelfFragment oldBookshelfFragment = bookshelfFragment;
            bookshelfFragment = NovelBookshelfFragment.newInstance();
            choiceFragment = NovelChoiceFragment.newInstance();
            fragments.add(bookshelfFragment);
            fragments.add(choiceFragment);
            FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
            viewPager.setCurrentItem(selectedTab);
            // A limit of one keeps the page beside the current one loaded, so with only two pages
            // both fragments stay loaded while swiping.
            viewPager.setOffscreenPageLimit(1);
            pendingSetup = false;
            // Runs after setAdapter, so the tabs are created from the adapter's page titles and
            // follow page changes.
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
