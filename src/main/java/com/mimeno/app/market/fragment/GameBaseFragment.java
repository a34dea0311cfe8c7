/*
 * Base for list fragments built from a RefreshRecyclerView and a CommonEmptyView, with helpers for
 * the loading, data and failure states. It also expands the app bar on a fling to the top and
 * offers an optional broadcast receiver for tab re-clicks. Subclasses call showLoading before a
 * fetch, then applyListData (directly or through setListData) on success or checkFetchFailed on
 * failure. These switch the empty view status and list visibility and keep loadedCount as the
 * number of non-empty batches. The tab receiver is registered in onCreate only when
 * needTabReceiver returns true, and unregistered in onDestroy.
 */
package com.mimeno.app.market.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.view.CommonEmptyView;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class GameBaseFragment extends BaseFragment {

    protected BaseRecyclerAdapter adapter;

    protected RefreshRecyclerView recyclerView;
    protected CommonEmptyView emptyView;

    protected final int pageSize = 5;
    protected final int loadMorePageSize = 10;
    /**
     * Counts batches that carried data. Example: a refresh with 5 items, a load-more with 10, then
     * an empty load-more gives 2. showLoading(true) resets it to 0.
     */
    protected AtomicInteger loadedCount = new AtomicInteger(0);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerTabReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterTabReceiver();
    }

    protected void showLoading(boolean isRefresh) {
        // 先只操作refresh的
        if (isRefresh) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (emptyView != null) {
                emptyView.setStatus(1);
                emptyView.setVisibility(View.VISIBLE);
            }
            // Only a refresh changes views and resets the count. showLoading(false) does nothing.
            loadedCount.set(0);
        }
    }

    protected void setListData(boolean isRefresh, List data, boolean hasMore) {
        // Passes allowLoadMore as true. setListDataWithEnd then passes isHeader as false, so both
        // append at the tail when not refreshing.
        setListDataWithEnd(isRefresh, data, hasMore, true);
    }

    protected void setListDataWithEnd(boolean isRefresh, List data, boolean hasMore, boolean allowLoadMore) {
        applyListData(isRefresh, data, hasMore, allowLoadMore, false);
    }

    /**
     * A true first argument replaces the adapter contents. False appends, to the head when
     * isHeader is set and otherwise to the tail.
     */
    protected void applyListData(boolean isRefreshOrLoadMore, List data, boolean hasMore, boolean allowLoadMore, boolean isHeader) {
        if (recyclerView != null) {
            recyclerView.stopRefresh();
        }
        // The replace branch never calls showLoadMoreEnd, so hasMore and allowLoadMore matter only
        // when appending.
        if (isRefreshOrLoadMore) {
            adapter.clearData();
            adapter.addData(data);
        } else {
            if (isHeader) {
                adapter.addDataToHead(data);
            } else {
                adapter.addData(data);
            }
            if (!hasMore) {
                if (recyclerView != null) {
                    recyclerView.showLoadMoreEnd(allowLoadMore);
                }
            }
        }
        // The count grows only for non-null, non-empty batches.
        if (data != null && !data.isEmpty()) {
            loadedCount.incrementAndGet();
        }

        // Visibility depends on the adapter's total size, not on this batch. An empty load-more
        // after earlier data keeps the list shown with status 4.
        if (adapter.getDataSize() == 0) {
            if (emptyView != null) {
                emptyView.setStatus(2);
                emptyView.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setStatus(4);
                emptyView.setVisibility(View.GONE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void checkFetchFailed(boolean isRefreshOrLoadMore) {
        DyLog.logDebug("Grant", "checkFetchNOK isRefreshOrLoadMore>>" + isRefreshOrLoadMore);
        if (recyclerView != null) {
            recyclerView.stopRefresh();
        }
        // A refresh failure hides the list even if it already holds data. The empty view gets
        // status 3 when offline and 5 otherwise.
        if (isRefreshOrLoadMore) {
            if (emptyView != null) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyView.setStatus(3);
                } else {
                    emptyView.setStatus(5);
                }
                emptyView.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // A load-more failure leaves the list visible. It shows a toast when offline with an
            // activity present, and otherwise just hides the empty view.
            if (getActivity() != null && !NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToastResLong(ResourceIds.Str.mimeno_network_not_available);
            } else {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void bindScrollToAppBar(RecyclerView recyclerView, @Nullable final AppBarLayout appBarLayout) {
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The else branch runs only when the list cannot scroll further up and is neither
                // dragging nor idle, that is, a fling settling at the top. That case expands the
                // app bar with animation.
                if (recyclerView.canScrollVertically(-1)
                        || (scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_IDLE)) {
                    if (!recyclerView.canScrollVertically(1)) { // 到尾部
                    }
                } else { // 惯性滚动到顶部
                    if (appBarLayout != null) {
                        appBarLayout.setExpanded(true, true);
                    }
                }
            }
        });
    }

    //--------------------------------------
    //           Main tab scrolling to top.
    //--------------------------------------

    private TabClickReceiver tabReceiver;

    private void registerTabReceiver() {
        // The receiver is registered only when an activity exists in onCreate and the subclass
        // opts in through needTabReceiver.
        if (getActivity() != null && needTabReceiver()) {
            tabReceiver = new TabClickReceiver();
            // The action string must match the check in TabClickReceiver.onReceive.
            IntentFilter filter = new IntentFilter("com.mimeno.app.market.activity.RECEIVER.main_tab_item_single_clicked_");
            getActivity().registerReceiver(tabReceiver, filter);
        }
    }

    private void unregisterTabReceiver() {
        // tabReceiver is non-null only when registerTabReceiver actually registered it.
        if (getActivity() != null && tabReceiver != null) {
            getActivity().unregisterReceiver(tabReceiver);
        }
    }

    protected void onTabClicked(String tag) {
        if (recyclerView != null && recyclerView.getRecyclerView() != null) {
            // The default reaction ignores the tag and smooth-scrolls the inner RecyclerView to
            // its first item.
            recyclerView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    protected boolean needTabReceiver() {
        return false;
    }

    private class TabClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.mimeno.app.market.activity.RECEIVER.main_tab_item_single_clicked_".equals(intent.getAction())) {
                if (intent.hasExtra("tabTag")) {
                    String tag = intent.getStringExtra("tabTag");
                    // A missing or empty tabTag extra is ignored, so onTabClicked always receives
                    // a non-empty tag.
                    if (!TextUtils.isEmpty(tag)) {
                        onTabClicked(tag);
                    }
                }
            }
        }
    }
}
