/*
 * Shows a paged three-column grid of novel items for one module, with pull-to-refresh, load-more
 * and an empty view that retries. The module type and id travel in the argument bundle from
 * newInstance to readArguments. initData then builds the grid and requests the first page, and
 * later pages come from the load-more listener. Each response page is converted item by item with
 * BeanConverter before it reaches the shared onDataLoaded path, and a footer is added once the
 * server's total is reached. Page start and end statistics are reported per module id as the
 * fragment's visibility changes.
 */
package com.mimeno.novel.fragment.choiceness;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.movieorgirl.b.SpacingItemDecoration;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.novel.NovelResources;
import com.mimeno.novel.adapter.NovelMoreListGridAdapter;
import com.mimeno.novel.entity.ModeuleNovelListSC;
import com.mimeno.novel.net.NovelRequests;
import com.mimeno.novel.task.BeanConverter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class NovelMoreListFragment extends DyBaseFragment {

    private int moduleType = 0;
    private int moduleId = 0;
    private BeanConverter converter;
    private View contentView;

    /**
     * The type is stored under the key "moduleId_type", which readArguments must read back under
     * the same key.
     */
    public static NovelMoreListFragment newInstance(int moduleType, int moduleId) {
        NovelMoreListFragment fragment = new NovelMoreListFragment();
        Bundle args = new Bundle();
        args.putInt("moduleId_type", moduleType);
        args.putInt("moduleId",moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle args) {
        // Values are read from getArguments() rather than the passed bundle. With no bundle both
        // fields keep 0, which later makes loadData skip the request.
        Bundle bundle = getArguments();
        if (null != bundle) {
            moduleType = bundle.getInt("moduleId_type", 0);
            moduleId = bundle.getInt("moduleId",0);
        }
    }

    @Override
    public View createView() {
         // The inflated root is kept so onDestroy can recycle it.
         contentView =  View.inflate(getActivity(), NovelResources.Layout.mimeno_refresh_recyclerview_layout,null);
        return contentView;
    }

    @Override
    protected void initData() {
        converter = new BeanConverter();
        initRecyclerView();
        loadData(true,true);
    }

    private void initRecyclerView() {
        refreshView = (RefreshRecyclerView) findView(NovelResources.ViewIds.mimeno_refresh_recyclerview);
        refreshView.setHasFixedSize(true);

        // Three columns here must match the column count given to SpacingItemDecoration in
        // initAdapter.
        refreshView.setLayoutManager(new GridLayoutManager(getContext(),3));
        refreshView.setSwipeRefreshColors(getResources().getColor(NovelResources.ColorResourceIds.text_little_green_color)
                , getResources().getColor(NovelResources.ColorResourceIds.btn_little_green_1_color)
                , getResources().getColor(NovelResources.ColorResourceIds.btn_more_green_color_alph));

        // Only when nested in a parent fragment is list scrolling tied to the parent's app bar,
        // and that parent must be a BaseFragment for the cast.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            setupScrollListener(refreshView.getRecyclerView(), ((BaseFragment) parentFragment).getAppBarLayout());
        }
//       Empty Refresh
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadData(true,true);
            }
        });
        initAdapter();
    }

    private void initAdapter() {

        adapter = new NovelMoreListGridAdapter();
        refreshView.setBackgroundColor(getResources().getColor(NovelResources.ColorResourceIds.white));
        refreshView.setAdapter(adapter);
        refreshView.addItemDecoration(new SpacingItemDecoration(3, 3, 0, 32));
        // LoadMore
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Load-more passes refresh false, which makes applyList count the items already
                // shown when deciding whether more pages remain.
                loadData(false, true);
            }
        });
    }

    private void loadData(final boolean refresh, boolean showIfNotConnected) {
        // The base class's loadData runs first on every call. Only module types 1, 2 and 4 then
        // issue the request, so any other type, including the default 0, gets no data from here.
        loadData(refresh);
        if(moduleType != 2 && moduleType != 1 && moduleType != 4){ //更多
            return;
        }
        // Page size is fixed at 10, and the page number is the shared pageIndex field.
        NovelRequests.fetchSpecialTemplate(pageIndex, 10, moduleId, new PageCallback(){

            @Override
            public void onSuccess(Object o) {
                applyList((ModeuleNovelListSC) o);
            }

            public void applyList(ModeuleNovelListSC bean) {
                // If any level of the response is null, nothing is applied to the list and only
                // the loading state is ended.
                if (bean != null && bean.Data != null && bean.Data.page != null && bean.Data.page.dataList != null) {
                    // More pages are assumed while the items loaded so far are below totalData. For
                    // example, 10 items with totalData 25 gives true, and 8 items with totalData 8
                    // gives false.
                    boolean canLoadMore = (refresh ? 0 : adapter.getDataCount()) + bean.Data.page.dataList.size() < bean.Data.page.totalData;
                    if (!canLoadMore) {
                        // The footer is added before onDataLoaded hands over the last page.
                        addNoMoreFooter();
                    }
                    // The converted list, not the raw response, goes to onDataLoaded.
                    onDataLoaded(refresh,convertList(bean.Data.page.dataList),canLoadMore);
                } else {
                    onLoadComplete(refresh);
                }
            }


            @Override
            public void onFailure(Throwable error, int code, String msg, boolean canceled) {
                // Failures are handled like an incomplete response: only onLoadComplete is called.
                onLoadComplete(refresh);
            }
        });
    }

    private void addNoMoreFooter(){
        // Each call inflates and adds a new footer view.
        View view = LayoutInflater.from(getContext()).inflate(NovelResources.Layout.mimeno_mg_lib_list_no_more,null);
        TextView textView = (TextView) view.findViewById(NovelResources.ViewIds.no_more_view);
        textView.setText("— 我是有底线的 —");
        adapter.addFooterView(view);
    }

    /**
     * Builds a new list in the same order as the response, and an empty input yields an empty
     * list.
     */
    private List<GameInfoBean> convertList(List<CommonSimpleInfoBean> preList) {
        List<GameInfoBean> list = new ArrayList<>();
        for (int i = 0; i < preList.size(); i++) {
            CommonSimpleInfoBean item = preList.get(i);
            list.add(converter.toGameInfo(item));
        }
        return list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints that arrive before the fragment is resumed are not reported here;
        // onResume reports the current hint instead.
        if (isResumed()) {
            this.onVisibilityChanged(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter!=null){
            // Rebinds every row each time the fragment resumes.
            adapter.notifyDataSetChanged();
        }

        // Both onResume and onPause report only while the fragment is the user-visible page and
        // statistics are not paused, so pages hidden in a pager don't open or close statistics
        // pages.
        if (getUserVisibleHint() && !statisticsPaused) {
            this.onVisibilityChanged(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !statisticsPaused) {
            this.onVisibilityChanged(false, false);
        }
    }

    public void onVisibilityChanged(boolean visible, boolean fromUser) {
        if (visible) {
            startStatistics();
        } else {
            endStatistics();
        }
    }


    private ListenerRegistry.TextListener eventListener;
    private boolean statisticsPaused = false;
    private boolean newGameStarted = false;
    private boolean popularStarted = false;
    private boolean sellingStarted = false;

    /**
     * Module ids 1, 2 and 3 each map to their own page-name suffix, and any other id records
     * nothing. The matching endStatistics branch must use the same name to close the page.
     */
    private void startStatistics() {
        if(moduleId==1){
            newGameStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName() + "_NEW_GAME");
        }else if(moduleId==2){
            popularStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName() + "_POPULARTY");
        }else if(moduleId==3){
            sellingStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName() + "_SELLING");
        }
    }

    private void endStatistics() {
        if(moduleId==1){
            newGameStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName() + "_NEW_GAME");
        }else if(moduleId==2){
            popularStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName() + "_POPULARTY");
        }else if(moduleId==3){
            sellingStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName() + "_SELLING");
        }
    }

    @Override
    protected void onNetworkConnected(int type) {
        // Reloads the first page on reconnect only if the list already holds data. An empty or
        // unbuilt list is left to the empty view's retry.
        if (refreshView.getRecyclerView() == null
                || adapter == null
                || adapter.getData() == null
                || adapter.getData().size() < 1) {
            return;
        }
        // reload data
        loadData(true, true);
    }

    @Override
    protected boolean isTabReceiverEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is unregistered from the shared registry so it no longer calls into a
        // destroyed fragment.
        if (eventListener != null) {
            ListenerRegistry.getInstance().removeTextListener(eventListener);
            eventListener = null;
        }
        // Views are recycled before their references are cleared, so the helper still receives
        // them.
        ViewRecycler.recycle(refreshView);
        ViewRecycler.recycle(contentView);
        refreshView = null;
        adapter = null;
        contentView = null;
        System.gc();
    }
}
