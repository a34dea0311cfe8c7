package com.mimeno.common.library.smartrefresh.layout.constant;

/**
 * The states a SmartRefreshLayout's header goes through in one pull to refresh.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    Loading,
    RefreshFinish
}
