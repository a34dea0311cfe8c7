/*
 * Shows the gift center as a two-page, non-swiping pager of hot gifts and the user's gifts,
 * switched by a RadioGroup. Choosing the my-gifts button checks login first and falls back to the
 * hot tab when the check fails. A broadcast receiver selects a tab from a listId extra, and a
 * registry listener resets the selection to hot gifts; onDestroy removes both. The parentActivity
 * argument is only passed on to the my-gifts page.
 */
package com.mimeno.app.market.fragment.benefits;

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

import com.mimeno.res.AppResources;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.NotSlideViewPager;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>文件描述：福利首页礼包中心，包含热门礼包和我的礼包<p>
 */
 public class GiftsCenterFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    private ListenerRegistry.SimpleListener refreshCallback;
    private RadioGroup tabGroup;
    private NotSlideViewPager pager;

    private GiftsListReceiver giftsReceiver;
    private boolean firstLoad = true;
    /**
     * Stays -1 only when readArguments finds no arguments; newInstance always sets them.
     */
    private int parentActivity = -1;

    public static GiftsCenterFragment newInstance(int parentActivity) {
        GiftsCenterFragment fragment = new GiftsCenterFragment();
        Bundle args = new Bundle();
        args.putInt("parentActivity", parentActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (getArguments() != null) {
            // Reads getArguments() rather than the parameter; a missing key gives 0.
            parentActivity = getArguments().getInt("parentActivity");
        }
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.Layout2.mimeno_fragment_benefits_gifts_center, null);
    }

    private void initViews() {
        tabGroup = (RadioGroup) findView(AppResources.Id.benefits_gifts_center_tabs);
        pager = (NotSlideViewPager) findView(AppResources.Id.maintab_pager);
        tabGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public AppBarLayout getAppBarLayout(){
        if(getParentFragment() != null){
            // Delegates to the parent, which must be a BaseFragment for the cast;
            // BenefitsHomeFragment returns its own app bar. Without a parent this returns null.
            return ((BaseFragment)getParentFragment()).getAppBarLayout();
        } else {
            return null;
        }
    }
    @Override
    protected void initData() {
        // Views first: initPages uses pager, and the receiver and listener use tabGroup.
        initViews();
        initPages();
        registerGiftsReceiver();
        refreshCallback = new ListenerRegistry.SimpleListener() {
            @Override
            public void onSimple() {
                // Checking the hot button runs onCheckedChanged, which shows page 0.
                tabGroup.check(AppResources.Id.benefits_gifts_center_hot_gifts);
            }
        };
        ListenerRegistry.getInstance().addSimpleListener(refreshCallback);
    }

    private void initPages() {
        if (firstLoad) {
            final List<Fragment> fragments = new ArrayList<>();
            fragments.add(GiftsHotFragment.newInstance());
            fragments.add(GiftsMyFragment.newInstance(parentActivity));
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
                public CharSequence getPageTitle(int position) {//ViewPager与Tabs组合本方法必须重写
                    // Empty because the labels come from the RadioGroup, not from the pager.
                    return "";
                }
            };
            pager.setAdapter(adapter);
            firstLoad = false;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == AppResources.Id.benefits_gifts_center_hot_gifts) {
            pager.setCurrentItem(0);
        } else {//点击我的礼包
            // When checkLogin returns false, the hot button is re-checked; that fires this
            // listener again with the hot id and moves the pager to page 0.
            if (!LoginUtil.checkLogin(getContext())) {
                tabGroup.check(AppResources.Id.benefits_gifts_center_hot_gifts);
                return;
            }
            // Only the my-gifts id moves to page 1; any other id leaves the page as it is.
            if(checkedId == AppResources.Id.benefits_gifts_center_my_gifts) pager.setCurrentItem(1);
        }
    }

    public void onResume() {
        super.onResume();
        StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
    }

    public void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshCallback != null) {
            ListenerRegistry.getInstance().removeSimpleListener(refreshCallback);
            refreshCallback = null;
        }
        if (giftsReceiver != null) {
            getActivity().unregisterReceiver(giftsReceiver);
            giftsReceiver = null;
        }
    }


    private void registerGiftsReceiver() {
        giftsReceiver = new GiftsListReceiver();
        IntentFilter filter = new IntentFilter("com.mimeno.app.market.activity.RECEIVER_GIFTS_LIST");
        getActivity().registerReceiver(giftsReceiver, filter);
    }

    private class GiftsListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.mimeno.app.market.activity.RECEIVER_GIFTS_LIST".equals(intent.getAction())) {
                int listId = intent.getIntExtra("listId", 0);
                // listId must be a valid child index of tabGroup. 0 checks hot gifts and 1 checks
                // my gifts, which still goes through the login check; other in-range values do
                // nothing. A missing extra reads as 0.
                if (listId > -1 && listId < tabGroup.getChildCount()) {
                    if(listId == 0) {
                        tabGroup.check(AppResources.Id.benefits_gifts_center_hot_gifts);
                    } else if(listId == 1) {
                        tabGroup.check(AppResources.Id.benefits_gifts_center_my_gifts);
                    }
                }
            }
        }
    }
}
