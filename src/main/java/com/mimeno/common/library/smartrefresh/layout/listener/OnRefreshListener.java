package com.mimeno.common.library.smartrefresh.layout.listener;

import com.mimeno.common.library.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
