/*
 * Paged list of the user's consumption records in a RefreshRecyclerView. sendRequest(true) reloads
 * from page 1, and sendRequest(false), fired by the load-more listener, fetches currentPage.
 * Successful pages pass through fillData and setData, which replace or append adapter rows and
 * then mark load-more as complete or ended. CommonEmptyView gets a numeric status for each case: 3
 * when offline, 1 when a refresh starts, 2 for an empty list and 4 when rows arrive. Its refresh
 * click restarts from page 1.
 */
package com.mimeno.cpa.pay.ui;

import android.app.Activity;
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
import com.mimeno.cpa.openapi.json.UserPayInfoRecordSC;
import com.mimeno.cpa.pay.adapter.GameExpensesRecordAdapter;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

import java.util.List;

public class ConsumeRecordListView extends EViewBase {

    private static final String TAG = ConsumeRecordListView.class.getSimpleName();
    private RefreshRecyclerView mRefreshRecyclerView;
    private GameExpensesRecordAdapter mAdapter;
    /**
     * Rows requested per page; a page shorter than this ends load-more.
     */
    protected final int pageSize = 10;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty page
     * is stored.
     */
    protected int currentPage = 1;
    protected CommonEmptyView mEmptyView;

    public ConsumeRecordListView(Context context, int module) {
        super(context, module);
        inflate(ResourceIds.Layout2.mimeno_cpa_expenses_record_list);
        mEmptyView = new CommonEmptyView(context);
    }

    @Override
    protected void initViews() {
        mRefreshRecyclerView = (RefreshRecyclerView) findViewById(ResourceIds.Id.mimeno_refresh_recyclerview);
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new GameExpensesRecordAdapter((Activity) getContext());
        mRefreshRecyclerView.setAdapter(mAdapter);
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
        initData();
    }

    private void initData() {
        sendRequest(true);
    }

    protected void sendRequest(final boolean isRefreshOrLoadMore) {
        // When offline, both refresh and load-more clear the adapter rows and show the status-3
        // empty view without sending any request.
        if (!isNetworkConnected()) {
            mEmptyView.setStatus(3);
            setEmptyView();
            return;
        }
        // A refresh turns load-more off while page 1 loads, and fillData or getDataFailure turns
        // it back on.
        if (isRefreshOrLoadMore) {
            currentPage = 1;
            mAdapter.setEnableLoadMore(false);
            mEmptyView.setStatus(1);
            setEmptyView();
        }

        DYOwnedSDK.getUserPayInfoRecord(currentPage, pageSize, new IOwnedCommonCallBack<UserPayInfoRecordSC>() {

            @Override
            public void onSuccess(UserPayInfoRecordSC result) {
                if (mAdapter == null || mRefreshRecyclerView == null) {
                    return;
                }
                if (isRefreshOrLoadMore) {
                    mRefreshRecyclerView.dismissSwipeRefresh();
                }
                // With no rows, a load-more call ends further loading. In either case a centered
                // text view with the empty-data message becomes the adapter's empty view, and
                // currentPage is not advanced.
                if(result == null || result.Data == null || result.Data.dataList == null || result.Data.dataList.isEmpty()){
                    if (!isRefreshOrLoadMore) {
                        mAdapter.loadMoreEnd(false);
                    }
                    TextView tvResult  = new TextView(getContext());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.
                            LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tvResult.setText(ResourceIds.StringIds.mimeno_cpa_consume_record_empty_data);
                    tvResult.setTextSize(16);
                    tvResult.setTextColor(getResources().getColor(ResourceIds.ColorIds.common_content));
                    tvResult.setLayoutParams(layoutParams);
                    tvResult.setGravity(Gravity.CENTER);
                    mAdapter.setEmptyView(tvResult);
                }else {
                    // Compares the rows loaded so far with totalData. For example, 10 rows with a
                    // totalData of 25 gives true, and 10 rows with a totalData of 10 gives false.
                    fillData(isRefreshOrLoadMore, result.Data.dataList, (isRefreshOrLoadMore ? 0 : mAdapter.getDataCount()) + result.Data.dataList.size() < result.Data.totalData);
                }
            }

            @Override
            public void onCancel(Throwable throwable, int errorNo, String message, boolean isTimeout) {
                if (mAdapter == null || mRefreshRecyclerView == null) {
                    return;
                }
                if (isRefreshOrLoadMore) {
                    mRefreshRecyclerView.dismissSwipeRefresh();
                }
                getDataFailure(isRefreshOrLoadMore);
                // Error 301 clears the main flipper's cached drawables and shows the not-logged-in
                // toast instead of the generic error.
                if (errorNo == 301) {
                    AppEngine.getInstance().getMainFlipper().clearCachedDrawables();
                    toast(getContext().getString(ResourceIds.StringIds.mimeno_cpa_user_not_login));
                } else {
                    toastError(errorNo, message, isTimeout);
                }

            }
        });

    }

    protected void fillData(boolean isRefreshOrLoadMore, List result, boolean paging) {
        if (isRefreshOrLoadMore) {
            mAdapter.setEnableLoadMore(true);
        }
        // An empty list clears the rows and shows the status-2 empty view without advancing
        // currentPage.
        if (result == null || result.isEmpty()) {
            mEmptyView.setStatus(2);
            setEmptyView();
        } else {
            mEmptyView.setStatus(4);
            setData(isRefreshOrLoadMore, result, paging);
        }
    }

    private void setEmptyView() {
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mEmptyView);
    }

    private void setData(boolean isRefreshOrLoadMore, List result, boolean paging) {
        // currentPage advances before the rows are stored; for example, a refresh that returns 10
        // rows moves it from 1 to 2.
        currentPage++;
        int size = result == null ? 0 : result.size();
        if (isRefreshOrLoadMore) {
            mAdapter.setNewData(result);
        } else {
            if (size > 0) {
                mAdapter.addData(result);
            }
        }
        // A short page always ends load-more, and a full page stays open only when paging says
        // more rows exist. For example, 10 rows with paging true calls loadMoreComplete, while 7
        // rows calls loadMoreEnd, which is passed isRefreshOrLoadMore.
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefreshOrLoadMore);
        } else if (paging) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(isRefreshOrLoadMore);
        }
    }

    /**
     * A failed refresh re-enables load-more, and a failed load-more calls loadMoreFail.
     * currentPage is unchanged in both cases, so a retry asks for the same page.
     */
    protected void getDataFailure(boolean isRefreshOrLoadMore) {
        if (isRefreshOrLoadMore)
            mAdapter.setEnableLoadMore(true);
        else
            mAdapter.loadMoreFail();
    }

    @Override
    public void destory() {
        // After this, late request callbacks see null views and return without touching them.
        mRefreshRecyclerView = null;
        mAdapter = null;
    }

}
