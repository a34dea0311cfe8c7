/*
 * Base activity for screens that fill a RefreshRecyclerView page by page and switch between the
 * list and a CommonEmptyView. A subclass calls showLoadingState before a request, then
 * handleFetchOk or handleFetchResult on success, or handleFetchFail on failure. pageNum counts the
 * pages that returned data since the last refresh.
 */
package com.mimeno.app.market.base;

import android.view.View;

import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.view.CommonEmptyView;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @ClassName: BaseRecycleActivity
 * @Description: (recycleview基类)
 */
public abstract class BaseRecycleActivity extends BaseActivity {

    /** recyclerview对象 */
    protected RefreshRecyclerView recyclerView;
    /** recyclerview数据适配器 */
    protected BaseRecyclerAdapter adapter;
    /** 添加的空白界面控制view */
    protected CommonEmptyView emptyView;
    /** 查询数据每页的大小 */
    protected final int pageSize = 10;
    /** 查询数据的页码 */
    protected AtomicInteger pageNum = new AtomicInteger(0);

    /**
     * 刷新时先显示loading
     *
     * @param isRefreshOrLoadMore 是否是刷新状态
     */
    protected void showLoadingState(boolean isRefreshOrLoadMore) {
        // Only a refresh changes anything: the list is hidden, the empty view shows status 1 and
        // pageNum returns to 0. A load-more call leaves all of these alone.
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
        // A refresh replaces the adapter contents. A load more appends, and when hasLoadMore is
        // false it also marks the end of the list.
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
        // pageNum advances only for a non-empty list. For example, a refresh returning 10 items
        // moves it from 0 to 1, and a following load more returning none leaves it at 1.
        if (dataList != null && !dataList.isEmpty()) {
            pageNum.incrementAndGet();
        }

        DyLog.logDebug("Grant", "checkFecthOK 1 page_num>>" + pageNum.get());

        // The choice depends on the adapter's total count, not on this page. An empty load more
        // after earlier data keeps the list visible with status 4.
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
        // A failed refresh shows status 3 when offline and 2 otherwise. isNetworkConnected() also
        // shows a no-network toast when offline, on the load-more path as well.
        if (isRefreshOrLoadMore) {
            if (!this.isNetworkConnected()) {
                emptyView.setStatus(3);
            } else {
                emptyView.setStatus(2);
            }
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // 加载更多时网络错误不作处理
            if (this.isNetworkConnected()) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }
}
