/*
 * Shows a three-page home screen: a ViewPager of choice, movie and TV play child fragments tied to
 * a TabLayout, built once in initData after the views are found. The "type_title" argument picks
 * the first page, and the "isFragment" argument decides whether the title bar is fitted to the
 * status bar and whether the head and search icons are shown. A broadcast receiver registered on
 * the activity switches pages on request and, for the TV play page, forwards a list id as another
 * broadcast. Login and logout refresh the head image, every login state change recreates the watch
 * history table, and onDestroy unregisters the receiver and listener before releasing the views.
 */
package com.mimeno.movie.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.fragment.choiceness.MovieChoiceFragment;
import com.mimeno.movie.fragment.moviepage.MovieTabFragment;
import com.mimeno.movie.fragment.tvplay.MovieTvPlayFragment;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class MovieHomeFragment extends BaseFragment {
    private CoordinatorLayout titleRoot; // 整个标题栏
    private ListenerRegistry.PlaceholderListener pageListener;
    /**
     * Order must match the fragments list built in setupViewPager, because getPageTitle indexes
     * this array by page position.
     */
    private String[] tabTitles = {"精选", "电影", "电视剧"};
    private TabLayout tabLayout;
    private ImageView headImage, searchImage;

    private ViewPager viewPager;

    /**
     * Guards setupViewPager so the adapter and the three child fragments are created only once.
     */
    private boolean needsSetup = true;
    /**
     * Stays true until choiceFragment.adjustLayout accepts the tab height; after that the layout
     * listener stops forwarding heights.
     */
    private boolean titleShown = true;
    /**
     * Page index selected when the pager is first built; 0 when the arguments lack "type_title".
     */
    private int initialTab = 0;
    /**
     * Stays true when there is no arguments bundle at all, but becomes false when a bundle exists
     * without "isFragment".
     */
    private boolean isEmbedded = true;
    private GameHomeTabReceiver tabReceiver;
    private MovieChoiceFragment choiceFragment;
    private MovieTabFragment tabFragment;  //电影
    private MovieTvPlayFragment tvPlayFragment; //电视剧

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Reads getArguments() rather than the bundle parameter.
        Bundle intent = getArguments();
        if (intent != null) {
            initialTab = intent.getInt("type_title");
            isEmbedded = intent.getBoolean("isFragment", false);
        }
    }

    @Override
    public View createView() {
        return inflateView(MovieResources.layout.mimeno_movie_fragment_home_new);
    }

    @Override
    protected void initData() {
        // initViews must run first because setupViewPager uses viewPager and tabLayout. Layout
        // changes before choiceFragment exists are skipped by the listener's null check.
        initViews();
        setupViewPager();
        registerTabReceiver();
        // The table is also created again on every login state change.
        WatchHistoryManager.getInstance(getContext()).createTable();

    }

    private void initViews() {
        viewPager = (ViewPager) findView(MovieResources.id.id_stickynavlayout_viewpager);
        tabLayout = (TabLayout) findView(MovieResources.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);
        titleRoot = (CoordinatorLayout) findView(MovieResources.id.mimeno_movie_title_root);
        headImage = (ImageView) findView(MovieResources.id.mimeno_common_head_img);
        searchImage = (ImageView) findView(MovieResources.id.mimeno_common_search_iv);
        if (isEmbedded) {
            StatusBarUtil.fitStatusBar(getActivity(), titleRoot);
            headImage.setVisibility(View.VISIBLE);
            searchImage.setVisibility(View.VISIBLE);
        }
        setupListeners();
        DensityUtil.setupTabIndicator(tabLayout);
        // Does nothing when logged out, so the head image keeps the drawable from the layout.
        loadUserAvatar();
    }

    private void setupListeners() {
        tabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Layout changes can fire before choiceFragment is ready to use the height, so the
                // height is passed again on each change until adjustLayout returns true.
                if (titleShown && choiceFragment != null && choiceFragment.adjustLayout(tabLayout.getHeight())) {
                    titleShown = false;
                }
            }
        });
        pageListener = new ListenerRegistry.PlaceholderListener() {

        };
        // The same listener object is removed from the registry in onDestroy.
        ListenerRegistry.getInstance().addPlaceholderListener(pageListener);

        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListenerRegistry.getInstance().notifyControlProgress(1);
            }
        });
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickGuard reports as fast within a 1500 ms window return early, so
                // repeated taps do not open several search pages.
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                PageRouter.openUnitySearchByGroup(ContextUtil.getInstance().resolveContext(getContext()), 3, "");
            }
        });
    }

    @Override
    public void onUserLoginStateChange(int state) {
        super.onUserLoginStateChange(state);
        WatchHistoryManager.getInstance(getContext()).createTable();
    }

    // 登录
    @Override
    protected void onLogin() {
        super.onLogin();
        loadUserAvatar();
        DyLog.logDebug("mira", "MovieHomeFragment --------  onUserLogin");
    }

    // 退出登录
    @Override
    public void onLogout() {
        super.onLogout();

        // Logout only resets the image to the default drawable; onLogin reloads the avatar through
        // loadUserAvatar.
        headImage.setImageResource(MovieResources.drawable.user_circle_defalut_icon);
        DyLog.logDebug("mira", "MovieHomeFragment --------  onUserLoginOut");
    }

    @Override
    protected void onNetworkConnected(int networkType) {

    }

    private void loadUserAvatar() {
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        // The user info supplies the head image path; the default avatar is passed both as the
        // placeholder and as the failure image.
        PluginCPAUserInfo info = CpaOwnedSdk.getPluginCPAUserInfo();
        ImageLoaderUtil.displayBitmapWithSize(getActivity(), info.headPath, headImage,
                MovieResources.drawable.user_circle_defalut_icon,
                MovieResources.drawable.user_circle_defalut_icon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class-name key.
        StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
    }

    // 构建ViewPager
    private void setupViewPager() {
        if (needsSetup) {
            final List<Fragment> fragments = new ArrayList<>();
            choiceFragment = MovieChoiceFragment.newInstance();
            tvPlayFragment = MovieTvPlayFragment.newInstance();
            tabFragment = MovieTabFragment.newInstance();
            fragments.add(choiceFragment);
            fragments.add(tabFragment);
            fragments.add(tvPlayFragment);
            // Uses the child fragment manager so the pages belong to this fragment; getItem hands
            // back the instances built above instead of creating new ones.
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
            // Set before setupWithViewPager so the tab layout starts on the same page.
            viewPager.setCurrentItem(initialTab);
            // Keeps one page on each side alive. From the middle page all three stay; from the
            // first page the third page's view can be destroyed.
            viewPager.setOffscreenPageLimit(1);
            needsSetup = false;
            // Creates one tab per page with titles from getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * 注册电影模块TabId的广播
     */
    private void registerTabReceiver() {
        tabReceiver = new GameHomeTabReceiver();
        // The action string must match the one checked in onReceive.
        IntentFilter filter = new IntentFilter("com.mimeno.app.market.activity.RECEIVER_GAMEHOME_TAB");
        // Registered on the activity rather than this fragment, so onDestroy must unregister it
        // from the activity.
        getActivity().registerReceiver(tabReceiver, filter);
    }

    /**
     * 跳转 分类的
     */
    private class GameHomeTabReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.mimeno.app.market.activity.RECEIVER_GAMEHOME_TAB".equals(intent.getAction())) {
                // The id is clamped to the page range: -1 becomes 0, and 5 with three pages
                // becomes 2.
                int tabId = intent.getIntExtra("tabId", 0);
                if (tabId < 0) {
                    tabId = 0;
                }
                if (tabId >= viewPager.getAdapter().getCount()) {
                    tabId = viewPager.getAdapter().getCount() - 1;
                }
                viewPager.setCurrentItem(tabId);
                // Only the TV play page forwards a list id. A missing "listId" defaults to 0,
                // which passes the check; only negative ids are not forwarded.
                if (tabId == 2) {
                    OpenPageBean bean = new OpenPageBean();
                    bean.listId = intent.getIntExtra("listId", 0);
                    if (bean.listId > -1) {
                        PageNavigator navigator = new PageNavigator();
                        navigator.sendOpenPageBroadcast(getActivity(), "com.mimeno.app.market.activity.RECEIVER_RANKINGS_LIST", bean);
                    }
                }
                // Removing the sticky intent stops it from being delivered again when a receiver
                // registers for this action later.
                getActivity().removeStickyBroadcast(intent);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both unregistrations run before the views and child fragments are released.
        if (pageListener != null) {
            ListenerRegistry.getInstance().removePlaceholderListener(pageListener);
            pageListener = null;
        }
        if (tabReceiver != null) {
            getActivity().unregisterReceiver(tabReceiver);
            tabReceiver = null;
        }

        ViewRecycler.recycle(viewPager);
        ViewRecycler.recycle(tabLayout);
        viewPager = null;
        tabLayout = null;
        choiceFragment = null;
        tabFragment = null;
        tvPlayFragment = null;
        System.gc();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
