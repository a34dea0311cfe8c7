/*
 * Shows three child pages, bookshelf, choice and classify, in a ViewPager under a tab strip, below
 * a title bar with an avatar and a search icon. readArguments stores the starting tab and the
 * fragment-mode flag; initViews and setupViewPager read them later. initData first finds and
 * styles the views and then builds the pager, which needs those views. Login and logout swap the
 * avatar image. Resume and pause report page start and end to StatisticsManager.
 */
package com.mimeno.novel.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.novel.NovelResources;
import com.mimeno.novel.fragment.choiceness.NovelChoiceFragment;
import com.mimeno.novel.fragment.classify.NovelClassifyFragment;
import com.mimeno.novel.fragment.shelf.NovelBookshelfFragment;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class NovelHomeFragment extends BaseFragment {


    private ViewPager viewPager;
    private NovelChoiceFragment choiceFragment ;
    private NovelClassifyFragment classifyFragment;
    private NovelBookshelfFragment bookshelfFragment;
    /**
     * Titles by pager position. Their order must match the fragments list in setupViewPager, and
     * getPageTitle indexes this array directly.
     */
    private String[] tabTitles = new String[]{"书架","精选","分类的"};
    /**
     * Makes setupViewPager build the fragments and adapter once per fragment instance, even if
     * initData runs again.
     */
    private boolean needsSetup =true;

    /**
     * Starting page, 0 being the bookshelf. It goes unchecked to setCurrentItem, which clamps it
     * into the page range.
     */
    private int tabIndex = 0;
    private boolean isFragmentMode = true;//通过Fragment方式显示为true
    private LinearLayout titleLayout;
    private ImageView headImage;
    private ImageView searchImage;
    private TabLayout tabLayout;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        Bundle data = getArguments();
        if (data != null) {
            // Each key is checked before it is read, so a missing key leaves the defaults of tab 0
            // and fragment mode true.
            if (data.containsKey("index_tab")) {
                this.tabIndex = data.getInt("index_tab");
            }
            if (data.containsKey("is_fragment")) {
                this.isFragmentMode = data.getBoolean("is_fragment",false);
            }
        }
    }

    @Override
    public View createView() {
        return inflateView(NovelResources.Layout.mimeno_novel_fragment_home_new);
    }

    private void initViews(){
        viewPager = (ViewPager) findView(NovelResources.ViewIds.id_stickynavlayout_viewpager);

        tabLayout = (TabLayout) findView(NovelResources.ViewIds.tabs);
        titleLayout = (LinearLayout) findView(NovelResources.ViewIds.mimeno_mg_lib_title_root);
        headImage = (ImageView) findView(NovelResources.ViewIds.mimeno_common_head_img);
        searchImage = (ImageView) findView(NovelResources.ViewIds.mimeno_common_search_iv);
        // Only in fragment mode is the title bar fitted to the status bar and are both icons made
        // visible; otherwise they keep the layout's own visibility.
        if (isFragmentMode) {
            StatusBarUtil.fitTitleBar(getActivity(), titleLayout);
            headImage.setVisibility(View.VISIBLE);
            searchImage.setVisibility(View.VISIBLE);
        }
        // 点击监听
        setClickListeners();
        tabLayout.setBackgroundResource(NovelResources.ColorResourceIds.white);
        tabLayout.setTabTextColors(getResources().getColor(NovelResources.ColorResourceIds.mimeno_color_666666),
                getResources().getColor(NovelResources.ColorResourceIds.mimeno_color_ff5548));

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(NovelResources.ColorResourceIds.mimeno_color_ff5548));


        DensityUtil.adjustTabLayout(tabLayout);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
    }

    @Override
    protected void initData() {
        // initViews must run first, because setupViewPager uses viewPager and tabLayout, which
        // stay null until findView sets them.
        initViews();
        setupViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 回收内存
        ViewRecycler.recycle(viewPager);
        ViewRecycler.recycle(tabLayout);
        viewPager = null;
        tabLayout = null;
        choiceFragment = null;
        classifyFragment = null;

        // Only a hint to the runtime, which may skip the collection.
        System.gc();
    }

    private void setupViewPager() {
        if (needsSetup) {
            // Final because the anonymous adapter captures it; getCount and getItem read it for
            // every page.
            final List<Fragment> fragments = new ArrayList<>();
            new NovelBookshelfFragment();
            bookshelfFragment = NovelBookshelfFragment.newInstance();
            choiceFragment = NovelChoiceFragment.newInstance();
            classifyFragment = NovelClassifyFragment.newInstance();
            fragments.add(bookshelfFragment);
            fragments.add(choiceFragment);
            fragments.add(classifyFragment);
            // FragmentPagerAdapter calls getItem only when the child FragmentManager has no
            // fragment yet for that position.
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {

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
            viewPager.setAdapter(adapter);
            // Set before setupWithViewPager so the tab strip selects the chosen page when it
            // attaches.
            viewPager.setCurrentItem(tabIndex);
            // Keeps one page on each side alive: with three pages, showing the middle one holds
            // all three, while an end page holds two.
            viewPager.setOffscreenPageLimit(1);
            needsSetup = false;
            // Rebuilds the tabs from the adapter, one per page, titled by getPageTitle, and keeps
            // tab and page selection in step.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    //view的点击事件监听
    private void setClickListeners() {

        // Needs headImage and searchImage from initViews. A tap on the avatar goes to
        // ListenerRegistry's shared instance, while the search icon's handler is empty.
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListenerRegistry.getInstance().notifyControlProgress(1);
            }
        });

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    protected void onLogin() {
        super.onLogin();
        loadUserAvatar();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Restores the default icon, the same drawable loadUserAvatar uses while loading and on
        // failure.
        headImage.setImageResource(NovelResources.DrawableIds.user_circle_defalut_icon);
    }

    @Override
    protected void onNetworkConnected(int networkType) {

    }

    /**
     * 用户头像回显
     */
    private void loadUserAvatar() {
        // If getPluginCPAUserInfo returns null, reading headPath throws NullPointerException.
        PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        ImageLoaderUtil.displayBitmapWithSize(getActivity(), cpaUserInfo.headPath,headImage,
                NovelResources.DrawableIds.user_circle_defalut_icon, NovelResources.DrawableIds.user_circle_defalut_icon);
    }

}
