/*
 * Hosts a group page that fetches one first-level subject with its second-level subjects and shows
 * each second-level subject as a swipeable tab backed by CircleSpecialGroupTabFragment. initData
 * binds views and listeners and then calls showLoading, which styles the title and sends the first
 * request through CircleTabPresenter; the presenter answers through onDataLoaded or onDataFailed.
 * onDataLoaded keeps the response for the first tab only when it already holds list items, then
 * showData builds a new adapter, fills the tabs and wires them to the ViewPager. The title bar's
 * right buttons open a group search or a share dialog whose message points back to this page with
 * the same arguments.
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

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.TagsNewData;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.myview.colortrackview.ColorTrackTabLayout;
import com.mimeno.circle.ui.temp.presenter.CircleTabPresenter;
import com.mimeno.circle.ui.temp.presenter.view.CircleTabView;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleSpecialGroupFragment extends BaseFragment implements CircleTabView {
    private ColorTrackTabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter adapter;
    /**
     * isGroup and userId come from the arguments and are only forwarded to each tab fragment that
     * addTab creates.
     */
    private String isGroup,userId;
    private CommonEmptyView emptyView;
    /**
     * Keys both the group request and the share payload; when it is empty, requestData sends
     * nothing and the empty view stays in the status showLoading set.
     */
    private String circleTypeDataId;
    /**
     * Picks the tab to preselect by matching a subject id, turns on the service limit of 2 when it
     * equals "ChiGuaClassroomDialog", and is forwarded to each tab as its fromPage.
     */
    private String tabId;
    private CircleTabPresenter presenter;
    //存放一级标签下面二级标签集合
    private List<TagsNewData.TabSubjectBean> subjectList = new ArrayList<>();
    private String title;
    /**
     * Index of the first subject whose id matches tabId; -1 means no match, so the pager keeps its
     * default first page.
     */
    private int selectedIndex = -1;
    private CommonTitleView mCommonTitleView;
    /**
     * Text used in the shared message: the title argument first, replaced by the first-level
     * subject name once data arrives.
     */
    private String titleText;
    private BackClickListener backListener;
    /**
     * First page of list data from the group request, kept only when it has items; addTab hands it
     * to the first tab it creates and then clears it, so later tabs request their own data.
     */
    private CircleTabItemSC circleTabItemSC;
    /**
     * Created on first use by getShareDialog and reused for later share taps.
     */
    private ShareDialog shareDialog;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        Bundle argument = getArguments();
        if (argument != null) {
            if (argument.containsKey("currentCircleTypeDataId")) {
                circleTypeDataId = argument.getString("currentCircleTypeDataId");
            }

            if (argument.containsKey("title")) {
                title = argument.getString("title");
            }

            if (argument.containsKey("tabId")) {
                tabId = argument.getString("tabId");
            }
            if (argument.containsKey("userId")) {
                userId= argument.getString("userId");
            }
            if (argument.containsKey("isGroup")) {
                isGroup = argument.getString("isGroup");
            }
        }
    }

    @Override
    public View createView() {
        return inflateView(CircleResources.Layout2.mimeno_circle_home_special_fragment);
    }

    @Override
    protected void initData() {
        // bindViews must run first: bindListeners and showLoading use the views and presenter it
        // assigns, and showLoading goes on to send the request.
        bindViews();
        bindListeners();
        showLoading();
    }

    private void bindViews() {
        // Attached to this fragment so results come back through onDataLoaded and onDataFailed;
        // onDestroy detaches it.
        presenter = new CircleTabPresenter();
        presenter.attach(this);
        tabLayout = (ColorTrackTabLayout) findView(CircleResources.Id.mimeno_circle_special_home_tab);
        viewPager = (ViewPager) findView(CircleResources.Id.mimeno_circle_special_home_vp);
        emptyView = (CommonEmptyView) findView(CircleResources.Id.mimeno_circle_empty_view);
        mCommonTitleView = (CommonTitleView) findView(CircleResources.Id.mimeno_circle_temp_special_title);

        LinearLayout headTop = (LinearLayout) findView(CircleResources.Id.mimeno_circle_temp_special_root);
        StatusBarUtil.applyStatusBarPadding(getActivity(), headTop);
        // onDestroy resets this limit to 0.
        if (!TextUtils.isEmpty(tabId) && tabId.equals("ChiGuaClassroomDialog")) {
            UnityServiceDataHelper.setServiceLimit(2);
        }
    }

    private void bindListeners() {
        // Retry from the empty view reruns showLoading, which restyles the title and sends a fresh
        // request.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                showLoading();
            }
        });
        mCommonTitleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                if (backListener != null) {
                    backListener.onLeftClick2();
                }
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {
                // ClickGuard.isFastClick(1500) filters repeated taps, so a burst of taps opens the
                // search only once.
                if (ClickGuard.isFastClick(1500)){
                    return;
                }
                PageRouter.openUnitySearchByGroup(getContext(), 5, "");
            }

            @Override
            public void onSecondRightClick() {
                if (ClickGuard.isFastClick(1500)){
                    return;
                }
                if (subjectList != null) {
                    showShareMenu();
                }
            }
        });
    }

    /**
     * Sets the search and share icons, back icon, white background and dark title colour, seeds
     * titleText from the title argument, then requests data; because showLoading calls it, every
     * retry also reapplies the style.
     */
    private void setTitleStyle() {
        mCommonTitleView.setshowImage(CircleResources.ColorRes.mimeno_common_search);
        mCommonTitleView.setSecondImg(CircleResources.ColorRes.mimeno_circle_bottom_share_icon);
        mCommonTitleView.setOtherViewVisibility(true);
        mCommonTitleView.setSecondImgVisibility(true);
        mCommonTitleView.setTitleReturnImg(CircleResources.ColorRes.mimeno_common_back_black_selector);
        mCommonTitleView.setBackgroundColor(getResources().getColor(CircleResources.ColorValue.white));
        mCommonTitleView.setTitleReturnVisibility(true);
        mCommonTitleView.setCenterTextColor(getResources().getColor(CircleResources.ColorValue.mimeno_color_222222));
        if (!TextUtils.isEmpty(title)) {
            titleText = title;
        }
        requestData();
    }

    private void requestData() {
        if (TextUtils.isEmpty(circleTypeDataId)) {
            return;
        }
        // Always page 1 as a refresh: the group response supplies both the subject tabs and the
        // first page of list data.
        presenter.requestData(true, 1, circleTypeDataId);
    }


    /**
     * 调整tab的宽度
     */
    private void adjustTabWidth() {
        if (getActivity() == null) {
            return;
        }
        // The strip holding the tab views is the tab layout's first child.
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        slidingTabStrip.setMinimumWidth(0);
        slidingTabStrip.measure(0, 0);
        slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth() - DensityUtil.dp2px(getActivity(), 25.0f));

    }

    private void showLoading() {
        // Status 1 is what the empty view shows while the request that setTitleStyle sends is
        // running.
        emptyView.setStatus(1);
        emptyView.setVisibility(View.VISIBLE);
        setTitleStyle();
    }

    /**
     * 提取标签数据
     */
    private void fillTabs() {
        if (subjectList == null || adapter == null) {
            return;
        }
        int size = subjectList.size();
        for (int i = 0; i < size; i++) {
            TagsNewData.TabSubjectBean item = subjectList.get(i);
            if (!TextUtils.isEmpty(tabId) && selectedIndex == -1 && tabId.equals(String.valueOf(item.id))) {
                selectedIndex = i;
            }
            // Call order matters: the first subject added receives the cached first page in
            // addTab.
            adapter.addTab(item);
        }
    }

    private void setupViewPager() {
        if (getActivity() == null) {
            return;
        }
        //VP配适器
        viewPager.setAdapter(adapter);
        tabLayout.setTabPaddingLeftAndRight(DensityUtil.dp2px(getActivity(), 10.0f), DensityUtil.dp2px(getActivity(), 10.0f));
        tabLayout.setupWithViewPager(viewPager);
        // One-shot listener: it removes itself on the first layout so the width adjustment runs
        // once, after the tabs have been laid out and can be measured.
        tabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                tabLayout.removeOnLayoutChangeListener(this);
                adjustTabWidth();
            }
        });
        // Without a tabId match the pager stays on its first tab.
        if (selectedIndex != -1) {
            tabLayout.setCurrentItem(selectedIndex);
        }
    }

    /**
     * Hides the empty view and builds a new adapter for every response, then refills subjectList
     * from the secondary subjects and binds the pager. If the response lacks specialSubjectGroup,
     * the new adapter is never set on the pager, which keeps whatever adapter it had.
     */
    private void showData(CircleTabItemSC sc) {
        if (getActivity() == null) {
            return;
        }
        emptyView.setStatus(4);
        emptyView.setVisibility(View.GONE);
        //配适器
        adapter = new TabPagerAdapter(getChildFragmentManager());
        if (sc != null && sc.Data != null && sc.Data.specialSubjectGroup != null) {
            //添加的一级标签
            subjectList.clear();
            if (sc.Data.specialSubjectGroup.firstLevelSubject != null) {
                mCommonTitleView.setCenterTitle(sc.Data.specialSubjectGroup.firstLevelSubject.subjectName);
                titleText = sc.Data.specialSubjectGroup.firstLevelSubject.subjectName;
            }
            if (sc.Data.specialSubjectGroup.secondarySubjects != null) {
                for (TagsNewData.TabSubjectBean augustXClass : sc.Data.specialSubjectGroup.secondarySubjects) {
                    subjectList.add(augustXClass);
                }
            }
            fillTabs();
            setupViewPager();
        }

    }

    /**
     * Holds titles and fragments as parallel lists that addTab fills together; getCount follows
     * titles and getItem indexes fragments, so both lists must keep the same length and order.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> titles = new ArrayList<>();
        private List<CircleSpecialGroupTabFragment> fragments = new ArrayList<>();
        private RecyclerView.RecycledViewPool recycledPool = null;
        private PreInflater itemPool = null;

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called from the host's onDestroy to run unregisterTabReceiver on each tab fragment,
         * skipping null entries.
         */
        void refreshAll() {
            if (fragments != null) {
                for (CircleSpecialGroupTabFragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.unregisterTabReceiver();
                    }
                }
            }
        }

        void addTab(TagsNewData.TabSubjectBean item) {
            titles.add(item.subjectName);
            CircleSpecialGroupTabFragment updateFragment;
            if (circleTabItemSC != null) {
                updateFragment = CircleSpecialGroupTabFragment.newInstance(circleTabItemSC, item,
                        circleTypeDataId,userId,tabId,isGroup);
            } else {
                updateFragment = CircleSpecialGroupTabFragment.newInstance(null, item,
                        circleTypeDataId,userId,tabId,isGroup);
            }
            // Cleared after the first tab so only that tab gets the cached page.
            circleTabItemSC = null;
            fragments.add(updateFragment);
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles == null ? "" : titles.get(position);
        }

    }

    public void setBackListener(BackClickListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Receives the title bar's back tap; when no listener is set the back icon does nothing.
     */
    public interface BackClickListener {
        void onLeftClick2();
    }

    //显示分享菜单
    private void showShareMenu() {
        ShareDialog shareDialog = getShareDialog();
        shareDialog.showDialog(false);
        shareDialog.addFriendItem();
        shareDialog.addCircleItem();
    }

    private ShareDialog getShareDialog() {
        if (shareDialog != null) {
            return shareDialog;
        }
        shareDialog = new ShareDialog(getActivity());
        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry's type id picks the target: 1 shares to a session, 2 to the
                // timeline, and any other id only closes the dialog.
                ShareDialogItemBean adapter = (ShareDialogItemBean) parent.getAdapter().getItem(position);
                switch (adapter.getTypeId()) {
                    case 1:
                        shareCircle(true);
                        break;
                    case 2:
                        shareCircle(false);
                        break;
                    default:
                        break;
                }
                // The dialog closes after every item tap, whatever its type.
                shareDialog.cancel();
            }
        });
        return shareDialog;
    }

    /**
     * 分享圈子
     */
    private void shareCircle(boolean isCircle) {
        Map<String, String> params = new HashMap<>();
        params.put("circleTypeDataId", circleTypeDataId);
        params.put("title", title);
        params.put("tabId", tabId);
        String json = JsonHelper.getInstance().toJson(params);
        CGMediaMessage mediaMessage = CGMediaMessageAssembleUtil
                .getProtocolObject(TextUtils.isEmpty(titleText) ? "公司价值" : titleText,
                        "",
                        "",
                        "/circle/toCircleSpecialPage",
                        json);
        // true sends the message to a session, false to the timeline.
        if (isCircle) {
            PageRouter.shareMediaToSession(getActivity(), mediaMessage);
        }else{
            PageRouter.shareMediaToTimeLine(getActivity(), mediaMessage);
        }
    }

    @Override
    public void showFailure(int errorCode, String message) {

    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void onDataLoaded(boolean isRefresh, CircleTabItemSC sc) {
        // Only a response whose first page holds at least one item is cached for the first tab;
        // otherwise that tab requests its own page when it loads.
        if (sc.Data!=null && sc.Data.pageObject!=null && sc.Data.pageObject.dataList!=null && !sc.Data.pageObject.dataList.isEmpty()) {
            circleTabItemSC = sc;
        }
        showData(sc);
    }

    @Override
    public void onDataFailed(boolean isRefresh, int errorCode, String message) {
        // Status 5 marks the failed load; the empty view's retry goes back through showLoading.
        emptyView.setStatus(5);
        emptyView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause, keyed by the class name.
        StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter stays null when no data ever arrived.
        if (adapter != null) {
            adapter.refreshAll();
        }
        // Undoes the service limit that bindViews may have set.
        UnityServiceDataHelper.setServiceLimit(0);
        if (presenter != null) {
            presenter.detach();
        }
    }
}
