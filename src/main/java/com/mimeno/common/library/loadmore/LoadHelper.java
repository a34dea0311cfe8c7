package com.mimeno.common.library.loadmore;

import android.support.v7.widget.RecyclerView;

/**
 * Load-more state of a list: reaching the end of the list asks for the next page unless a page
 * is loading or there is no more data.
 */
public class LoadHelper {

    public interface LoadListener {
        void onStateChanged(LoadStatus status);
    }

    public enum LoadStatus {
        /** The end of the list was reached: the next page is wanted. */
        LOAD_MORE,
        LOADING,
        IDLE,
        NO_MORE_DATA;

        public boolean shouldLoadMore() {
            return this == LOAD_MORE;
        }
    }

    private final boolean autoLoad;
    private final LoadListener listener;
    private boolean loading;
    private boolean noMoreData;

    LoadHelper(boolean autoLoad, LoadListener listener) {
        this.autoLoad = autoLoad;
        this.listener = listener;
    }

    void attach(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && !loading && !noMoreData) {
                    if (autoLoad) {
                        setLoading(true);
                    }
                    notifyState(LoadStatus.LOAD_MORE);
                }
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        if (this.loading != loading) {
            this.loading = loading;
            notifyState(loading ? LoadStatus.LOADING : LoadStatus.IDLE);
        }
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            notifyState(noMoreData ? LoadStatus.NO_MORE_DATA : LoadStatus.IDLE);
        }
    }

    private void notifyState(LoadStatus status) {
        if (listener != null) {
            listener.onStateChanged(status);
        }
    }
}
