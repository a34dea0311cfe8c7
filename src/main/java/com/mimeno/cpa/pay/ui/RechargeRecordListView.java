/*
 * Pages through the user's recharge records in a pull-to-refresh list, ten rows per request.
 * sendRequest(true) is a refresh: it resets currentPage to 1 and replaces the rows.
 * sendRequest(false) is a load-more that appends, and both share one callback. Non-empty pages go
 * through fillData and setData, which advance currentPage and decide whether paging continues;
 * failures go through getDataFailure. mEmptyView is the adapter placeholder while offline or
 * loading, and its refresh button starts a new refresh.
 */
package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.openapi.DYOwnedSDK;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;
import com.mimeno.cpa.openapi.json.UserRechargeRecordSC;
import com.mimeno.cpa.pay.adapter.RechargeRecordListAdapter;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

import java.util.List;

/**
 * Function：充值记录列表
 */
public class RechargeRecordListView extends EViewBase {
    private static final String TAG = "RechargeRecordListView";
    //每页显示
    protected final int pageSize = 10;
    //当前页码
    protected int currentPage = 1;
    private RechargeRecordListAdapter mAdapter;
    private RefreshRecyclerView mRefreshRecyclerView;
    protected CommonEmptyView mEmptyView;

    /**
     * The empty view is created here, before initViews, so initAdapter can attach its refresh
     * listener.
     */
    public RechargeRecordListView(Context context, int viewId) {
        super(context, viewId);
        inflate(ResourceIds.Layout2.mimeno_cpa_expenses_record_list);
        mEmptyView = new CommonEmptyView(context);
    }

    @Override
    protected void initViews() {
        // The list must be found before initAdapter attaches the adapter; the first refresh
        // follows.
        mRefreshRecyclerView = (RefreshRecyclerView) findViewById(ResourceIds.Id.mimeno_refresh_recyclerview);
        initAdapter();
        initData();
    }

    private void initAdapter() {
        mAdapter = new RechargeRecordListAdapter(getContext());
        mRefreshRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh and the empty-view button both request page 1 again, while load-more
        // requests currentPage.
        mRefreshRecyclerView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                sendRequest(true);
            }
        });
        mRefreshRecyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                sendRequest(false);
            }
        });
        mEmptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                sendRequest(true);
            }
        });
    }


    private void initData() {
        sendRequest(true);
    }

    protected void sendRequest(final boolean isRefreshOrLoadMore) {
        // Offline, both refresh and load-more set status 3 and clear the adapter, so rows already
        // shown are dropped; a pulled refresh spinner is dismissed.
        if (!isNetworkConnected()) {
            if (isRefreshOrLoadMore) {
                mRefreshRecyclerView.dismissSwipeRefresh();
            }
            mEmptyView.setStatus(3);
            setEmptyView();
            return;
        }
        // A refresh turns load-more off and shows status 1 with the rows cleared. Load-more is
        // turned back on by fillData or getDataFailure.
        if (isRefreshOrLoadMore) {
            currentPage = 1;
            mAdapter.setEnableLoadMore(false);
            mEmptyView.setStatus(1);
            setEmptyView();
        }
        // currentPage is read when the request is sent; setData increments it only after a
        // non-empty page arrives.
        DYOwnedSDK.getUserRechargeRecord(currentPage, pageSize, new IOwnedCommonCallBack<UserRechargeRecordSC>() {
            @Override
            public void onSuccess(UserRechargeRecordSC result) {
                // Only a refresh has a swipe spinner to dismiss.
                if (isRefreshOrLoadMore) {
                    mRefreshRecyclerView.dismissSwipeRefresh();
                }
                if (result != null && result.Data != null
                        && result.Data.dataList != null && !result.Data.dataList.isEmpty()) {
                    // hasMore compares the rows loaded so far with totalData. For example, 10
                    // against 25 gives true, and 10 against 10 gives false.
                    fillData(isRefreshOrLoadMore, result.Data.dataList, ((isRefreshOrLoadMore ? 0 : mAdapter.getDataCount()) + result.Data.dataList.size() < result.Data.totalData));
                } else {
                    // An empty or missing result shows a plain text view instead of mEmptyView.
                    // fillData is skipped, so currentPage does not advance and load-more is not
                    // turned back on here; an empty load-more page ends paging.
                    if (!isRefreshOrLoadMore) {
                        mAdapter.loadMoreEnd(false);
                    }
                    // A new text view is built for each empty response and replaces mEmptyView as
                    // the adapter's empty view.
                    TextView emarlyView = new TextView(getContext());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    emarlyView.setText(ResourceIds.StringIds.mimeno_cpa_recharge_record_empty_data);
                    emarlyView.setTextSize(16.0F);
                    emarlyView.setTextColor(getResources().getColor(ResourceIds.ColorIds.common_content));
                    emarlyView.setLayoutParams(layoutParams);
                    emarlyView.setGravity(Gravity.CENTER);
                    mAdapter.setEmptyView(emarlyView);
                }
            }

            @Override
            public void onCancel(Throwable ex, int code, String msg, boolean isNetError) {
                if (isRefreshOrLoadMore) {
                    mRefreshRecyclerView.dismissSwipeRefresh();
                }
                // After a refresh fails, load-more is turned back on. After a load-more fails, the
                // adapter is marked failed and currentPage is unchanged, so the same page is asked
                // for again.
                getDataFailure(isRefreshOrLoadMore);
                if (code == 301) {//如果用户未登录
                    // A 301 code also clears the flipper's cached drawables before the toast.
                    AppEngine.getInstance().getMainFlipper().clearCachedDrawables();
                    String desc = getContext().getString(ResourceIds.StringIds.mimeno_cpa_user_not_login);
                    toast(desc);
                } else {
                    toastError(code, msg, isNetError);
                }
            }
        });
    }

    /**
     * Turns load-more back on after a refresh, then shows status 4 with rows, or status 2 with no
     * rows.
     */
    protected void fillData(boolean isRefreshOrLoadMore, List data, boolean hasMore) {
        if (isRefreshOrLoadMore) {
            mAdapter.setEnableLoadMore(true);
        }
        if (data == null || data.isEmpty()) {
            mEmptyView.setStatus(2);
            setEmptyView();
        } else {
            mEmptyView.setStatus(4);
            setData(isRefreshOrLoadMore, data, hasMore);
        }
    }

    private void setEmptyView() {
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mEmptyView);
    }

    private void setData(final boolean isRefreshOrLoadMore, List data, boolean hasMore) {
        // Incremented before the rows are applied. With 25 records, pages 1 and 2 bring 10 rows
        // each and page 3 brings 5.
        currentPage++;
        int size = data == null ? 0 : data.size();
        if (isRefreshOrLoadMore) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A short page ends paging no matter what hasMore says; in the example, page 3 with 5 rows
        // ends here. A full page ends only when hasMore is false.
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefreshOrLoadMore);
        } else {
            if (hasMore) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(isRefreshOrLoadMore);
            }
        }
    }

    /**
     * For a refresh, load-more is re-enabled; for a load-more, the adapter is told the page
     * failed.
     */
    protected void getDataFailure(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Drops the list and adapter references.
     */
    @Override
    public void destory() {
        mRefreshRecyclerView = null;
        mAdapter = null;
    }
}
