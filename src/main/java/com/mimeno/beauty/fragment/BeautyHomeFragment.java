/*
 * Host fragment that puts a single BeautyChoiceFragment page into a ViewPager with a hidden
 * TabLayout. It reacts to a broadcast that selects a tab by index. Setup runs in a fixed order in
 * initData: views are found, then the adapter is bound, then the receiver is registered. A layout
 * listener on the tab bar passes the bar's height to the child fragment until the child reports
 * success. onDestroy reverses the setup. It removes the placeholder listener and unregisters the
 * receiver before dropping the view references. Page statistics are opened in onResume and closed
 * in onPause under the class name.
 */
package com.mimeno.beauty.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.fragment.choiceness.BeautyChoiceFragment;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class BeautyHomeFragment extends BaseFragment {

    private ViewPager viewPager;
    /**
     * getPageTitle is called only for positions below the adapter count. With one page, only the
     * first title is ever read.
     */
    private String[] tabTitles = new String[]{"交友", "交友", "交友"};
    private boolean needsAdapter = true;//viewpager绑定adapater为了防止多次执行
    private BeautyChoiceFragment choiceFragment;
    private LinearLayout fragmentContainer;
    private ListenerRegistry.PlaceholderListener themeListener;
    private CommonTitleView titleView;
    private TabReceiver tabReceiver;
    /**
     * This flag stays true until adjustRightBar returns true. After that, later layout passes skip
     * the call.
     */
    private boolean headerPending = true;
    private TabLayout tabLayout;
    private int initialTab = 0;
    /**
     * This flag is true when no arguments bundle exists. It is false when a bundle exists but
     * lacks the isFragment key.
     */
    private boolean isFragment = true;

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for a missing key, which selects the first page.
            initialTab = bundle.getInt("type_title");
            isFragment = bundle.getBoolean("isFragment",false);
        }

    }

    @Override
    public View createView() {
        return inflateView(ResourceIds.Layout2.mimeno_beauty_fragment_home_new);
    }

    private void initViews() {
        viewPager = (ViewPager) findView(ResourceIds.Id.id_stickynavlayout_viewpager);
        fragmentContainer = (LinearLayout) findView(ResourceIds.Id.ll_fragment);
        titleView = (CommonTitleView) findView(ResourceIds.Id.mimeno_movie_home_title);
        tabLayout = (TabLayout) findView(ResourceIds.Id.tabs);
        tabLayout.setVisibility(View.GONE);

        // Both branches hide the title. Only the embedded case also pads fragmentContainer for the
        // status bar.
        if (isFragment) {
            titleView.setVisibility(View.GONE);
            StatusBarUtil.setPaddingForStatusBar(getActivity(),fragmentContainer);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // This must follow the tabLayout lookup, because setupListeners attaches a listener to it.
        setupListeners();
        tabLayout.setBackgroundResource(ResourceIds.ColorIds.white);
        tabLayout.setTabTextColors(getResources().getColor(ResourceIds.ColorIds.mimeno_color_666666), getResources().getColor(ResourceIds.ColorIds.mimeno_color_ff5548));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(ResourceIds.ColorIds.mimeno_color_ff5548));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This start call pairs with the onPageEnd in onPause under the same class-name key, so
        // each visible period is reported once.
        StatisticsManager.get()
                .onPageStart(getContext(),"",getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.get()
                .onPageEnd(getContext(),getClass().getName());
    }

    @Override
    protected void initData() {
        // setupViewPager needs viewPager and tabLayout from initViews. The receiver is registered
        // last, so a tab broadcast finds an adapter already set.
        initViews();
        setupViewPager();
        registerTabReceiver();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets a second onDestroy pass skip removal. The same instance that was
        // added is the one removed.
        if (themeListener != null) {
            ListenerRegistry.getInstance().removePlaceholderListener(themeListener);
            themeListener = null;
        }
        // The receiver is unregistered before viewPager is nulled below. Otherwise a later
        // broadcast would call getAdapter on null.
        if (tabReceiver != null) {
            getActivity().unregisterReceiver(tabReceiver);
            tabReceiver = null;
        }
        ViewRecycler.recycle(viewPager);
        ViewRecycler.recycle(tabLayout);
        viewPager = null;
        tabLayout = null;
        choiceFragment = null;
        System.gc();
    }

    private void setupViewPager() {
        // needsAdapter is cleared at the end, so a repeated initData keeps the first adapter and
        // child fragment.
        if (needsAdapter) {
            final List<Fragment> fragments = new ArrayList<>();
            choiceFragment = BeautyChoiceFragment.newInstance();
            fragments.add(choiceFragment);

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
            // ViewPager clamps the index into 0 to count minus 1. For example, type_title 2 with
            // one page shows page 0.
            viewPager.setCurrentItem(initialTab);
            viewPager.setOffscreenPageLimit(2);
            needsAdapter = false;
            // Tabs are built from getPageTitle, even though the TabLayout was set to GONE in
            // initViews.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void setupListeners() {
        tabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 调整成功一次后不再调整
                if (choiceFragment != null && headerPending) {
                    boolean set = choiceFragment.adjustRightBar(tabLayout.getHeight());
                    if (set) {
                        headerPending = false;
                    }
                }
            }
        });

        // The listener is an empty implementation kept in a field, so onDestroy can remove this
        // exact instance.
        themeListener = new ListenerRegistry.PlaceholderListener() {
        };
        ListenerRegistry.getInstance().addPlaceholderListener(themeListener);

    }

    @Override
    protected void onNetworkConnected(int networkType) {

    }

    private void registerTabReceiver() {
        tabReceiver = new TabReceiver();
        IntentFilter intentFilter = new IntentFilter("com.mimeno.app.market.activity.RECEIVER_GAMEHOME_TAB");
        // The receiver is registered on the activity, so onDestroy needs a non-null activity to
        // unregister it.
        getActivity().registerReceiver(tabReceiver, intentFilter);
    }

    private class TabReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.mimeno.app.market.activity.RECEIVER_GAMEHOME_TAB".equals(intent.getAction())) {
                // The index is clamped into the adapter's range. For example, tabId 5 with one
                // page becomes 0, and -3 also becomes 0.
                int tabId = intent.getIntExtra("tabId", 0);
                if (tabId < 0) {
                    tabId = 0;
                }
                if (tabId >= viewPager.getAdapter().getCount()) {
                    tabId = viewPager.getAdapter().getCount() - 1;
                }
                viewPager.setCurrentItem(tabId);//联动viewpager
                // This branch is taken only when the clamped index is 2. It then forwards listId
                // to the rankings broadcast.
                if (tabId == 2) {//打开排行界面
                    OpenPageBean openPageBean = new OpenPageBean();
                    int listId = intent.getIntExtra("listId", 0);
                    openPageBean.listId = listId;
                    // A listId of 0, including the default when the extra is missing, is
                    // forwarded. Only negative values suppress the second broadcast.
                    if (listId > -1) {
                        PageNavigator pageNavigator = new PageNavigator();
                        pageNavigator.sendOpenPageBroadcast(getActivity(), "com.mimeno.app.market.activity.RECEIVER_RANKINGS_LIST", openPageBean);
                    }
                }
                // Removing the sticky intent stops a later registerReceiver for this action from
                // redelivering it and repeating the tab switch. This runs for every matching
                // intent.
                getActivity().removeStickyBroadcast(intent);
            }
        }
    }

}
