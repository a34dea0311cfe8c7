package com.mimeno.app.market.recyclerview;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.mimeno.app.market.R;
import com.mimeno.app.market.recyclerview.action.OnRefreshAction;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshHeader;
import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;
import com.mimeno.common.library.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView in a SmartRefreshLayout: a pull runs the refresh action, and scrolling to the
 * last item runs the load-more action until {@link #showNoMore} says there is no more.
 */
public class RefreshRecyclerView extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final SmartRefreshLayout mRefreshLayout;
    private OnRefreshAction refreshAction;
    private OnRefreshAction loadMoreAction;
    private boolean loadingMore;
    private boolean noMore;
    private boolean startLoadMoreAfterRefresh = true;
    private final List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.mimeno_recyclerview_refresh, this);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    requestLoadMore();
                }
                for (RecyclerView.OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                for (RecyclerView.OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
    }

    /** Sets the adapter; loading more starts again. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        noMore = false;
        loadingMore = false;
        mRecyclerView.setAdapter(adapter);
    }

    /** Sets the adapter and leaves the load-more state as it is. */
    public void setOnlyAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        if (listener != null && !scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public void removeScrollListener(RecyclerView.OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void setRefreshAction(final OnRefreshAction action) {
        refreshAction = action;
        mRefreshLayout.setEnableRefresh(action != null);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (startLoadMoreAfterRefresh) {
                    noMore = false;
                }
                if (refreshAction != null) {
                    refreshAction.onAction();
                }
            }
        });
    }

    public void setLoadMoreAction(OnRefreshAction action) {
        loadMoreAction = action;
        noMore = false;
    }

    private void requestLoadMore() {
        if (loadMoreAction == null || loadingMore || noMore || mRefreshLayout.isRefreshing()) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (adapter instanceof BaseRecyclerAdapter && !((BaseRecyclerAdapter) adapter).isLoadMoreEnabled()) {
            return;
        }
        loadingMore = true;
        loadMoreAction.onAction();
    }

    /** The page asked for has come (or failed): the pull header goes and loading more may go on. */
    public void stopRefresh() {
        loadingMore = false;
        mRefreshLayout.finishRefresh();
    }

    public void finishRefresh() {
        stopRefresh();
    }

    public void dismissSwipeRefresh() {
        mRefreshLayout.finishRefresh();
    }

    /** Starts a refresh as if pulled: the header shows and the refresh action runs. */
    public void showSwipeRefresh() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * There are no more pages: loading more stops. With enableStartLoadMore a later refresh lets
     * it start again; without, it stays off until a new load-more action or adapter is set.
     */
    public void showNoMore(boolean enableStartLoadMore) {
        loadingMore = false;
        noMore = true;
        startLoadMoreAfterRefresh = enableStartLoadMore;
    }

    public void showLoadMoreEnd(boolean enableStartLoadMore) {
        showNoMore(enableStartLoadMore);
    }

    public void setSwipeRefreshColors(@ColorInt int... colors) {
        mRefreshLayout.setPrimaryColors(colors);
    }

    public void setEnableHeaderTranslationContent(boolean enable) {
        mRefreshLayout.setEnableHeaderTranslationContent(enable);
    }

    public void setHeaderHeightPx(int height) {
        mRefreshLayout.setHeaderHeightPx(height);
    }

    public void setRefreshHeader(RefreshHeader header) {
        mRefreshLayout.setRefreshHeader(header);
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshLayout.getRefreshHeader();
    }

    /** Scrolls smoothly to the first item; speedFactor scales the time per pixel. */
    public void smoothScrollToTop(final int duration, final float speedFactor) {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return speedFactor * super.calculateSpeedPerPixel(displayMetrics);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                return Math.min(duration, super.calculateTimeForScrolling(dx));
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(0);
        if (manager instanceof LinearLayoutManager || manager.canScrollVertically()) {
            manager.startSmoothScroll(scroller);
        }
    }
}
