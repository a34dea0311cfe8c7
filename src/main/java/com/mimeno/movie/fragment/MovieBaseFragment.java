/*
 * Base class for paged, refreshable movie lists that keeps the adapter, the empty view and
 * pageIndex in step. loadData sends no request of its own: it resets paging on a refresh or shows
 * the offline state. Results come in through onDataLoaded, which picks the empty-view status and
 * passes them to applyData to fill the adapter and settle load-more.
 */
package com.mimeno.movie.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.view.CommonEmptyView;

import java.util.List;

/**
 * 影视列表Fragment刷新/加载更多的基类
 */
public abstract class MovieBaseFragment extends BaseFragment {

    /**
     * emptyView and adapter are used without null checks, so a subclass must assign them before
     * loadData or onDataLoaded runs; only recyclerView is null-checked.
     */
    protected CommonEmptyView emptyView;
    protected RefreshRecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    protected final int pageSize = 10;
    protected int pageIndex = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Without network the list is cleared and the empty view gets status 3, but pageIndex is left
     * unchanged; a non-refresh call with network changes nothing.
     */
    protected void loadData(boolean isRefresh) {
        if (!NetworkUtil.isNetworkAvailable()) {
            emptyView.setStatus(3);
            clearData();
        } else if (isRefresh) {
            pageIndex = 1;
            adapter.setEnableLoadMore(false);
            emptyView.setStatus(1);
            clearData();
        }
    }

    protected void onDataLoaded(boolean isReferh, List data, boolean hasMore) {
        if (isReferh) {
            adapter.setEnableLoadMore(true);
        }

        // An empty result sets status 2 only when the adapter has neither items nor headers, so
        // existing rows stay visible; any non-empty result sets status 4.
        if (data == null || data.isEmpty()) {
            if (adapter.getDataCount() == 0 && adapter.getHeaderViewsCount() == 0) {
                emptyView.setStatus(2);
                clearData();
            }
        } else {
            emptyView.setStatus(4);
        }
        applyData(isReferh, data, hasMore);
    }

    protected void clearData() {
        adapter.setNewData(null);
    }

    /**
     * pageIndex rises on every call, even for empty data. With pageSize 10, a refresh returning 10
     * items with hasMore true moves pageIndex from 1 to 2 and calls loadMoreComplete, while 7
     * items, or 10 with hasMore false, call loadMoreEnd.
     */
    private void applyData(boolean isReferh, List data, boolean hasMore){
        pageIndex ++;
        int size = (data == null ? 0 : data.size());
        if (isReferh) {
            adapter.setNewData(data);
            if (recyclerView != null && recyclerView.getRefreshAble()) {
                recyclerView.dismissSwipeRefresh();
            }
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < pageSize) {
            adapter.loadMoreEnd(isReferh);
        } else if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(isReferh);
        }
    }
}
