/*
 * Shows one circle topic as a tab strip with a pager. initData finds the views, wires the
 * listeners and calls reloadData. reloadData puts the empty view in status 1, styles the title bar
 * and asks for page 1 of subject items. On success bindTabData hides the empty view. It turns the
 * group entry whose subjectType is 1 into the page title and every other entry into a tab
 * fragment; the first fragment also receives the returned list items. The title bar's right button
 * opens a share dialog that sends this page's ids as JSON. The left button is passed to a
 * CloseListener. onDestroy releases the tab fragments.
 */
package com.mimeno.circle.ui.temp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.TagsData;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.ui.home.myview.colortrackview.ColorTrackTabLayout;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleSpecialFragment extends BaseFragment {
    private ColorTrackTabLayout tabLayout;
    private ViewPager viewPager;
    private CircleSpecialPagerAdapter pagerAdapter;
    private CommonEmptyView emptyView;

    /**
     * Required for loading: when it is null, loadTabs shows status 5 and sends no request.
     */
    private String circleTypeDataId;
    private String firstCircleTabItem;
    private String title;
    /**
     * When set, it picks the initial tab: the first tag whose id, as text, equals it.
     */
    private String tabId;
    private CommonTitleView titleBar;
    private CloseListener closeListener;

    @Override
    protected void readArguments(Bundle args) {
        // Each value is copied only when its key is present, so a missing key leaves the field
        // null.
        super.readArguments(args);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("currentCircleTypeDataId")) {
                this.circleTypeDataId = bundle.getString("currentCircleTypeDataId");
            }
            if (bundle.containsKey("firstCircleTabItem")) {
                this.firstCircleTabItem = bundle.getString("firstCircleTabItem");
            }
            if (bundle.containsKey("title")) {
                this.title = bundle.getString("title");
            }
            if (bundle.containsKey("tabId")) {
                this.tabId = bundle.getString("tabId");
            }
            if (bundle.containsKey("userId")) {
                this.userId = bundle.getString("userId");
            }
            if (bundle.containsKey("isGroup")) {
                this.isGroup = bundle.getString("isGroup");
            }
        }
    }

    @Override
    public View createView() {
        return inflateView(CircleResources.Layout2.mimeno_circle_home_special_fragment);
    }
    @Override
    protected void initData() {
        // Views must be found before listeners are attached and before reloadData touches the
        // empty view and the title bar.
        initViews();
        bindListeners();
        reloadData();
    }
    private void initViews() {
        tabLayout = (ColorTrackTabLayout) findView(CircleResources.Id.mimeno_circle_special_home_tab);
        viewPager = (ViewPager) findView(CircleResources.Id.mimeno_circle_special_home_vp);
        emptyView = (CommonEmptyView) findView(CircleResources.Id.mimeno_circle_empty_view);
        titleBar = (CommonTitleView) findView(CircleResources.Id.mimeno_circle_temp_special_title);
        LinearLayout layout = (LinearLayout) findView(CircleResources.Id.mimeno_circle_temp_special_root);
        StatusBarUtil.fitStatusBar(getActivity(), layout);
    }

    private void bindListeners() {
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // The empty view's refresh action runs the whole load sequence again, title bar
                // styling included.
                reloadData();
            }
        });
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onLeftClick() {
                // With no listener set, the back button does nothing.
                if(closeListener != null){
                    closeListener.onClose();
                }
            }

            @Override
            public void onRightClick() {
                showShareMenu();

            }

            @Override
            public void onSecondRightClick() {

            }
        });
    }

    /** 初始化titleBar
     */
    private void initTitleBar(){
        titleBar.setshowImage(CircleResources.ColorRes.mimeno_circle_bottom_share_icon);
        titleBar.setOtherViewVisibility(true);
        titleBar.setTitleReturnImg(CircleResources.ColorRes.mimeno_common_back_black_selector);
        titleBar.setBackgroundColor(getResources().getColor(CircleResources.ColorValue.white));
        titleBar.setTitleReturnVisibility(true);
        titleBar.setCenterTextColor(getResources().getColor(CircleResources.ColorValue.mimeno_color_222222));
        // Loading starts only after styling, so every reload also restyles the title bar.
        loadTabs();
    }

    private void loadTabs() {
        // Without network it toasts, shows status 5 and sends no request. A missing circleTypeDataId
        // shows status 5, the same as a failed request.
        if (!NetworkUtil.isNetworkAvailable()) {
            showToastRes(CircleResources.CircleStrings.mimeno_network_not_available);
            emptyView.setStatus(5);
            return;
        }
        if (circleTypeDataId == null) {
            emptyView.setStatus(5);
            return;
        }
        // Requests page 1 with size 10. Only the first page is fetched here.
        CircleRequests.fetchSubjectItems(1, 10, circleTypeDataId, new PageCallback<CircleTabItemSC>() {
            @Override
            public void onSuccess(CircleTabItemSC result) {
                if (result != null) {
                    if (result.Data != null && result.Data.pageObject != null
                            && result.Data.pageObject.dataList != null && !result.Data.pageObject.dataList.isEmpty()) {
                        // tabItems is replaced only by a non-empty list; otherwise it keeps
                        // whatever it held before.
                        tabItems = result.Data.pageObject.dataList;
                    }
                    // Runs even when Data is null; bindTabData then hides the empty view and
                    // stops.
                    bindTabData(result);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean beBlack) {
                emptyView.setStatus(5);
            }
        });
    }

    private void adjustTabPadding() {
        // Callbacks may arrive after the fragment has left its activity, and the dp conversion
        // needs one.
        if(getActivity() == null){
            return;
        }
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        // The minimum width is reset first so the old minimum does not inflate the measurement.
        // measure(0, 0) uses unspecified specs, which gives the strip's natural width. The new
        // minimum is that width minus 25dp.
        tabStrip.setMinimumWidth(0);
        tabStrip.measure(0, 0);
        tabStrip.setMinimumWidth(tabStrip.getMeasuredWidth() - DensityUtil.dip2px(getActivity(), 25.0F));
    }

    private void reloadData() {
        // Status 1 is shown and made visible before the request; bindTabData hides it again with
        // status 4.
        emptyView.setStatus(1);
        emptyView.setVisibility(View.VISIBLE);
        initTitleBar();
    }

    private ShareDialog shareDialog;
    private void showShareMenu() {
        // The dialog is shown first and the friend and circle items are added after that, on every
        // call.
        getShareMenu().showDialog(false);
        getShareMenu().addFriendItem();
        getShareMenu().addCircleItem();
    }

    private ShareDialog getShareMenu() {
        // The dialog is created once and reused, so its click listener is attached only once.
        if (shareDialog != null) {
            return shareDialog;
        }
        shareDialog = new ShareDialog(getActivity());
        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 1 shares to a chat session, type 2 to the timeline, and types 3 and 4 do
                // nothing; the dialog is closed for every type.
                int typeId = ((ShareDialogItemBean) parent.getAdapter().getItem(position)).getTypeId();
                switch (typeId) {
                    case 1:
                        shareCircleSpecial(true);
                        break;
                    case 2:
                        shareCircleSpecial(false);
                        break;
                    case 3:
                    case 4:
                        break;
                }
                shareDialog.cancel();
            }
        });
        return shareDialog;
    }
    private void shareCircleSpecial(boolean isWx) {

        // These three values become the JSON payload for the "/circle/toCircleSpecialPage" path;
        // null fields are put into the map as null.
        Map<String, String> specialMap = new HashMap<>();
        specialMap.put("circleTypeDataId", circleTypeDataId);
        specialMap.put("title", title);
        specialMap.put("tabId", tabId);

        CGMediaMessage productMsg = CGMediaMessageAssembleUtil.getProtocolObject("公司价值", "",
                "", "/circle/toCircleSpecialPage",
                JsonHelper.getInstance().toJson(specialMap));
        if (isWx) {
            PageRouter.shareMediaToSession(getActivity(), productMsg);
        } else {
            PageRouter.shareMediaToTimeLine(getActivity(), productMsg);
        }

    }


    private void addTagsToPager() {
        // Does nothing until bindTabData has filled tags and made a pager adapter.
        if(tags != null  && pagerAdapter != null) {
            int size = tags.size();
            for (int i=0; i<size; i++) {
                TagsData item = tags.get(i);
                // Only the first matching tag is recorded. The field is never set back to -1, so a
                // later reload keeps an index that was already found.
                if(!TextUtils.isEmpty(tabId) && selectedTabIndex == -1){
                    if(tabId.equals(String.valueOf(item.id))){
                        selectedTabIndex = i;
                    }
                }
                pagerAdapter.addTab(item);
            }
        }
    }
    /**
     * -1 means no tag matched tabId, and the pager then opens on its default page.
     */
    private int selectedTabIndex = -1;

    private void setupViewPager() {
        if(getActivity() == null){
            return;
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabPaddingLeftAndRight(DensityUtil.dip2px(getActivity(), 10.0F), DensityUtil.dip2px(getActivity(), 10.0F));
        // The adapter must be attached before the tabs are linked to the pager, so the tabs can
        // read its titles and count.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself, so the padding is adjusted once, after the first
                // layout that contains the tabs.
                tabLayout.removeOnLayoutChangeListener(this);
                adjustTabPadding();
            }
        });
        if(selectedTabIndex != -1){
            tabLayout.setCurrentItem(selectedTabIndex);
        }
    }

    private void bindTabData(CircleTabItemSC result) {
        if(getActivity() == null){
            return;
        }
        // The empty view is hidden before the data checks, so a result without subjectGroup leaves
        // neither the empty view nor any tabs on screen.
        emptyView.setStatus(4);
        emptyView.setVisibility(View.GONE);
        
        // A new adapter on each load means tabs from an earlier load are never added twice.
        pagerAdapter = new CircleSpecialPagerAdapter(getChildFragmentManager());

        if(result == null || result.Data == null || result.Data.subjectGroup == null){
            return;
        }

        // Tags are rebuilt from scratch, so a reload does not keep stale entries.
        tags.clear();

        for(TagsData item : result.Data.subjectGroup) {
            // An entry of subjectType 1 sets the title instead of becoming a tab; if there are
            // several, the last one wins.
            if(item.subjectType == 1){
                titleBar.setCenterTitle(item.name);
            }else {
                tags.add(item);
            }
        }
        addTagsToPager();
        setupViewPager();


    }

    /** 标签tag集合
     */
    private List<TagsData> tags = new ArrayList<>();
    /** 栏目相关信息集合
     */
    private List<CircleTabItem> tabItems;
    /**
     * Read from the arguments and passed only to each new tab fragment.
     */
    private String userId;
    private String isGroup;
    /** 设置关闭事件监听器
     */
    public void setCloseListener(CloseListener listener){
        // Only one listener is kept; a later call replaces the earlier one.
        this.closeListener = listener;
    }

    public interface CloseListener{
        /** 关闭fragment
         */
        void onClose();
    }

    /**
     * 统计-进入页面
     */
    @Override
    public void onResume() {
        super.onResume();
        // The class name serves as the page key for both the start and end events.
        StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
    }


    /**
     * 统计-离开页面
     */
    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets every tab fragment free its resources; pagerAdapter is null if no load ever
        // succeeded.
        if (pagerAdapter != null)
            pagerAdapter.releaseFragments();
    }

    private class CircleSpecialPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * One view pool and one pre-inflater are shared by all tab fragments of this adapter, so
         * rows can be reused across tabs.
         */
        private RecyclerView.RecycledViewPool tabViewPool = null;
        private PreInflater tabItemPool = null;
        private List<String> titles = new ArrayList<>();
        /**
         * Fragments are created up front in addTab and kept here; titles and fragments grow
         * together, one entry per tab.
         */
        private List<CircleSpecialTabFragment> fragments = new ArrayList<>();
        void releaseFragments(){
            if(fragments!= null){
                for(CircleSpecialTabFragment fragment :fragments){
                    if(fragment != null){
                        fragment.release();
                    }
                }
            }
        }

        void addTab(TagsData item){
            titles.add(item.name);
            // The current tabItems go to this fragment only. The field is cleared right after, so
            // with three tags only the first fragment gets the list and the other two get null.
            CircleSpecialTabFragment fragment = CircleSpecialTabFragment.newInstance(tabItems, item, circleTypeDataId, firstCircleTabItem, userId, tabId, isGroup);
            tabItems = null;
            fragments.add(fragment);
        }

        CircleSpecialPagerAdapter(FragmentManager fm) {
            super(fm);
            initPools();
        }

        private void initPools() {
            tabViewPool = new RecyclerView.RecycledViewPool();
            // Caches up to 10 recycled views for each of the view types 1 to 5.
            tabViewPool.setMaxRecycledViews(1, 10);
            tabViewPool.setMaxRecycledViews(2, 10);
            tabViewPool.setMaxRecycledViews(3, 10);
            tabViewPool.setMaxRecycledViews(4, 10);
            tabViewPool.setMaxRecycledViews(5, 10);
            // Built with getActivity(), so the adapter must be created while the fragment is
            // attached.
            tabItemPool = new PreInflater(getActivity(), CircleResources.Layout2.mimeno_circle_tab_item);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment made in addTab rather than a new one, and gives it the shared
            // pools each time the pager asks for it.
            CircleSpecialTabFragment fragment = fragments.get(position);
            if (fragment != null) {
                fragment.recycledViewPool = tabViewPool;
                fragment.itemPreInflater = tabItemPool;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The tab count follows the titles list, which stays the same length as fragments.
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles == null ? "" : titles.get(position);
        }
    }
}
