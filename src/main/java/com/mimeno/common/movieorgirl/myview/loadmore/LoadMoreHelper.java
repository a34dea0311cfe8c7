package com.mimeno.common.movieorgirl.myview.loadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;

/**
 * Paging for a RecyclerView: once attached it watches the scrolling, and when the last item
 * comes into view while paging is enabled and not all pages are loaded, it asks its listener to
 * load the next page (a state whose isLoadMore() is true). Changing the enabled or complete flags
 * reports a state whose isLoadMore() is false, so the listener just redraws. With auto-load on it
 * also asks as soon as a short list does not fill the screen. On a BaseQuickAdapter it shows a
 * footer saying whether more is coming.
 */
public class LoadMoreHelper {

    /** What the listener is told: whether it should load the next page now. */
    public static final class LoadMoreState {
        private final boolean loadMore;

        LoadMoreState(boolean loadMore) {
            this.loadMore = loadMore;
        }

        public boolean isLoadMore() {
            return loadMore;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(LoadMoreState state);
    }

    private final RecyclerView.Adapter adapter;
    private OnLoadMoreListener listener;
    private RecyclerView recyclerView;
    private TextView footerView;
    private boolean autoLoad = true;
    private boolean loadMoreEnabled = true;
    private boolean loadAllComplete;
    private boolean loadingViewEnabled = true;
    private boolean noMoreViewEnabled = true;

    LoadMoreHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public LoadMoreHelper setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        return this;
    }

    /** Whether the footer says that more is loading. */
    public LoadMoreHelper setLoadingViewEnabled(boolean enabled) {
        loadingViewEnabled = enabled;
        return this;
    }

    /** Whether the footer says that there is no more. */
    public LoadMoreHelper setNoMoreViewEnabled(boolean enabled) {
        noMoreViewEnabled = enabled;
        return this;
    }

    public LoadMoreHelper setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the adapter in the recycler view and starts watching its scrolling. */
    public LoadMoreHelper attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 || (autoLoad && !rv.canScrollVertically(1))) {
                    checkEnd();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkEnd();
                }
            }
        });
        if (adapter instanceof BaseQuickAdapter) {
            footerView = new TextView(recyclerView.getContext());
            footerView.setGravity(Gravity.CENTER);
            int pad = (int) (12 * recyclerView.getResources().getDisplayMetrics().density);
            footerView.setPadding(pad, pad, pad, pad);
            ((BaseQuickAdapter) adapter).addFooterView(footerView);
            updateFooter();
        }
        return this;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            changed();
        }
    }

    public boolean isLoadAllComplete() {
        return loadAllComplete;
    }

    /** True once the last page is in: no more requests, and the footer says so. */
    public void setLoadAllComplete(boolean complete) {
        if (loadAllComplete != complete) {
            loadAllComplete = complete;
            changed();
        }
    }

    public View getFooterView() {
        return footerView;
    }

    private void changed() {
        updateFooter();
        if (listener != null) {
            listener.onLoadMore(new LoadMoreState(false));
        }
    }

    private void updateFooter() {
        if (footerView != null) {
            footerView.setText(loadAllComplete ? (noMoreViewEnabled ? "没有更多了" : "")
                    : loadMoreEnabled && loadingViewEnabled ? "加载中…" : "");
        }
    }

    private void checkEnd() {
        if (recyclerView == null || listener == null || !loadMoreEnabled || loadAllComplete) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int count = adapter.getItemCount();
        if (lm == null || count == 0) {
            return;
        }
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = -1;
            for (int p : into) {
                last = Math.max(last, p);
            }
        } else {
            View lastChild = lm.getChildAt(lm.getChildCount() - 1);
            last = lastChild == null ? -1 : lm.getPosition(lastChild);
        }
        if (last >= count - 1) {
            listener.onLoadMore(new LoadMoreState(true));
        }
    }
}
