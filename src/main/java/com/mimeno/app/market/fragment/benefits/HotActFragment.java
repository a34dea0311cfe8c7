/*
 * Lists hot activities in a paged, pull-to-refresh RecyclerView driven by DyBaseFragment's paging
 * helpers. initData sets the list up through unregisterTabReceiver and loads the first page.
 * Load-more, the empty-view retry and a regained connection with rows already shown trigger later
 * loads. Each server item is copied into a BenefitsHotActBean before the page goes to
 * onDataLoaded. The adapter's timer runs from onResume to onStop, and page statistics start on
 * resume and end on pause.
 */
package com.mimeno.app.market.fragment.benefits;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeno.app.market.adapter.BenefitsHotActAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.BenefitsHotActBean;
import com.mimeno.app.market.entity.HotActListSC;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.AppResources;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class HotActFragment extends DyBaseFragment {
    private BenefitsHotActAdapter adapter5;

    public static HotActFragment newInstance() {
        HotActFragment fragment = new HotActFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.Layout2.mimeno_refresh_recyclerview_layout, null);
    }

    @Override
    protected void initData() {
        unregisterTabReceiver();
        loadActs(true, true);
    }

    /**
     * Ties this list's scrolling to the parent fragment's app bar when there is a parent, then
     * sets the layout manager, refresh colours, adapter, row spacing and listeners.
     */
    private void unregisterTabReceiver() {
        refreshView = (RefreshRecyclerView) findView(AppResources.Id.mimeno_refresh_recyclerview);
        Fragment parent = getParentFragment();
        if (parent != null) {
            BaseFragment benefitsTabHomeFragment = (BaseFragment) parent;
            setupScrollListener(refreshView.getRecyclerView(), benefitsTabHomeFragment.getAppBarLayout());
        }
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setSwipeRefreshColors(
                getResources().getColor(AppResources.Color2.text_little_green_color),
                getResources().getColor(AppResources.Color2.btn_little_green_1_color),
                getResources().getColor(AppResources.Color2.btn_more_green_color_alph));
        adapter5 = new BenefitsHotActAdapter(getContext());
        // The inherited adapter field and adapter5 refer to the same object; adapter5 keeps the
        // type needed for getData and the timer calls.
        adapter = adapter5;
        refreshView.setAdapter(adapter);
        // Each row gets 30 pixels below it, twice the 15 passed in.
        refreshView.addItemDecoration(new BottomSpacingDecoration(15));
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadActs(false, true);
            }
        });
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // The retry passes a time to live of 0 instead of the 15000 that every other call
                // passes.
                loadActs(true, false);
            }
        });
    }

    private void loadActs(final boolean isRefresh, boolean useCache) {
        // getActivity() is null before attach or after detach; in that case nothing is requested
        // and the loading state is left untouched.
        if (getActivity() == null) {
            return;
        }
        loadData(isRefresh);
        long timeToLive = useCache ? 15000 : 0;
        HttpClient.getActList(pageIndex, 10, timeToLive, new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleResponse((HotActListSC) obj);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetworkBroken) {
                onLoadComplete(isRefresh);
            }

            public void handleResponse(HotActListSC hotActListSC) {
                // An empty dataList still goes to onDataLoaded, reporting no more pages.
                if (hotActListSC != null
                        && hotActListSC.Data != null
                        && hotActListSC.Data.page != null
                        && hotActListSC.Data.page.dataList != null) {
                    // Fields are copied one by one into the adapter's bean type: game_id,
                    // activity_name, img_url, start and end times, web_url and id.
                    List<BenefitsHotActBean> beb = new ArrayList<>();
                    for (HotActListSC.DataBean.PageBean.HotActBean item : hotActListSC.Data.page.dataList) {
                        BenefitsHotActBean bean = new BenefitsHotActBean();
                        bean.setGameId(item.game_id);
                        bean.setHotActTitleName(item.activity_name);
                        bean.setHotActBigImg(item.img_url);
                        bean.setStartTime(item.activity_start_time);
                        bean.setEndTime(item.activity_end_time);
                        bean.setActDetailUrl(item.web_url);
                        bean.setId(item.id);
                        beb.add(bean);
                    }
                    // For example, a load-more with 20 rows shown, 10 new rows and totalData 35
                    // counts 30, so more is reported; on a refresh the rows already shown don't
                    // count.
                    int loaded = (isRefresh || adapter5.getData() == null ? 0 : adapter5.getData().size())
                            + hotActListSC.Data.page.dataList.size();
                    onDataLoaded(isRefresh, beb, !hotActListSC.Data.page.dataList.isEmpty()
                            && loaded < hotActListSC.Data.page.totalData);
                } else {
                    // A missing Data, page or dataList only ends the loading state.
                    onLoadComplete(isRefresh);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // adapter5 is null until initData runs, so startTimer is called only once the list exists,
        // and again on each later resume.
        if (adapter5 != null) {
            adapter5.startTimer();
        }
        StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
    }

    @Override
    public void onStop() {
        // The timer stops in onStop rather than onPause, so it keeps running while the fragment is
        // paused but still started.
        super.onStop();
        if (adapter5 != null) {
            adapter5.stopTimer();
        }
    }

    @Override
    protected void onNetworkConnected(int networkType) {
        // As in the initial load, a reconnect reloads the first page, but only when rows are
        // already shown.
        if (refreshView != null && adapter5 != null) {
            if (adapter5.getData() == null || adapter5.getData().size() < 1) {
                return;
            }
            loadActs(true, true);
        }
    }

    public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public BottomSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set; left, top and right stay as they were passed in.
            outRect.bottom = spacing * 2;

            parent.getChildAdapterPosition(view);
        }
    }
}
