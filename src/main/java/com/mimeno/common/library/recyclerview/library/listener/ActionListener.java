package com.mimeno.common.library.recyclerview.library.listener;

/**
 * One action with no arguments: a pull to refresh, a load-more request or a scroll change, as
 * RefreshRecyclerView forwards them.
 */
public interface ActionListener {
    void onActionListener();
}
