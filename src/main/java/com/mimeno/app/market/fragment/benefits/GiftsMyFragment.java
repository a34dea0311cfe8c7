/*
 * Shows the user's own gifts as a paged, pull-to-refresh RecyclerView driven by DyBaseFragment's
 * paging helpers (loadData, pageIndex, onDataLoaded, onLoadComplete). initData wires the list and
 * then loads the first page. Later pages come from load-more, and full reloads come from the
 * empty-view retry, the shared ListenerRegistry refresh listener and a regained network connection
 * when rows are already shown. A non-empty page hides the no-data view and reports whether more
 * pages remain, while an empty first page shows it instead. The registry listener is added in
 * initData and removed in onDestroy.
 */
package com.mimeno.app.market.fragment.benefits;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.app.market.adapter.GiftsMyAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.MyGiftsListSC;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.MyGiftsNoDataView;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.AppResources;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

public class GiftsMyFragment extends DyBaseFragment {
    private GiftsMyAdapter adapter4;
    private ListenerRegistry.RefreshListener refreshListener;
    /**
     * Stays -1 only when there are no arguments; newInstance always stores "parentActivity", and
     * the value is handed to the no-data view.
     */
    private int parentType = -1;
    private MyGiftsNoDataView noDataView;

    public static GiftsMyFragment newInstance(int parentActivity) {
        GiftsMyFragment fragment = new GiftsMyFragment();
        Bundle args = new Bundle();
        args.putInt("parentActivity", parentActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle args) {
        if (getArguments() != null) {
            parentType = getArguments().getInt("parentActivity");
        }
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.Layout2.mimeno_fragment_benefits_gifts_center_my_gifts, null);
    }

    @Override
    protected void initData() {
        registerTabReceiver();
        loadMyGifts(true, true);
    }

    private void registerTabReceiver() {
        // refreshView and adapter are inherited fields, assigned here before any load starts.
        refreshView = (RefreshRecyclerView) findView(AppResources.Id.mimeno_refresh_recyclerview);
        noDataView = (MyGiftsNoDataView) findView(AppResources.Id.mimeno_fragment_benefits_gifts_center_my_gifts_nodata_view);
        // When nested in a parent fragment, that parent is cast to BaseFragment and its app bar is
        // tied to this list's scrolling; with no parent this step is skipped.
        Fragment parent = getParentFragment();
        if (parent != null) {
            BaseFragment benefitsTabHomeFragment = (BaseFragment) parent;
            setupScrollListener(refreshView.getRecyclerView(), benefitsTabHomeFragment.getAppBarLayout());
        }
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        AppUtils.dpToPx(getContext(), 80.0F));
            }
        });
        refreshView.setSwipeRefreshColors(
                getResources().getColor(AppResources.Color2.text_little_green_color),
                getResources().getColor(AppResources.Color2.btn_little_green_1_color),
                getResources().getColor(AppResources.Color2.btn_more_green_color_alph));

        // Adds a 1-pixel margin on all four sides of every row.
        refreshView.addItemDecoration(new MarginItemDecoration(1));

        adapter4 = new GiftsMyAdapter(getContext());
        // adapter4 keeps the GiftsMyAdapter type needed for getData, while the inherited adapter
        // field holds the same object.
        adapter = adapter4;
        refreshView.setAdapter(adapter);
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadMyGifts(false, true);
            }
        });
        // The empty-view retry reloads from the first page with a time to live of 0, while every
        // other load passes 15000.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadMyGifts(true, false);
            }
        });

        refreshListener = new ListenerRegistry.RefreshListener() {
            @Override
            public void onRefreshAction() {
                loadMyGifts(true, true);
            }
        };
        // Registered here and removed in onDestroy; a refresh sent through the registry reloads
        // the first page.
        ListenerRegistry.getInstance().addRefreshListener(refreshListener);
        noDataView.setParentActivity(parentType);
    }

    private void loadMyGifts(final boolean isRefresh, boolean useCache) {
        // loadData(isRefresh) is called before the request, which then reads pageIndex.
        loadData(isRefresh);
        long timeToLive = useCache ? 15000 : 0;
        HttpClient.getMyGiftsList(pageIndex, 10, timeToLive, new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleResponse((MyGiftsListSC) obj);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetworkBroken) {
                // A failure only ends the loading state; the no-data view is left as it was.
                onLoadComplete(isRefresh);
            }

            public void handleResponse(MyGiftsListSC myGiftsList) {
                if ((myGiftsList != null) && (myGiftsList.Data != null)
                        && (myGiftsList.Data.page != null)
                        && (myGiftsList.Data.page.dataList != null)
                        && !myGiftsList.Data.page.dataList.isEmpty()) {
                    noDataView.setVisibility(View.GONE);
                    int loaded = myGiftsList.Data.page.dataList.size();
                    // For a load-more, rows already in the adapter are added to the new page's
                    // count; a refresh counts only the new page.
                    if (!isRefresh && adapter4.getData() != null) {
                        loaded += adapter4.getData().size();
                    }
                    // More pages are reported while the rows loaded so far are below totalData; for
                    // example, 10 rows of 25 reports more.
                    onDataLoaded(isRefresh, myGiftsList.Data.page.dataList,
                            loaded < myGiftsList.Data.page.totalData);
                } else {
                    // An empty load-more just ends loading and keeps the rows shown; only an empty
                    // refresh shows the no-data view.
                    if (isRefresh) {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    onLoadComplete(isRefresh);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            trackPage(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            trackPage(true, false);
        }
        // While logged out, each resume calls notifySimple on the registry.
        if (!LoginUtil.isLoggedIn()) {
            ListenerRegistry.getInstance().notifySimple();
            return;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPage(false, false);
        }
    }

    public void trackPage(boolean isVisible, boolean isResume) {
        if (isVisible) {
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshListener != null) {
            ListenerRegistry.getInstance().removeRefreshListener(refreshListener);
            refreshListener = null;
        }
    }

    @Override
    protected void onNetworkConnected(int networkType) {
        if (refreshView != null && adapter4 != null) {
            // Reconnecting reloads the first page only if rows are already shown; with none,
            // nothing happens here.
            if (adapter4.getData() == null || adapter4.getData().size() < 1) {
                return;
            }
            loadMyGifts(true, true);
        }
    }

    public class MarginItemDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public MarginItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.top = spacing;
            outRect.bottom = spacing;
            outRect.right = spacing;
        }
    }
}
