/*
 * Holds the shared list-loading steps for subclasses that own a refreshable recycler view, an
 * empty view, a load-more helper and an adapter. Before a refresh, a subclass calls
 * resetLoadingState. On success it calls onDataLoaded, applyData or applyDataWithEmpty, and on
 * failure onFetchError or onFetchErrorWithNetwork. The success path writes data into the adapter
 * and advances pageIndex after each non-empty page. It turns load-more off when a later page
 * reports no more, then chooses between the list and the empty view from the adapter's total item
 * count. An adapter that is neither a BaseRecyclerAdapter nor a BaseQuickAdapter receives no data
 * and is counted as empty.
 */
package com.mimeno.app.market.ui.unitysearch.fragment;

import android.view.View;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelper;
import com.mimeno.common.resource.ResourceIds;
import com.mimeno.common.view.CommonEmptyView;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 通用基类
 */
public abstract class UnityBaseFragment extends BaseFragment {
    protected CommonEmptyView emptyView;
    protected LoadMoreHelper loadMoreView;
    protected RefreshRecyclerView recyclerView;
    /**
     * Typed as a DelegateAdapter adapter, but data is only written when it is also a
     * BaseRecyclerAdapter or a BaseQuickAdapter.
     */
    protected DelegateAdapter.Adapter adapter;

    protected final int pageSize = 10;
    /**
     * Starts at 1, goes back to 1 on resetLoadingState(true), and rises by one after each applied
     * non-empty page, whether it came from a refresh or a load-more.
     */
    protected AtomicInteger pageIndex = new AtomicInteger(1);
    /**
     * Read only by applyData, to pick the empty-view status when the list ends up empty.
     */
    protected boolean isSearchMode = false;

    /**
     * 重置加载状态
     */
    protected void resetLoadingState(boolean isRefresh) {
      // A load-more call does nothing here. A refresh hides the list, shows the empty view with
      // status 1 and restarts paging at 1.
      if (isRefresh) {
         if (recyclerView != null) recyclerView.setVisibility(View.GONE);
         if (emptyView != null) {
            emptyView.setStatus(1);
            emptyView.setVisibility(View.VISIBLE);
        }
        pageIndex.set(1);
    }
}

    /**
     * 数据加载成功的通用处理
     *
     * @param isRefresh  是否为刷新
     * @param dataList   数据列表
     * @param hasMore    是否还有更多
     * @param isApiErr   未使用
     */
    protected  void onDataLoaded(boolean isRefresh, List dataList, boolean hasMore, boolean isApiErr) {
        // Passes isMorePrevious as false, so load-more pages are always appended at the end.
        applyData(isRefresh, dataList, hasMore, isApiErr, false);
    }

    /**
     * 通用的数据应用逻辑
     *
     * @param isRefresh        是否为刷新（true=刷新，false=加载更多）
     * @param dataList         数据列表
     * @param hasMore          是否还有更多数据
     * @param isCodeApiError   未使用
     * @param isMorePrevious   是否添加到头部
     */
    protected void applyData(boolean isRefresh, List dataList, boolean hasMore,
                             boolean isCodeApiError, boolean isMorePrevious) {
        // Load-more is turned back on only while the helper is not marked all loaded. No method
        // here resets that mark, so once it is set this step is skipped on later calls, refreshes
        // included.
        if (recyclerView != null) recyclerView.finishRefresh();
        if (loadMoreView != null && !loadMoreView.isLoadAllComplete()) {
            loadMoreView.setLoadMoreEnabled(true);
        }
        
        // 应用数据到列表
        if (isRefresh) {
            // A refresh replaces the contents, by clearing and appending for BaseRecyclerAdapter
            // or by setNewData for BaseQuickAdapter.
            if (adapter instanceof BaseRecyclerAdapter) {
                ((BaseRecyclerAdapter) adapter).clearData();
                ((BaseRecyclerAdapter) adapter).appendData(dataList);
            } else if (adapter instanceof BaseQuickAdapter) {
                ((BaseQuickAdapter) adapter).setNewData(dataList);
            }
        } else {
            // isMorePrevious puts the page at the head of the list instead of the tail.
            if (isMorePrevious) {
                if (adapter instanceof BaseRecyclerAdapter) {
                    ((BaseRecyclerAdapter) adapter).prependData(dataList);
                } else if (adapter instanceof BaseQuickAdapter) {
                    ((BaseQuickAdapter) adapter).addData(0, dataList);
                }
            } else {
                if (adapter instanceof BaseRecyclerAdapter) {
                    ((BaseRecyclerAdapter) adapter).appendData(dataList);
                } else if (adapter instanceof BaseQuickAdapter) {
                    ((BaseQuickAdapter) adapter).addData(dataList);
                }
            }
            
            // 处理无更多数据状态
            if (!hasMore && loadMoreView != null) {
                // The no-more handling only runs on the load-more path, so a refresh with hasMore
                // false leaves load-more as set above.
                loadMoreView.setLoadMoreEnabled(false);
                loadMoreView.setLoadAllComplete(true);
                adapter.notifyDataSetChanged();
            }
        }
        
        // 更新 pageIndex
        if (dataList != null && !dataList.isEmpty()) {
            // Null or empty pages leave the index alone. Example: after a reset to 1, a refresh
            // with 10 items makes it 2, a load-more with 10 makes it 3, and an empty load-more
            // keeps it at 3.
            pageIndex.incrementAndGet();
        }
        
        // 检查数据是否为空
        int currentCount = 0;
        // The count is read after the data is applied, so it is the list total and not the size of
        // this page. An empty load-more on a filled list therefore keeps the list visible.
        if (adapter instanceof BaseRecyclerAdapter) {
            currentCount = ((BaseRecyclerAdapter) adapter).getCount();
        } else if (adapter instanceof BaseQuickAdapter) {
            currentCount = ((BaseQuickAdapter) adapter).getDataCount();
        }

        // An empty list shows status 6 in search mode and status 2 otherwise. A non-empty list
        // sets status 4 and hides the empty view.
        if (currentCount == 0) {
            if (isSearchMode) {
                if (emptyView != null) {
                    emptyView.setStatus(6);
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) recyclerView.setVisibility(View.GONE);
            } else {
                if (emptyView != null) {
                    emptyView.setStatus(2);
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setStatus(4);
                emptyView.setVisibility(View.GONE);
            }
            if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 数据加载成功的通用处理（可指定空视图样式）
     *
     * @param isRefresh        是否为刷新
     * @param datas            数据列表
     * @param hasMorePage      是否有更多页
     * @param isCodeNull       未使用
     * @param isMorePrevious   是否添加到头部
     * @param showSearchEmpty  无数据时是否使用搜索空状态样式
     */
    protected void applyDataWithEmpty(boolean isRefresh, List datas, boolean hasMorePage,
                                      boolean isCodeNull, boolean isMorePrevious, boolean showSearchEmpty) {
        // Same steps as applyData, except that the empty-list status comes from showSearchEmpty
        // rather than the isSearchMode field.
        if (recyclerView != null) recyclerView.finishRefresh();
        if (loadMoreView != null && !loadMoreView.isLoadAllComplete()) {
            loadMoreView.setLoadMoreEnabled(true);
        }
        if (isRefresh) {
            if (adapter instanceof BaseRecyclerAdapter) {
                ((BaseRecyclerAdapter) adapter).clearData();
                ((BaseRecyclerAdapter) adapter).appendData(datas);
            } else if (adapter instanceof BaseQuickAdapter) {
                ((BaseQuickAdapter) adapter).setNewData(datas);
            }
        } else {
            if (isMorePrevious) {
                if (adapter instanceof BaseRecyclerAdapter) {
                    ((BaseRecyclerAdapter) adapter).prependData(datas);
                } else if (adapter instanceof BaseQuickAdapter) {
                    ((BaseQuickAdapter) adapter).addData(0, datas);
                }
            } else {
                if (adapter instanceof BaseRecyclerAdapter) {
                    ((BaseRecyclerAdapter) adapter).appendData(datas);
                } else if (adapter instanceof BaseQuickAdapter) {
                    ((BaseQuickAdapter) adapter).addData(datas);
                }
            }
            if (!hasMorePage && loadMoreView != null) {
                loadMoreView.setLoadMoreEnabled(false);
                loadMoreView.setLoadAllComplete(true);
                adapter.notifyDataSetChanged();
            }
        }
        // The page index advances by the same rule as in applyData: once per non-empty page.
        if (datas != null && !datas.isEmpty()) {
            pageIndex.incrementAndGet();
        }
        int dataCount = 0;
        if (adapter instanceof BaseRecyclerAdapter) {
            dataCount = ((BaseRecyclerAdapter) adapter).getCount();
        } else if (adapter instanceof BaseQuickAdapter) {
            dataCount = ((BaseQuickAdapter) adapter).getDataCount();
        }
        // showSearchEmpty true gives status 6 and false gives status 2; a non-empty list shows the
        // recycler view.
        if (dataCount == 0) {
            if (showSearchEmpty) {
                if (emptyView != null) {
                    emptyView.setStatus(6);
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) recyclerView.setVisibility(View.GONE);
            } else {
                if (emptyView != null) {
                    emptyView.setStatus(2);
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setStatus(4);
                emptyView.setVisibility(View.GONE);
            }
            if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 错误处理的通用处理
     *
     * @param isRefresh 是否为刷新
     */
    protected void onFetchError(boolean isRefresh) {
        DyLog.logDebug("Grant", "checkFetchNOK isRefreshOrLoadMore>>" + isRefresh);
        if (recyclerView != null) recyclerView.finishRefresh();
        // Load-more is turned off on every failure. For a failed refresh, the empty view shows
        // status 3 without network and status 2 with it, and the list is hidden.
        if (loadMoreView != null) loadMoreView.setLoadMoreEnabled(false);
        if (isRefresh) {
            if (emptyView != null) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    // 网络不可用
                    emptyView.setStatus(3);
                } else {
                    emptyView.setStatus(2);
                }
                emptyView.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        } else {
            // A failed load-more marks everything as loaded, which also stops applyData from
            // turning load-more back on later.
            refreshLoadMore();
            // The toast needs both an attached activity and no network. With no activity the else
            // branch runs and only hides the empty view.
            if (getActivity() != null && !NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToastRes(ResourceIds.string.mimeno_network_not_available);
            } else {
                if (emptyView != null) emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 错误处理的通用处理（使用搜索空状态样式）
     *
     * @param isRefresh    是否为刷新
     * @param isSearchMode 未使用
     */
    protected void onFetchErrorWithNetwork(boolean isRefresh, boolean isSearchMode) {
        // Differs from onFetchError only by using status 6 for a refresh that fails while the
        // network is up. The parameter hides the field of the same name, so the field is not read
        // here.
        DyLog.logDebug("Grant", "checkFetchNOK isRefreshOrLoadMore>>" + isRefresh);
        if (recyclerView != null) recyclerView.finishRefresh();
        if (loadMoreView != null) loadMoreView.setLoadMoreEnabled(false);
        if (isRefresh) {
            if (emptyView != null) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    // 网络不可用
                    emptyView.setStatus(3);
                } else {
                    emptyView.setStatus(6);
                }
                emptyView.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        } else {
            refreshLoadMore();
            if (getActivity() != null && !NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToastRes(ResourceIds.string.mimeno_network_not_available);
            } else {
                if (emptyView != null) emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 清空适配器数据
     */
    protected void clearAdapterData() {
        // No notify call is made here, so the caller must refresh the adapter's display after
        // clearing.
        if (adapter != null) {
            if (adapter instanceof BaseRecyclerAdapter) {
                ((BaseRecyclerAdapter) adapter).getDataList().clear();
            } else if (adapter instanceof BaseQuickAdapter) {
                ((BaseQuickAdapter) adapter).clearData();
            }
        }
    }

    /**
     * 结束加载更多并标记为无更多数据
     */
    protected void refreshLoadMore() {
        // Besides disabling load-more and marking all loaded, this calls notifyDataSetChanged on
        // the adapter, so the adapter must be set whenever loadMoreView is.
        if (loadMoreView != null) {
            loadMoreView.setLoadMoreEnabled(false);
            loadMoreView.setLoadAllComplete(true);
            adapter.notifyDataSetChanged();
        }
    }

}
