/*
 * Shows the user's purchase records as a paged list, fetched ten at a time from
 * HttpClient.getExpensesRecordList. initData sets up the recycler view, the adapter and the
 * empty-view retry, and then requests the first page. A refresh, a retry or a reconnect with
 * nothing shown reloads from the start, and scrolling to the end requests the next page. Page
 * start and end events are reported to StatisticsManager as the page becomes visible or hidden.
 */
package com.mimeno.app.market.fragment.mycenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.GameExpensesRecordAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.GameExpensesRecordDataBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

/**消费记录
 */
public class GameExpensesRecordFragment extends DyBaseFragment {

    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.Layout.mimeno_fragment_game_expenses_record,null);
    }

    /**
     * The adapter must be set on refreshView before the first request, so initRefreshView runs
     * first and requestFirstPage runs last.
     */
    @Override
    protected void initData() {
        initRefreshView();
        initAdapter();
        setupEmptyRefresh();
        requestFirstPage();
    }

    private void initRefreshView() {
        refreshView = (RefreshRecyclerView) findView(AppResources.Id.mimeno_refresh_recyclerview);
        refreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initAdapter() {
        adapter = new GameExpensesRecordAdapter();
        refreshView.setAdapter(adapter);
        // Scrolling to the end loads with isRefresh false, so the next page is counted after the
        // rows already loaded.
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadRecords(false);
            }
        });
    }

    private void setupEmptyRefresh() {
        // Tapping the empty view retries from the first page.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadRecords(true);
            }
        });
    }

    private void requestFirstPage() {
        loadRecords(true);
    }

    @Override
    protected void onNetworkConnected(int lastNetworkType) {
        // After a reconnect, only a list that is still empty is reloaded, so rows already shown
        // are kept.
        if (refreshView != null && adapter != null && adapter.getDataCount() <= 0) {
            loadRecords(true);
        }
    }

    protected void loadRecords(final boolean isRefresh) {
        // loadData runs before pageIndex is read, so whatever it sets for this load is what goes
        // into the request.
        loadData(isRefresh);
        HttpClient.getExpensesRecordList(pageIndex,10, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                GameExpensesRecordDataBean record = (GameExpensesRecordDataBean) result;
                onRecordsLoaded(record);
            }

            @Override
            public void onFailure(final Throwable e, int code, String msg, boolean isNetworkError) {
                onLoadComplete(isRefresh);
                // Failure code 301 opens the login page instead of reporting the error. Both paths
                // first end the loading state with onLoadComplete.
                if (code == 301) {
                   PageRouter.openLoginPage(getActivity());
                } else {
                    onRequestError(code, msg, isNetworkError);
                }
            }

            public void onRecordsLoaded(GameExpensesRecordDataBean record) {
                // A null record, null data, a null list or an empty list all take this path. It
                // installs a centered text view as the adapter's empty view and ends loading
                // without passing any rows.
                if (record == null || record.Data == null || record.Data.dataList == null
                        || record.Data.dataList.isEmpty()) {
                    TextView textView = new TextView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                               ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    textView.setText(AppResources.StringRes.mimeno_ptrlistview_game_expenses_recor_nodata);
                    textView.setTextSize(16f);
                    textView.setTextColor(getResources().getColor(AppResources.Color.common_content));
                    textView.setLayoutParams(params);
                    textView.setGravity(Gravity.CENTER);
                    adapter.setEmptyView(textView);
                    onLoadComplete(isRefresh);
                } else {
                    // The third argument is true when the items loaded so far, including this page,
                    // are fewer than totalData. For example, 20 items with totalData 25 gives true,
                    // and 30 items with totalData 30 gives false.
                    int loadedCount = (isRefresh ? 0 : adapter.getDataCount()) + record.Data.dataList.size();
                    onDataLoaded(isRefresh, record.Data.dataList, loadedCount < record.Data.totalData);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean isResumed = isResumed();
        if (isResumed) {//该内容是在Fragment 实现懒加载的显示与隐藏
            trackPageState(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isVisible = getUserVisibleHint();
        if (isVisible) {
            trackPageState(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean isVisible = getUserVisibleHint();
        if (isVisible) {
            trackPageState(false, false);
        }
    }

    //懒加载时用于统计当前页面的打开和关闭事件
    public void trackPageState(boolean isVisible, boolean isLazyLoad) {
        // Only isVisible selects the event: onPageStart when true and onPageEnd when false, both
        // keyed by the class name.
        if (isVisible) {
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }
}
