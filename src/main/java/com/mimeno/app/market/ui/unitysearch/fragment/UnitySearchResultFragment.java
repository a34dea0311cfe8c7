/*
 * Builds a tabbed search result screen. Each channel tag that has a code and a name and passes the
 * service-limit filter becomes one tab title and one page: a BaiduFragment for code "baidu",
 * otherwise a UnitySearchListFragment. The pages are shown in a ViewPager bound to a TabLayout.
 * Tags first come from the arguments in initData. Later a TagPresenter, attached with this
 * fragment as its view, delivers tags through showTags into updateTags, which clears the pager
 * adapter and adds tabs again. A page-switch listener stays in the shared ListenerRegistry from
 * initListeners until onDestroy.
 */
package com.mimeno.app.market.ui.unitysearch.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.NonSwipeableViewPager;
import com.mimeno.app.market.ui.unitysearch.adapter.UnitySearchPagerAdapter;
import com.mimeno.app.market.ui.unitysearch.presenter.TagPresenter;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchTagView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.GlobalState;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.myview.colortrackview.ColorTrackView;
import android.support.design.widget.TabLayout;
import com.mimeno.common.entity.UnitySearchTagEntity;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.movie.MovieResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnitySearchResultFragment extends BaseFragment implements UnitySearchTagView {
    private String TAG = "UnitySearchResultFragment";
    private NonSwipeableViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Parallel to fragments: index i in both lists describes the same tab, and initData grows them
     * together before handing both to the pager adapter.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private UnitySearchPagerAdapter pagerAdapter;
    public BaiduFragment baiduFragment;
    /**
     * Stays null when the fragment has no arguments. updateTags reuses it when the service limit
     * is 7.
     */
    private List<UnitySearchTagEntity.DataBean> tags;
    private CommonEmptyView emptyView;
    private TagPresenter presenter;

    /**
     * Kept in a field so onDestroy can remove the same instance it registered.
     */
    private ListenerRegistry.NumberListener tabSwitchListener;

    public static UnitySearchResultFragment newInstance(List<UnitySearchTagEntity.DataBean> tags) {
        Bundle args = new Bundle();
        UnitySearchResultFragment fragment = new UnitySearchResultFragment();
        // The cast throws ClassCastException unless the runtime list type implements Serializable,
        // as ArrayList does.
        args.putSerializable("tags", (Serializable) tags);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // Reads getArguments() rather than the passed bundle. Without arguments, tags stays null
        // and initData shows the empty view.
        if (getArguments() != null) {
            tags = (List<UnitySearchTagEntity.DataBean>) getArguments().getSerializable("tags");
        }
    }

    @Override
    protected View createView() {
        return inflateView(MarketResources.Layout2.mimeno_fragment_unitysearch_result);
    }

    @Override
    protected void initData() {
        // Start time for the two debug cost logs below; the second one also covers
        // setupWithViewPager.
        long temp = System.currentTimeMillis();
        // initViews must run first, because initListeners dereferences tabLayout, viewPager and
        // emptyView.
        initViews();
        initListeners();
        // Created and attached before anything here can call loadTags, so both the refresh button
        // and onResume find a live presenter.
        presenter = new TagPresenter(getActivity());
        presenter.attach(this);
        if (tags != null && !tags.isEmpty()) {
            for (UnitySearchTagEntity.DataBean tag : tags) {
                // A tag missing either its code or its name gets neither a title nor a page, which
                // keeps titles and fragments the same length.
                if (!TextUtils.isEmpty(tag.getChannelCode())
                        && !TextUtils.isEmpty(tag.getChannelName())) {
                    // Limit 1 drops "chat" and "user", limit 2 keeps only "content" and "video",
                    // and any other limit keeps every tag. Example: limit 2 with content, chat,
                    // video yields two tabs.
                    if (UnityServiceDataHelper.getServiceLimit() == 1) {//过滤掉聊天和用户
                        if (tag.getChannelCode().equals("chat") || tag.getChannelCode().equals("user")) {
                            continue;
                        }
                    } else if (UnityServiceDataHelper.getServiceLimit() == 2) {//只保留资讯、视频
                        if (!tag.getChannelCode().equals("content") && !tag.getChannelCode().equals("video")) {
                            continue;
                        }
                    }
                    titles.add(tag.getChannelName());
                    // If several tags carry code "baidu", the field ends up holding the page of
                    // the last one.
                    if (tag.getChannelCode().equals("baidu")) {
                        baiduFragment = new BaiduFragment();
                        fragments.add(baiduFragment);

                    } else {
                        UnitySearchListFragment fragment = UnitySearchListFragment.newInstance(tag);
                        fragments.add(fragment);
                    }
                }
            }
            // Hidden for any non-empty argument list, even if the filter left zero tabs (for
            // example limit 2 with only a "chat" tag).
            if (emptyView != null) {
                emptyView.setStatus(4);
                emptyView.setVisibility(View.GONE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setStatus(5);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Created even with empty lists, so pagerAdapter is non-null after initData; updateTags
        // relies on that null check to know setup has run.
        pagerAdapter = new UnitySearchPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        DyLog.logDebug(TAG, "INIT DATA COST :" + (System.currentTimeMillis() - temp));
        // Called after setAdapter so the TabLayout builds its tabs from the adapter just
        // installed.
        tabLayout.setupWithViewPager(viewPager);
        DyLog.logDebug(TAG, "INIT DATA COST :" + (System.currentTimeMillis() - temp));
    }

    private void initViews() {
        // findView needs the inflated layout from createView, so this runs from initData and not
        // earlier.
        tabLayout = (TabLayout) findView(MarketResources.Id.v_tab);
        viewPager = (NonSwipeableViewPager) findView(MarketResources.Id.v_viewpager);
        emptyView = (CommonEmptyView) findView(MarketResources.Id.view_empty);
        tabLayout.setBackgroundResource(MovieResources.MovieColors.white);
        // The first colour is for unselected tab text and the second for the selected tab, which
        // matches the indicator colour.
        tabLayout.setTabTextColors(getResources().getColor(MarketResources.ColorRes.mimeno_color_222222),
                getResources().getColor(MarketResources.ColorRes.mimeno_color_ff5548));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(MarketResources.ColorRes.mimeno_color_ff5548));
    }

    private void initListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped. A custom view of any other type makes
                // this cast throw.
                ColorTrackView trackView = (ColorTrackView) tab.getCustomView();
                if (trackView != null) {
                    // The selected tab grows to 18 scaled units, and onTabUnselected returns it to
                    // 16.
                    trackView.setTextSize(DensityUtil.scaleTextSize(getActivity(), 18.0F));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ColorTrackView trackView = (ColorTrackView) tab.getCustomView();
                if (trackView != null) {
                    trackView.setTextSize(DensityUtil.scaleTextSize(getActivity(), 16.0F));
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // While a page scrolls, GlobalState.active is true only if the page at that position is
        // the "baidu" channel's page. With no tags it returns early.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (tags == null || tags.size() < 1) {
                    return;
                }
                Toast.makeText(getActivity(), "位置 " + position, Toast.LENGTH_SHORT);
                if (fragments.get(position) instanceof BaiduFragment) {
                    GlobalState.active = true;
                } else {
                    GlobalState.active = false;
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The number is used as a page index. ViewPager clamps values below 0 or past the last
        // page to the nearest valid page.
        tabSwitchListener = new ListenerRegistry.NumberListener() {
            @Override
            public void onNumber(int number) {
                viewPager.setCurrentItem(number);
            }
        };
        // The registry holds this anonymous listener, and with it a reference to the fragment,
        // until onDestroy removes it.
        ListenerRegistry.getInstance().addNumberListener(tabSwitchListener);

        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // Returns before touching the empty view when offline, so the user only gets the
                // toast.
                if (!NetworkUtil.isNetworkAvailable()) {
                    showToastRes(CircleResources.CircleStrings.mimeno_network_not_available);
                    return;
                }
                if (emptyView != null) {
                    // Status 1 is set before loadTags; the result comes back through showTags into
                    // updateTags.
                    emptyView.setStatus(1);
                }
                if (presenter != null) {
                    presenter.loadTags();
                }
            }
        });
    }

    public void updateTags(List<UnitySearchTagEntity.DataBean> tags) {
        // Null or empty input, or a call before initData created the adapter, shows the empty view
        // with status 1 and leaves the current tabs untouched.
        if (tags == null || tags.isEmpty() || pagerAdapter == null) {
            if (emptyView != null) {
                emptyView.setStatus(1);
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (emptyView != null) {
            emptyView.setStatus(4);
            emptyView.setVisibility(View.GONE);
        }
        // Clears first so repeated deliveries replace the tabs instead of appending duplicates.
        pagerAdapter.clear();
        // Limit 7 with argument tags rebuilds the tabs from them and ignores the list passed in. Other
        // cases filter the passed list with the initData rules, except that a missing name does
        // not drop a tag here.
        if (UnityServiceDataHelper.getServiceLimit() == 7 && this.tags != null) {//使用原始tags
            for (UnitySearchTagEntity.DataBean bean : this.tags) {
                pagerAdapter.addTab(bean);
            }
        } else {
            for (UnitySearchTagEntity.DataBean bean : tags) {
                if (TextUtils.isEmpty(bean.getChannelCode())) {//过滤掉空的
                    continue;
                }
                if (UnityServiceDataHelper.getServiceLimit() == 1) {//过滤掉聊天和用户
                    if (bean.getChannelCode().equals("chat") || bean.getChannelCode().equals("user")) {
                        continue;
                    }
                } else if (UnityServiceDataHelper.getServiceLimit() == 2) {//只保留资讯、视频
                    if (!bean.getChannelCode().equals("content") && !bean.getChannelCode().equals("video")) {
                        continue;
                    }
                }
                pagerAdapter.addTab(bean);
            }
        }

        // The rebuilt web tab's page is the one getBaiduFragment hands out.
        baiduFragment = null;
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaiduFragment) {
                baiduFragment = (BaiduFragment) fragment;
            }
        }
        // Notified once after every tab is added, so the pager and its bound TabLayout refresh
        // together.
        pagerAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Requests tags on every resume while GlobalState.selectedTags is empty; otherwise it only
        // hides the empty view and keeps the current tabs.
        if (GlobalState.selectedTags.size() == 0) {
            if (presenter != null) {
                presenter.loadTags();
            }
        } else {
            if (emptyView != null) {
                emptyView.setStatus(4);
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initListeners never ran; otherwise this unregisters the exact instance added
        // there.
        if (tabSwitchListener != null) {
            ListenerRegistry.getInstance().removeNumberListener(tabSwitchListener);
        }
    }

    /**
     * Null until initData or updateTags meets a "baidu" tag.
     */
    public BaiduFragment getBaiduFragment() {
        if (baiduFragment != null) {
            return baiduFragment;
        }
        return null;
    }

    @Override
    public void showTags(List<UnitySearchTagEntity.DataBean> tags) {
        updateTags(tags);
    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void showFailure(int code, String message) {

    }
}
