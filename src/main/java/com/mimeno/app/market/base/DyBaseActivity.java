/*
 * Base activity for BaseQuickAdapter lists that use a full-screen CommonEmptyView as the adapter's
 * empty view. A request starts with prepareLoad. Results go to onPageLoaded or
 * onPageLoadedInPlace, which set the empty status and hand off to appendData, which updates the
 * items, pageIndex and the adapter's load-more state. onLoadMoreData and onLoadMoreResult are
 * lighter variants that skip the empty-view handling. pageIndex starts at 1 and grows after each
 * delivered page, so it holds the next page to request.
 */
package com.mimeno.app.market.base;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.helper.ScreenUtil;

import java.util.List;

public abstract class DyBaseActivity extends BaseActivity {

    /** recyclerview对象 */
    protected RefreshRecyclerView recyclerView;
    /** recyclerview数据适配器 */
    protected BaseQuickAdapter adapter;
    /** 添加的空白界面控制view */
    protected CommonEmptyView emptyView;
    /** 查询数据每页的大小 */
    protected int pageSize = 10;
    /** 查询数据的页码 */
    protected int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The empty view is built before super.onCreate because BaseActivity.onCreate runs the
        // subclass hooks, which may already call prepareLoad or onPageLoaded.
        emptyView = new CommonEmptyView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //获取手机屏幕宽
        params.width = ScreenUtil.getInstance(this).getScreenWidth();
        //获取手机屏幕高
        params.height = ScreenUtil.getInstance(this).getScreenHeight();
        emptyView.setLayoutParams(params);
        super.onCreate(savedInstanceState);
    }

    /**
     * 加载数据之前，先进行界面更新
     *
     * @param refresh true 刷新数据  false 加载更多
     */
    protected void prepareLoad(boolean refresh) {
        // The offline check comes first and returns early, so on a refresh while offline pageIndex
        // is not reset to 1.
        if (!NetworkUtil.isConnected()) {
            emptyView.setStatus(3);
            resetAdapter();
            return;
        }

        if (refresh) {
            pageIndex = 1;
            // Load more stays disabled during a refresh and is re-enabled when onPageLoaded
            // receives the refresh result.
            adapter.setEnableLoadMore(false);
            emptyView.setStatus(1);
            resetAdapter();
        }
    }

    /**
     * 数据加载完成 没有数据时显示空界面
     *
     * @param refresh  true 刷新数据  false 加载更多
     * @param data     当前查询到的数据
     * @param loadMore true 还可加载更多  false 没有更多
     */
    protected void onPageLoaded(boolean refresh, List data, boolean loadMore) {
        if (refresh) {
            adapter.setEnableLoadMore(true);
        }
        if (data != null && !data.isEmpty()) {
            emptyView.setStatus(4);
        } else {
            // The empty status is shown only when the adapter holds no items and no header views,
            // so a screen with headers keeps showing them.
            if (adapter.getDataCount() == 0 && adapter.getHeaderViewsCount() == 0) {
                emptyView.setStatus(2);
                resetAdapter();
            }
        }
        appendData(refresh, data, loadMore, false);
    }

    /**
     * Same as onPageLoaded, except that position true makes a load more insert the new items at
     * the top instead of appending them.
     */
    protected void onPageLoadedInPlace(boolean refresh, List data, boolean loadMore, boolean position) {
        if (refresh) {
            adapter.setEnableLoadMore(true);
        }
        if (data != null && !data.isEmpty()) {
            emptyView.setStatus(4);
        } else {
            if (adapter.getDataCount() == 0 && adapter.getHeaderViewsCount() == 0) {
                emptyView.setStatus(2);
                resetAdapter();
            }
        }
        appendData(refresh, data, loadMore, position);
    }

    private void resetAdapter() {
        adapter.setNewData(null);
        adapter.setEmptyView(emptyView);
    }

    private void appendData(boolean refresh, List data, boolean loadMore, boolean position) {
        // Incremented even when data is null or empty.
        pageIndex++;
        int len = data == null ? 0 : data.size();
        if (refresh) {
            adapter.setNewData(data);
            if (recyclerView != null && recyclerView.getRefreshAble()) {
                recyclerView.dismissSwipeRefresh();
            }
        } else {
            if (len > 0) {
                // 为true时按下标从头插入
                if (position) {
                    // Inserting each item at its own index keeps the batch in order: items a, b, c
                    // land at 0, 1, 2, ahead of the existing rows.
                    for (int i = 0; i < len; i++) {
                        adapter.add(i, data.get(i));
                    }
                } else {
                    adapter.addData(data);
                }

            }
        }

        // A short page ends loading: 7 items call loadMoreEnd(refresh). A full page of 10 calls
        // loadMoreComplete when loadMore is true and loadMoreEnd otherwise.
        if (len < pageSize) {
            adapter.loadMoreEnd(refresh);
        } else {
            if (loadMore) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(refresh);
            }
        }
    }

    /**
     * 加载更多数据结果
     *
     * @param refresh  true 刷新数据  false 加载更多
     * @param data     当前查询到的数据
     * @param loadMore true 加载更多时结束本次加载
     */
    protected void onLoadMoreData(boolean refresh, List data, Boolean loadMore) {
        // Advances pageIndex and adds items but never ends load more. loadMoreComplete runs only
        // for a load more with loadMore true.
        pageIndex++;
        int len = data == null ? 0 : data.size();
        if (refresh) {
            adapter.setNewData(data);
            if (recyclerView != null && recyclerView.getRefreshAble()) {
                recyclerView.dismissSwipeRefresh();
            }
        } else {
            if (len > 0) {
                adapter.addData(data);
            }
            if (loadMore) {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * 加载更多数据结果
     *
     * @param isSuccess 是否加载成功
     */
    protected void onLoadMoreResult(boolean isSuccess) {
        // Returns silently until both adapter and recyclerView exist. On failure loadMoreFail is
        // called.
        if (adapter == null || recyclerView == null) {
            return;
        }

        if (isSuccess) {
            adapter.setEnableLoadMore(true);
            if (recyclerView.getRefreshAble()) {
                recyclerView.dismissSwipeRefresh();
            }
        } else {
            adapter.loadMoreFail();
        }
    }
}
