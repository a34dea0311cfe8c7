/*
 * Shows a paged list of recharge records, requested ten at a time. initData finds the recycler
 * view, sets its adapter and load-more listener, wires the empty-view retry, then requests the
 * first page. loadRecharges calls the inherited loadData, then CpaApiClient.getRechargeRecordList
 * with pageIndex; results go back through onDataLoaded or onLoadComplete. A network reconnect
 * reloads only when nothing has been loaded, and error 301 opens the login page.
 */
package com.mimeno.app.market.fragment.mycenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.GameRechargeRecordAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.GameRechargeRecordDataBean;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.login.api.CpaApiClient;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * Paged list of recharge records. refreshView, adapter, emptyView and pageIndex are inherited
 * from DyBaseFragment.
 */
public class GameRechargeRecordFragment extends DyBaseFragment{
    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.Layout2.mimeno_fragment_game_expenses_record, null);
    }


    @Override
    protected void initData() {
        // Order matters: the recycler view must be found and given its layout manager before the
        // adapter is set on it, and the first request is sent only after the listeners are in
        // place.
        registerTabReceiver();
        unregisterTabReceiver();
        initEmptyView();
        loadFirstPage();
    }

    private void registerTabReceiver() {
        refreshView = (RefreshRecyclerView)findView(AppResources.Id.mimeno_refresh_recyclerview);
        refreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void unregisterTabReceiver() {
        adapter = new GameRechargeRecordAdapter();
        refreshView.setAdapter(adapter);

        // Load-more passes false, so the new page is appended and counted together with the
        // records already loaded.
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadRecharges(false);
            }
        });
    }

    /**
     * 初始化空布局
     */
    private void initEmptyView() {
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadRecharges(true);
            }
        });
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        loadRecharges(true);
    }


    @Override
    protected void onNetworkConnected(int networkType) {
        // Reloads on reconnect only when the adapter holds no records, so a loaded list is not
        // reset.
        if(refreshView != null && adapter != null){
            if(adapter.getDataCount() <=0) {
                loadRecharges(true);
            }
        }
    }

    /**
     * 加载数据
     */
    protected void loadRecharges(final boolean refresh) {
        // loadData runs before the request reads pageIndex, so any page bookkeeping it does is
        // reflected in this request.
        loadData(refresh);
        CpaApiClient.getRechargeRecordList(pageIndex, 10, new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleRecords((GameRechargeRecordDataBean) obj);
            }

            @Override
            public void onFailure(Throwable throwable, int errorNo, String strMsg, boolean alert) {
                // Called first in both cases so the loading state ends. Error 301 then opens the
                // login page instead of the generic error handling.
                onLoadComplete(refresh);
                if (errorNo == 301) {
                    PageRouter.openLoginPage(getActivity());
                } else {
                    onRequestError(errorNo, strMsg, alert);
                }
            }

            public void handleRecords(GameRechargeRecordDataBean dataBean){
                // A null or empty response replaces the content with a centred text view that
                // fills the parent. Only onLoadComplete is called in this case.
                if (null == dataBean || dataBean.Data == null  || null == dataBean.Data.dataList || dataBean.Data.dataList.isEmpty()) {
                    TextView emptyTextView = new TextView(getActivity());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    emptyTextView.setText(AppResources.StringRes2.mimeno_ptrlistview_game_recharge_record_nodata);
                    emptyTextView.setTextSize(16);
                    emptyTextView.setTextColor(getResources().getColor(AppResources.Color2.common_content));
                    emptyTextView.setLayoutParams(layoutParams);
                    emptyTextView.setGravity(Gravity.CENTER);
                    adapter.setEmptyView(emptyTextView);
                    onLoadComplete(refresh);
                } else {
                    // The last argument compares the records loaded so far, this page included,
                    // with totalData. For example, 10 records with totalData 25 gives true.
                    int loadedCount = (refresh ? 0 : adapter.getDataCount()) + dataBean.Data.dataList.size();
                    onDataLoaded(refresh,dataBean.Data.dataList, loadedCount < dataBean.Data.totalData);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()){
            recordPageVisibility(isVisibleToUser,true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()){
            recordPageVisibility(true,false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()){
            recordPageVisibility(false,false);
        }
    }

    /**
     * useCache is not read. Start and end events are keyed by this class's name.
     */
    public void recordPageVisibility(boolean isShow, boolean useCache){
        if (isShow) {
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
    }

}
