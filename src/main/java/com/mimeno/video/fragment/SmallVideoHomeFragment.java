/*
 * Hosts a two-page pager, a LikeFragment page and a RecommendFragment page, under a tab strip. A
 * head image and a search button are shown when the page runs in its own activity. initData binds
 * the views and registers a broadcast receiver first, then builds the pager once; readArguments
 * supplies the start tab and the standalone flag used there. The receiver switches to the
 * recommendation tab, login and logout refresh the head image, and activity results go to the
 * selected tab's fragment. onDestroy unregisters the receiver and releases the pager and tab
 * views.
 */
package com.mimeno.video.fragment;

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
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.resource.video.Res;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class SmallVideoHomeFragment extends BaseFragment {


    /**
     * Guards setupPager so that the pager and its fragments are built only on the first initData.
     */
    private boolean firstLoad = true;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CoordinatorLayout titleRoot;
    private ImageView headImage,searchButton;
    private List<Fragment> fragments;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        Bundle args = getArguments();
        // When arguments exist, a missing tab_index reads as 0 and a missing isFragment reads as
        // false, replacing the field defaults of 1 and true.
        if (args != null) {
            initialTab = args.getInt("tab_index");
            isStandalone = args.getBoolean("isFragment", false);
        }
    }

    // initialTab 是从外部打开时，默认激活哪个Tab,默认是 推荐
    private int initialTab = 1;
    // 标记是否独立activity中打开
    private boolean isStandalone = true;

    @Override
    public View createView() {
        return inflateView(Res.LayoutRes2.mimeno_movie_fragment_home_new);
    }

    @Override
    protected void initData() {
        //绑定id
        initViews();
        //初始化pager
        setupPager();
    }

    private void initViews() {
        viewPager = (ViewPager) findView(Res.IdRes2.id_stickynavlayout_viewpager);
        tabLayout = (TabLayout) findView(Res.IdRes2.tabs);
        View line = findView(Res.IdRes2.view);
        titleRoot = (CoordinatorLayout) findView(Res.IdRes2.mimeno_movie_title_root);
        headImage = (ImageView) findView(Res.IdRes2.mimeno_common_head_img);
        searchButton = (ImageView) findView(Res.IdRes2.mimeno_common_search_iv);
        line.setVisibility(View.GONE);
        // The flag comes from the isFragment argument; with no arguments it stays true.
        if (isStandalone) {
            //独立activity打开，调整布局
            StatusBarUtil.applyPadding(getActivity(),titleRoot);
            //显示图标
            headImage.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        // Listeners are attached before loadUserAvatar. The receiver is registered last, and only
        // if an activity is attached.
        setupClickListeners();
        DensityUtil.adjustTabLayout(tabLayout);
        loadUserAvatar();
        //注册tab切换的广播
        registerTabReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        //打点
        StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //打点
        StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are recycled through the shared helper before the fields are nulled. The receiver
        // registered in initViews is removed here.
        ViewRecycler.recycle(viewPager);
        ViewRecycler.recycle(tabLayout);
        unregisterTabReceiver();
        viewPager = null;
        tabLayout = null;
        System.gc();
    }

    /**
     * The index order matches the fragments list: 0 is LikeFragment and 1 is RecommendFragment,
     * which is the default start tab.
     */
    private String[] tabTitles = new String[]{" 喜欢 "," 推荐 "};

    private void setupPager() {
        if (firstLoad) {
            fragments = new ArrayList<>();
            fragments.add(LikeFragment.newInstance());
            fragments.add(RecommendFragment.newInstance());
            FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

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

            // The start tab is set before setupWithViewPager so the tab strip takes that
            // selection. initialTab must be 0 or 1.
            viewPager.setAdapter(mAdapter);
            viewPager.setCurrentItem(initialTab);
            // With two pages, a limit of 1 keeps both fragments alive, so RecommendFragment's own
            // visibility checks decide when it loads.
            viewPager.setOffscreenPageLimit(1);
            firstLoad = false;
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setupClickListeners() {
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击头像
                ListenerRegistry.getInstance().notifyControlProgress(1);
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps closer than 1500 ms apart are ignored.
                if (ClickGuard.isFastClick(1500)) return;
                //短视频模块，需要穿透指定搜索类型
                PageRouter.openUnitySearchByGroup(
                        ContextUtil.getInstance().getTopContext(getContext()), 4, "");
            }
        });

    }

    @Override
    protected void onNetworkConnected(int type) {
    }

    @Override
    protected void onLogin() {
        super.onLogin();
        loadUserAvatar();
        DyLog.logDebug("jerry", "SmallVideoHomeFragment --------  onUserLogin");
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Resets to the same default icon that loadUserAvatar uses; headImage must already be
        // bound.
        headImage.setImageResource(Res.DrawableRes.user_circle_defalut_icon);
        DyLog.logDebug("jerry", "SmallVideoHomeFragment --------  onUserLoginOut");
    }

    private void loadUserAvatar() {
        // Does nothing when logged out, leaving whatever image headImage already shows. The
        // default icon is passed for both fallback image arguments.
        if (LoginUtil.isLoggedIn()) {
            PluginCPAUserInfo user = CpaOwnedSdk.getPluginCPAUserInfo();
            ImageLoaderUtil.displayBitmapWithSize(getActivity(), user.headPath, headImage, Res.DrawableRes.user_circle_defalut_icon, Res.DrawableRes.user_circle_defalut_icon);
        }
    }

    /**
     * Kept so that unregisterTabReceiver can remove the same instance. It stays null if no
     * activity was attached at registration.
     */
    private TabSwitchReceiver tabSwitchReceiver;
    private void registerTabReceiver() {
        if (getActivity() != null) {
            tabSwitchReceiver = new TabSwitchReceiver();
            IntentFilter filter = new IntentFilter("com.mimeno.video.RECEIVER.SmallVideoHomeFragment");
            getActivity().registerReceiver(tabSwitchReceiver, filter);
        }
    }

    private void unregisterTabReceiver() {
        if (getActivity() != null && tabSwitchReceiver != null) {
            getActivity().unregisterReceiver(tabSwitchReceiver);
        }
    }

    private class TabSwitchReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast on this action selects tab 1, RecommendFragment, and the intent's
            // contents are ignored. The null check skips the switch once onDestroy has nulled the
            // pager.
            if (viewPager != null) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only to the fragment at the selected tab index, which matches the order of the
        // fragments list; super is not called.
        if (fragments != null && !fragments.isEmpty()) {
            fragments.get(tabLayout.getSelectedTabPosition()).onActivityResult(requestCode,resultCode, data);
        }
    }
}
