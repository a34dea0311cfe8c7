/*
 * Shows one second-level subject's list as a single group view inside a RecyclerView, with
 * pull-to-refresh and paged load-more through CircleTabPresenter. Nothing is built when the view
 * is created: once the fragment is resumed and user-visible, a task posted one second later builds
 * the views, shows the first page handed in by the host or requests page 1, and wires the refresh
 * listeners, once per instance. Each reply goes to handleData, which renders the page, advances
 * loadedCount as the page counter and switches the empty view; refresh and failure paths share
 * finishRefresh and showEmptyState.
 */
package com.mimeno.circle.ui.temp.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.TagsNewData;
import com.mimeno.app.market.fragment.GameBaseFragment;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.publish.myview.CircleGroupView;
import com.mimeno.circle.ui.temp.presenter.CircleTabPresenter;
import com.mimeno.circle.ui.temp.presenter.view.CircleTabView;
import com.mimeno.common.adapter.SingleViewAdapter;
import com.mimeno.common.library.loadmore.LoadHelper;
import com.mimeno.common.library.loadmore.LoadHelperFactory;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class CircleSpecialGroupTabFragment extends GameBaseFragment implements CircleTabView {
    private CircleTabPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView6;
    private TagsNewData.TabSubjectBean subjectBean;
    private static final String TAG = "CircleSpecialGroupTabFragment";
    /**
     * Set in onActivityCreated; LoadTask builds nothing before it is true.
     */
    private boolean isPrepared;
    /**
     * Cleared after the first successful LoadTask run so views, data and listeners are set up only
     * once.
     */
    private boolean isFirstLoad = true;
    /**
     * Latest visibility from onVisibilityChanged; a pending LoadTask checks it again when it runs.
     */
    private boolean isVisibleToUser;
    /**
     * First page cached by the host, present only for the first tab it created; used instead of a
     * request while the list is still empty.
     */
    private CircleTabItemSC tabItemSc;
    private String userId;
    private String isGroup;
    /**
     * Holds the host's tabId; when it equals "ChiGuaClassroomDialog", renderList passes userId,
     * isGroup and fromPage to the group view, otherwise nulls.
     */
    private String fromPage;
    private DelegateAdapter adapter21 = null;
    private LoadHelper loadHelper = null;
    private LoadTask loadTask;

    /**
     * Packs the arguments that readArguments unpacks; the cached page travels as a JSON string and
     * is left out when null, so tabItemSc then stays null.
     */
    public static CircleSpecialGroupTabFragment newInstance(CircleTabItemSC item, TagsNewData.TabSubjectBean bean,
                                                            String currentCircleTypeDataId,
                                                            String userId,
                                                            String fromPage,
                                                            String isGroup) {
        CircleSpecialGroupTabFragment fragment = new CircleSpecialGroupTabFragment();
        Bundle args = new Bundle();
        args.putString("requestId", currentCircleTypeDataId);
        args.putSerializable("currentCircleTypeData", bean);
        args.putString("userId",userId);
        args.putString("fromPage", fromPage);
        args.putString("isGroup",isGroup);
        if (item != null) {
            args.putString("circleTabItemList", JsonHelper.getInstance().toJson(item));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        Bundle argument = getArguments();
        if (argument != null) {
            if (argument.containsKey("currentCircleTypeData")) {
                subjectBean = (TagsNewData.TabSubjectBean) getArguments().getSerializable("currentCircleTypeData");
            }
            if (argument.containsKey("userId")) {
                userId = argument.getString("userId");
            }
            if (argument.containsKey("fromPage")) {
                fromPage = argument.getString("fromPage");
            }
            if (argument.containsKey("isGroup")) {
                isGroup = argument.getString("isGroup");
            }
            if (argument.containsKey("circleTabItemList")) {
                // Parses the JSON written by newInstance back into the cached page.
                tabItemSc = JsonHelper.getInstance().fromJsonClass(argument.getString("circleTabItemList"), CircleTabItemSC.class);
            }
        }
    }

    @Override
    protected View createView() {
        return inflateView(CircleResources.Layout2.mimeno_circle_tab_special_group_fragment);
    }

    /**
     * Builds the list machinery: a VirtualLayoutManager with a DelegateAdapter, a divider, a
     * recycled pool keeping up to 10 views of view type 1, and a LoadHelper with auto-load off
     * whose state callback fetches the next page or just notifies the adapter. It also attaches
     * the presenter and assigns emptyView, so it must run before any request or empty-state call.
     */
    private void initView() {
        presenter = new CircleTabPresenter();
        presenter.attach(this);
        refreshLayout = (SmartRefreshLayout) findView(CircleResources.Id.refresh_layout);
        recyclerView6 = (RecyclerView) findView(CircleResources.Id.mimeno_circle_special_tab_recycler_view);
        emptyView = (CommonEmptyView) findView(CircleResources.Id.mimeno_circle_special_tab_emptyview);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView6.setLayoutManager(layoutManager);
        refreshLayout.setEnableHeaderTranslationContent(false);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getResources().getDrawable(CircleResources.ColorRes.mimeno_circle_list_divider));
        recyclerView6.addItemDecoration(decoration);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView6.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 10);
        adapter21 = new DelegateAdapter(layoutManager);
        loadHelper = LoadHelperFactory.create(adapter21)
                .setAutoLoad(false)
                .setLoadListener(new LoadHelper.LoadListener() {
                    @Override
                    public void onStateChanged(LoadHelper.LoadStatus state) {
                        if (state.shouldLoadMore()) {
                            loadMore();
                        } else {
                            adapter21.notifyDataSetChanged();
                        }
                    }
                })
                .attach(recyclerView6);
    }

    /**
     * Sends pull-to-refresh and the empty view's retry to a refresh request; the retry shows a
     * no-network toast instead of requesting when offline. It uses refreshLayout and emptyView, so
     * it runs only after initView.
     */
    protected void registerTabReceiver() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData(true);
            }
        });
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                if (!NetworkUtil.isNetworkAvailable()) {
                    showToastRes(CircleResources.CircleStrings.mimeno_network_not_available);
                    return;
                }
                requestData(true);
            }
        });
    }

    /**
     * Reuses one LoadTask and posts it 1000 ms ahead on the main handler; every visible transition
     * posts it again, and onDestroy removes pending posts.
     */
    private void postLoadTask() {
        if (loadTask == null) {
            loadTask = new LoadTask();
        }
        MainHandler.getInstance().postDelayed(loadTask, 1000L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;

    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the cached first page if there is one, otherwise requests it.
     */
    private void loadInitialData() {
        // E.g. the host cached a 10-item page and the list is empty: the page is shown without a
        // network call and handleData raises loadedCount to 1, so the next load-more asks for page
        // 2.
        if (adapter21.getItemCount() == 0 && tabItemSc != null) {
            handleData(true, tabItemSc);
        }else{
            requestData(true);
        }

    }

    /**
     * Offline, checkNetwork(true) stops here; with an empty list there is no page to continue
     * from, so nothing is sent.
     */
    private void loadMore() {
        if (!super.checkNetwork(true)) {
            return;
        }
        if (adapter21 != null && adapter21.getItemCount() > 0) {
            requestData(false);
        }
    }

    /**
     * Process initial data list of pagination, add the data to the list UI component. User can
     * scroll down to loadMore.
     */
    private void showInitialPage(CircleTabItemSC item) {
        renderList(item, true);
        if (loadHelper != null && !loadHelper.isLoading()) {
            loadHelper.setLoading(true);
        }
    }

    /**
     * Shared reply path for network and cached pages. A refresh replaces the list; a load-more
     * with no items marks the helper as having no more data, and renderList then only notifies.
     * loadedCount grows only for pages that carried items, so an empty page does not advance the
     * page number.
     */
    private void handleData(boolean isRefresh, CircleTabItemSC item) {
        finishRefresh();
        List<CircleTabItem> dataList = item.Data.pageObject.dataList;
        if (isRefresh) {
            showInitialPage(item);
        } else {
            if (dataList == null || dataList.size() <= 0) {
                if (loadHelper != null) {
                    loadHelper.setLoading(false);
                    if (!loadHelper.isNoMoreData()) {
                        loadHelper.setNoMoreData(true);
                    }
                }
            }
            renderList(item, false);
        }
        if (dataList != null && !dataList.isEmpty()) {
            loadedCount.incrementAndGet();
        }
        updateEmptyState();
    }

    /**
     * Status 2 and visible when nothing is listed, status 4 and hidden otherwise.
     */
    private void updateEmptyState() {
        if (adapter21 != null && adapter21.getItemCount() == 0) {
            if (emptyView != null) {
                emptyView.setStatus(2);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (emptyView != null) {
            emptyView.setStatus(4);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the whole page in one CircleGroupView inside a SingleViewAdapter, so each page adds a
     * single adapter section. An empty page leaves the existing sections in place and only
     * notifies, even on a refresh.
     */
    private void renderList(CircleTabItemSC item, boolean isRefresh) {
        if (item.Data.pageObject.dataList == null || item.Data.pageObject.dataList.isEmpty()) {
            adapter21.notifyDataSetChanged();
            return;
        }

        List<DelegateAdapter.Adapter> adapterItems = new ArrayList<>();
        if (getActivity() == null) {
            return;
        }
        CircleGroupView circleGroupView ;
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("ChiGuaClassroomDialog")){
            circleGroupView = new CircleGroupView(getActivity(),userId,isGroup,fromPage);
        }else{
            circleGroupView = new CircleGroupView(getActivity(),null,null,null);
        }
        circleGroupView.setListData(item);
        adapterItems.add(new SingleViewAdapter(circleGroupView));

        // A refresh swaps out all sections; a load-more appends and notifies just the new range,
        // e.g. 3 items before and 4 after gives notifyItemRangeInserted(3, 1).
        if (isRefresh) {
            recyclerView6.removeAllViews();
            adapter21.setAdapters(adapterItems);
            adapter21.notifyDataSetChanged();
        } else {
            if (adapterItems.isEmpty()) {
                adapter21.notifyDataSetChanged();
            } else {
                int poi = adapter21.getItemCount();
                adapter21.addAdapters(adapterItems);
                adapter21.notifyItemRangeInserted(poi, adapter21.getItemCount() - poi);
            }
        }
    }

    private void requestData(boolean refresh) {
        // Offline refreshes stop here and fall back to showEmptyState. Otherwise the page sent is
        // loadedCount + 1: a refresh zeroes the counter first so it asks for page 1, and after two
        // loaded pages a load-more asks for page 3.
        if (refresh && !super.checkNetworkWithToast()) {
            finishRefresh();
            showEmptyState(refresh);
            return;
        }

        resetEmptyState(refresh);
        //loadedCount代表第几页
        presenter.requestData(refresh, loadedCount.get() + 1,String.valueOf(subjectBean.id));
    }

    /**
     * On a refresh over rows already listed, the list and empty view are left as they are; over an
     * empty list, status 3 shows when offline and 2 otherwise. On load-more it only toasts when
     * offline, or hides the empty view.
     */
    private void showEmptyState(boolean isRefresh) {
        if (isRefresh) {
            if (adapter21 != null && adapter21.getItemCount() > 0) {
                return;
            }

            if (!NetworkUtil.isNetworkAvailable()) {
                emptyView.setStatus(3);
            } else {
                emptyView.setStatus(2);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToast(CircleResources.CircleStrings.mimeno_network_not_available);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Refresh only: shows status 1 over an empty list or hides the view over existing rows, and
     * zeroes loadedCount so the request is page 1.
     */
    private void resetEmptyState(boolean needReset) {
        if (needReset) {
            if (emptyView != null) {
                emptyView.setStatus(1);
                if (adapter21 != null && adapter21.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
            loadedCount.set(0);
        }
    }

    /**
     * Acts only while the refresh header is running, so the second call that onDataLoaded makes
     * after handleData does nothing; after closing the header it puts the LoadHelper back into the
     * loading state.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
                if (loadHelper != null && !loadHelper.isLoading()) {
                    loadHelper.setLoading(true);
                }
            }
        }
    }

    /**
     * Called by the host adapter's refreshAll while the host is destroyed.
     */
    public void unregisterTabReceiver() {

    }

    @Override
    public void showFailure(int errorCode, String message) {

    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void onDataLoaded(boolean isRefresh, CircleTabItemSC item) {
        // Without a response body, only the refresh header is closed.
        if (item != null && item.Data!=null) {
            handleData(isRefresh, item);
        }
        finishRefresh();
    }

    @Override
    public void onDataFailed(boolean isRefresh, int errorCode, String message) {
        finishRefresh();
        showEmptyState(isRefresh);
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tab marked user-visible reports resume and pause, so hidden pager tabs neither
        // post LoadTask nor record statistics.
        if (getUserVisibleHint()) {
            onVisibilityChanged(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChanged(false, false);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is resumed, a visibility change waits for onResume to report it.
        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser, true);
        }
    }

    private long visibleStartTime = 0;

    /**
     * Restarts visibleStartTime on every change and, when visible, posts LoadTask and starts a
     * statistics page named by class, subject id and subject name; turning hidden ends that same
     * page.
     */
    public void onVisibilityChanged(boolean isVisibleToUser, boolean fromUser) {
        DyLog.logDebug("robin", TAG + "onVisibilityChangedToUser=" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        visibleStartTime = System.currentTimeMillis();
        if (isVisibleToUser) {
            postLoadTask();
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName() + "_" + subjectBean.id + "_" + subjectBean.subjectName);
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName() + "_" + subjectBean.id + "_" + subjectBean.subjectName);
        }
    }

    /**
     * Builds the tab once it has stayed visible: the run needs isPrepared, isVisibleToUser,
     * isFirstLoad and at least 100 ms since the last visibility change. E.g. shown at 0 ms, then
     * hidden and shown again at 950 ms: the run at 1000 ms sees 50 ms and skips, the one posted at
     * 950 ms runs at 1950 ms, sees 1000 ms and builds.
     */
    private class LoadTask implements Runnable {

        @Override
        public void run() {
            if (getActivity() == null) {
                return;
            }

            long stayTime = System.currentTimeMillis() - visibleStartTime;
            DyLog.logDebug("robin", TAG + "time:" + stayTime + ",isPrepared:" + isPrepared + ",isVisibleToUser:" + isVisibleToUser + ",isFirst:" + isFirstLoad);
            if (isPrepared && isVisibleToUser && isFirstLoad && stayTime >= 100) {
                // initView must come first: loadInitialData and registerTabReceiver use the views,
                // adapter and presenter it creates.
                initView();
                loadInitialData();
                registerTabReceiver();
                isFirstLoad = false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending LoadTask so it does not run after this fragment is destroyed.
        if (loadTask != null) {
            MainHandler.getInstance().removeCallbacks(loadTask);
        }
        loadHelper = null;
    }
}
