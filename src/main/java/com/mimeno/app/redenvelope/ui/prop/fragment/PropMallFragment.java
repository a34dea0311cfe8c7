/*
 * Hosts a three-tab prop mall (热卖, 礼包, 道具) whose pages are PropMallListFragment instances built
 * with types 1, 2 and 3. Nothing is built in initData; the tabs, the pager and its child pages are
 * created the first time the fragment becomes visible to the user. Later visibility changes are
 * forwarded to the currently selected child page. Page switches and this fragment's own visibility
 * are reported to StatisticsManager.
 */
package com.mimeno.app.redenvelope.ui.prop.fragment;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class PropMallFragment extends BaseFragment {
    private Context context;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Set once, on the first visible hint, and never reset, so the pager is built only once per
     * instance.
     */
    private boolean isInitialized;
    /**
     * Index of the selected page, updated in onPageSelected. It starts at 0, matching the first
     * tab, and setUserVisibleHint uses it to pick the child to notify.
     */
    private int currentPage;

    @Override
    public View createView() {
        this.context = getActivity();
        View view = inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_prop_mall);


        return view;
    }

    @Override
    protected void initData() {
    }

    private void initPager() {
        // initViews must run first, because the adapter and tab setup below need both views.
        initViews();

        titles = new ArrayList<>();
        titles.add("热卖");
        titles.add("礼包");
        titles.add("道具");

        // The list keeps the instances so that setUserVisibleHint can look up the selected one by
        // currentPage.
        fragments = new ArrayList<>();
        fragments.add(PropMallListFragment.newInstance(1));
        fragments.add(PropMallListFragment.newInstance(2));
        fragments.add(PropMallListFragment.newInstance(3));

        // Uses the child fragment manager, so the list pages are nested inside this fragment.
        // Titles and fragments are parallel lists: index 0 pairs 热卖 with type 1, index 1 pairs 礼包
        // with type 2, and so on.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return titles == null ? "" : titles.get(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float percent, int pixel) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int pageIndex) {
                currentPage = pageIndex;
                // Indices 0, 1 and 2 each log their own mall event; any other index only updates
                // currentPage.
                if (pageIndex == 0) {
                    StatisticsManager.get().onDyEvent(getContext(), "HB_MallHot");
                } else if (pageIndex == 1) {
                    StatisticsManager.get().onDyEvent(getContext(), "HB_MallGift");
                } else if (pageIndex == 2) {
                    StatisticsManager.get().onDyEvent(getContext(), "HB_MallProp");
                }
            }
        });
    }

    protected void initViews() {
        tabLayout = (TabLayout) findView(RedEnvelopeRes.ViewIds.mimeno_prop_mall_tablayout);
        viewPager = (ViewPager) findView(RedEnvelopeRes.ViewIds.mimeno_prop_mall_viewpager);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            reportPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            reportPageVisibility(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs before the initialization below, so the first visible hint notifies no child.
        // After that, the selected child learns of each change, but only while it is resumed.
        if(isInitialized){
            PropMallListFragment currentFragment = (PropMallListFragment)fragments.get(currentPage);
            if(currentFragment != null && currentFragment.isResumed()){
                currentFragment.updateActiveState(isVisibleToUser);
            }
        }
        // 首次可见时才初始化分页
        if(!isInitialized && isVisibleToUser){
            isInitialized = true;
            initPager();
        }
        // Page start and end are reported here only while resumed; onResume and onPause cover the
        // other case.
        if(isResumed()){
            reportPageVisibility(isVisibleToUser, true);
        }
    }

    /**
     * 上报页面展示情况
     */
    public void reportPageVisibility(boolean isVisible,boolean isVisibleRefresh) {
        if (isVisible) {
            //处理页面不可见->可见
            StatisticsManager.get().onPageStart(getContext(), "",getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }
}
