/*
 * Base fragment for paged lists shown in a RefreshRecyclerView. Subclasses assign refreshView and
 * adapter, call loadData(refresh) before starting their own request, and then report the result
 * through onDataLoaded or onLoadComplete. loadData resets paging and shows the empty view on
 * refresh. onDataLoaded picks an empty-view status, and handleData replaces or appends rows,
 * advances pageIndex and sets the load-more state. emptyView is built in onCreate, so it exists
 * before any load, and an optional broadcast receiver scrolls the list to the top when a matching
 * tab-click broadcast arrives.
 */
package com.mimeno.app.market.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.helper.ScreenUtil;

import java.util.List;

public abstract class DyBaseFragment extends BaseFragment {
    protected RefreshRecyclerView refreshView;
    protected BaseQuickAdapter adapter;
    protected CommonEmptyView emptyView;
    /**
     * Threshold for the last page: handleData treats any page with fewer than 10 items as the end
     * of the list.
     */
    protected final int pageSize = 10;
    /**
     * One-based page counter. It is reset to 1 on refresh and incremented once per delivered
     * result, so after the first page loads it reads 2, the next page to request.
     */
    protected int pageIndex = 1;

    private TabClickReceiver tabReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isTabReceiverEnabled is read only here, so its answer at creation decides whether a
        // receiver exists for the fragment's whole life.
        registerTabReceiver();
        emptyView = new CommonEmptyView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The MATCH_PARENT values are overwritten with the full screen width and height from
        // ScreenUtil, so the empty view is sized to the screen rather than to its parent.
        layoutParams.width = ScreenUtil.getInstance(getActivity()).getWidth();
        layoutParams.height = ScreenUtil.getInstance(getActivity()).getHeight();
        emptyView.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregisterTabReceiver skips the call when no
        // receiver was created.
        unregisterTabReceiver();
    }

    /**
     * Shared first step of a load. With no network it shows status 3 on refresh, or marks load-more
     * failed otherwise, and returns early. On refresh
     * it resets paging, disables load-more and shows status 1. No request is made here.
     */
    protected void loadData(boolean refresh) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (!refresh) {
                adapter.loadMoreFail();
                return;
            }
            emptyView.setStatus(3);
            showEmpty();
            return;
        }
        if (refresh) {
            pageIndex = 1;
            adapter.setEnableLoadMore(false);
            emptyView.setStatus(1);
            showEmpty();
        }
    }

    /**
     * Turning load-more back on for a refresh undoes the disable done in loadData. An empty page
     * shows status 2 only when the adapter has neither rows nor headers, so an empty later page
     * leaves existing rows in place. A non-empty page sets status 4 before the rows are handed to
     * handleData.
     */
    protected void onDataLoaded(boolean refresh, List data, boolean canLoadMore) {
        if (refresh) {
            adapter.setEnableLoadMore(true);
        }
        if (data == null || data.isEmpty()) {
            if (adapter.getDataCount() == 0 && adapter.getHeaderViewsCount() == 0) {
                emptyView.setStatus(2);
                showEmpty();
            }
        } else {
            emptyView.setStatus(4);
        }
        handleData(refresh, data, canLoadMore);
    }

    /**
     * Clears all rows and attaches emptyView; used both for the no-network case and for the status
     * shown at the start of a refresh.
     */
    protected void showEmpty() {
        adapter.setNewData(null);
        adapter.setEmptyView(emptyView);
    }

    private void handleData(boolean refresh, List data, boolean canLoadMore) {
        // pageIndex advances even for an empty or short page.
        pageIndex++;
        // Null data counts as zero items, so a null refresh clears the list and ends load-more.
        int count = data == null ? 0 : data.size();
        if (refresh) {
            adapter.setNewData(data);
            // Swipe refresh is dismissed only on refresh, and only when the view is refreshable.
            if (refreshView != null && refreshView.getRefreshAble()) {
                refreshView.dismissSwipeRefresh();
            }
        } else if (count > 0) {
            adapter.addData(data);
        }

        // Example: with pageSize 10, a page of 7 items ends paging here whatever canLoadMore says.
        // A full page of 10 continues only when canLoadMore is true. loadMoreEnd receives refresh
        // as its argument in both end cases.
        if (count < pageSize) {
            adapter.loadMoreEnd(refresh);
            return;
        }

        if (canLoadMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(refresh);
        }
    }

    /**
     * Completion path that only updates the load-more and refresh indicators. Unlike onDataLoaded,
     * it does not touch rows, pageIndex or emptyView, and it null-checks adapter.
     */
    protected void onLoadComplete(boolean isSuccess) {
        if (isSuccess) {
            if (adapter != null) {
                adapter.setEnableLoadMore(true);
            }
            if (refreshView != null && refreshView.getRefreshAble()) {
                refreshView.dismissSwipeRefresh();
            }
        } else {
            if (adapter != null) {
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * Expands the app bar when a fling carries the list back to its top.
     */
    protected void setupScrollListener(RecyclerView recyclerView, AppBarLayout appBarLayout) {
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Latest scroll state, kept so onScrolled can tell a fling from a drag or a rest.
            private int scrollState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Of RecyclerView's three scroll states, only SETTLING passes both state checks.
                if (!recyclerView.canScrollVertically(-1) && scrollState != RecyclerView.SCROLL_STATE_DRAGGING && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    //已经到顶部了，并且处于惯性滚动中，就把顶部栏展开
                    if (appBarLayout != null) {
                        appBarLayout.setExpanded(true, true);
                    }
                } else {
                    recyclerView.canScrollVertically(1);
                }
            }
        });
    }

    /**
     * Scrolls to position 0 whatever the tag is; a subclass can override this to act on the tag.
     */
    protected void scrollToTop(@Nullable String tag) {
        if (refreshView != null) {
            refreshView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * Subclasses return true to receive tab-click broadcasts; by default no receiver is
     * registered.
     */
    protected boolean isTabReceiverEnabled() {
        return false;
    }

    private void registerTabReceiver() {
        if (getActivity() != null && isTabReceiverEnabled()) {
            tabReceiver = new TabClickReceiver();

            // The receiver is registered on the activity, and the action string must match the one
            // checked in onReceive.
            IntentFilter filter = new IntentFilter("com.mimeno.app.market.activity.RECEIVER.main_tab_item_single_clicked_");
            getActivity().registerReceiver(tabReceiver, filter);
        }
    }

    private void unregisterTabReceiver() {
        if (getActivity() != null) {
            if (tabReceiver != null) {
                getActivity().unregisterReceiver(tabReceiver);
            }
        }
    }

    private class TabClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action, the presence of the tabTag extra and a non-empty tag are all required;
            // if any is missing, the broadcast does nothing.
            if ("com.mimeno.app.market.activity.RECEIVER.main_tab_item_single_clicked_".equals(intent.getAction())) {
                if (intent.hasExtra("tabTag")) {
                    String tagGeted = intent.getStringExtra("tabTag");
                    if (!TextUtils.isEmpty(tagGeted)) {
                        scrollToTop(tagGeted);
                    }
                }
            }
        }
    }
}
