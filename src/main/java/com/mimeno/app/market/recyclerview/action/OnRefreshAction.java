package com.mimeno.app.market.recyclerview.action;

/**
 * A pull to refresh or a load-more request of a RefreshRecyclerView.
 */
public interface OnRefreshAction {
    void onAction();
}
