/*
 * Fragment counterpart of the paged-list base activity, built on BaseFragment. It keeps the same
 * RefreshRecyclerView, adapter, empty view and pageNum page counter. Subclasses call
 * showLoadingState before a request, then handleFetchOk or handleFetchResult with the results, or
 * handleFetchFail on failure. Connectivity comes from BaseFragment.checkNetworkWithToast, and
 * every emptyView access here is null-checked.
 */
package com.mimeno.app.market.base;

import android.view.View;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.view.CommonEmptyView;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
  *
  * <p>描述：Fragment base 基类
  */

public abstract class BaseRecycleFragment extends BaseFragment {

    protected RefreshRecyclerView recyclerView;
    protected BaseRecyclerAdapter adapter;
    protected CommonEmptyView emptyView;
    protected final int pageSize = 10;
    protected AtomicInteger pageNum = new AtomicInteger(0);

    /**
     * 刷新时先显示loading
     *
     * @param isRefreshOrLoadMore 是否是刷新状态
     */
    protected void showLoadingState(boolean isRefreshOrLoadMore) {
        // Resets only on refresh: the list is hidden, the empty view shows status 1 and pageNum
        // returns to 0. A load-more call changes nothing.
        if (isRefreshOrLoadMore) {
            recyclerView.setVisibility(View.GONE);
            if (emptyView != null) {
                emptyView.setStatus(1);
                emptyView.setVisibility(View.VISIBLE);
            }
            pageNum.set(0);
        }
    }

    /**
     * 将查询到的数据	添加到adapter中
     *
     * @param isRefreshOrLoadMore true 刷新  false 加载更多
     * @param dataList 当前查询到的数据
     * @param hasLoadMore 是否有更多可加载
     */
    protected void handleFetchOk(boolean isRefreshOrLoadMore, List dataList, boolean hasLoadMore) {
        handleFetchResult(isRefreshOrLoadMore, dataList, hasLoadMore, true);
    }

    /**
     * @param dataList 当前查询到的数据
     * @param hasLoadMore 是否有更多可加载
     */
    protected void handleFetchResult(boolean isRefreshOrLoadMore, List dataList, boolean hasLoadMore, boolean enableStartLoadMore) {
        // A refresh clears the adapter before adding. A load more appends, and when hasLoadMore is
        // false it also shows the no-more footer, passing enableStartLoadMore.
        recyclerView.stopRefresh();
        if (isRefreshOrLoadMore) {
            adapter.clearData();
            adapter.addData(dataList);
        } else {
            adapter.addData(dataList);
            if (!hasLoadMore) {
                recyclerView.showNoMore(enableStartLoadMore);
            }
        }

        DyLog.logDebug("Grant", "checkFecthOK 0 page_num>>" + pageNum.get());
        // Empty or null pages do not advance pageNum. Three non-empty pages after a refresh leave
        // it at 3, whatever pages came back empty in between.
        if (dataList != null && !dataList.isEmpty()) {
            pageNum.incrementAndGet();
        }

        DyLog.logDebug("Grant", "checkFecthOK 1 page_num>>" + pageNum.get());

        // The choice uses the adapter's total count. A list kept from earlier pages stays visible
        // even when the latest page is empty.
        if (adapter.getDataCount() == 0) {
            if (emptyView != null) {
                emptyView.setStatus(2);
                emptyView.setVisibility(View.VISIBLE);
            }
            recyclerView.setVisibility(View.GONE);
        } else {
            if (emptyView != null) {
                emptyView.setStatus(4);
                emptyView.setVisibility(View.GONE);
            }
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 数据加载失败
     *
     * @param isRefreshOrLoadMore true 刷新  false 加载更多
     */
    protected void handleFetchFail(boolean isRefreshOrLoadMore) {
        DyLog.logDebug("Grant", "checkFetchNOK isRefreshOrLoadMore>>" + isRefreshOrLoadMore);
        recyclerView.stopRefresh();
        // A failed refresh shows status 3 when checkNetworkWithToast reports no connection and
        // status 2 otherwise. Either way the list is hidden in favour of the empty view.
        if (isRefreshOrLoadMore) {
            if (!this.checkNetworkWithToast()) {
                if (emptyView != null) {
                    emptyView.setStatus(3);
                }
            } else if (emptyView != null) {
                emptyView.setStatus(2);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            recyclerView.setVisibility(View.GONE);
        } else {
            // 加载更多时网络错误不作处理
            if (this.checkNetworkWithToast() && emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

}
