/*
 * Shows a paged discovery list with a start button that opens the discovery page of one particular
 * entry. Setup runs registerTabReceiver, which finds the views and calls unregisterTabReceiver to
 * attach the adapter. It then runs initListeners, then a first refreshing load. loadData2 requests
 * ten items per page and keeps a running count of loaded items for the has-more flag. It also
 * records the list position of the entry whose packageName matches a fixed package, which the
 * start button reads later. The first load, the empty-view retry and the network-connected
 * callback all pass true, which resets the count and the stored position.
 */
package com.mimeno.app.market.fragment.athletics;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.adapter.DiscoveryHomeAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.DiscoveryGo2PageSC;
import com.mimeno.app.market.entity.discovery.DiscoveryHomeListSC;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

public class AthleticsHomeFragment extends DyBaseFragment {

    private DiscoveryHomeAdapter adapter3;
    private ImageView startButton;
    private int qmdyPosition = -1;
    private int loadedCount;

    @Override
    public View createView() {
        return View.inflate(getActivity(), MarketResources.Layout2.mimeno_home_tab_discovery_fragment, null);
    }

    @Override
    protected void initData() {
        registerTabReceiver();
        initListeners();
        // Views and the adapter must exist before initListeners attaches a handler to startButton,
        // so the request is started last.
        loadData2(true);
    }

    // 初始化标题、列表和开始按钮
    private void registerTabReceiver() {
        TextView headerTitle = (TextView) findView(MarketResources.Id.mimeno_discovery_home_title);
        refreshView = (RefreshRecyclerView) findView(MarketResources.Id.mimeno_discovery_home_recycler_view);
        refreshView.setHasFixedSize(true);
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        startButton = (ImageView) findView(MarketResources.Id.mimeno_athletics_start_btn);
        startButton.setClickable(false);
        StatusBarUtil.applyStatusBarPadding(getActivity(), headerTitle);
        unregisterTabReceiver();
    }

    // 设置列表适配器和加载更多监听
    private void unregisterTabReceiver() {
        // Kept both in the inherited adapter field and in adapter3, whose concrete type supplies
        // getItem for the start button and release in onDestroy.
        adapter = adapter3 = new DiscoveryHomeAdapter(getActivity());
        refreshView.setAdapter(adapter);
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Load-more passes false, so the running count and the stored position carry over
                // from earlier pages.
                loadData2(false);
            }
        });
    }

    private void initListeners() {
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadData2(true);
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) return;
                // -1 means no matching entry has been seen since the last refresh, so the click
                // does nothing.
                if(qmdyPosition >= 0){
                    // The list item is serialized to JSON and parsed back as
                    // DiscoveryGo2PageSC.DataBean, the type openDiscoveryPage takes.
                    ActivityNavigator.getInstance().openDiscoveryPage(getActivity(), JsonHelper.getInstance().fromJsonClass(
                            JsonHelper.getInstance().toJson(adapter3.getItem(qmdyPosition)), DiscoveryGo2PageSC.DataBean.class));
                }
            }
        });
    }

    private void loadData2(final boolean refresh) {
        // Called before the request, which reads pageIndex right after it.
        loadData(refresh);
        HttpClient.getDiscoveryHomeListData(pageIndex, 10, new PageCallback<DiscoveryHomeListSC>() {
            @Override
            public void onSuccess(DiscoveryHomeListSC discoveryHomeListSC) {
                handleResult(discoveryHomeListSC);
            }

            void handleResult(DiscoveryHomeListSC discoveryHomeListSC) {
                // A null response, Data or dataList skips the counting and the position scan and
                // only calls onLoadComplete.
                if (discoveryHomeListSC != null
                        && discoveryHomeListSC.Data != null
                        && discoveryHomeListSC.Data.dataList != null) {
                    // hasMore compares the number of items loaded so far with totalData.
                    if (refresh) {
                        loadedCount = 0;
                        qmdyPosition = -1;
                    }
                    loadedCount += discoveryHomeListSC.Data.dataList.size();
                    // Example: a refresh returns 10 items with totalData 25, so loadedCount is 10
                    // and more is offered; two more pages of 10 and 5 bring it to 25, where 25 <
                    // 25 is false.
                    onDataLoaded(refresh, discoveryHomeListSC.Data.dataList, loadedCount < discoveryHomeListSC.Data.totalData);
                    // Any response with a non-null list, even an empty one, reaches this line.
                    startButton.setClickable(true);
                    // Scans the whole page, so the last match wins. A later page without the
                    // package keeps the earlier value; the position counts from the list's start.
                    for(int i = 0;i < discoveryHomeListSC.Data.dataList.size();i++){
                        if(!TextUtils.isEmpty(discoveryHomeListSC.Data.dataList.get(i).packageName)
                                && discoveryHomeListSC.Data.dataList.get(i).packageName.equals("com.tcs.game.qmdy")){
                            // Converts the in-page index to a list index: with loadedCount 20
                            // after a second page of 10, a match at i = 2 gives 20 - 10 + 2 = 12.
                            qmdyPosition = loadedCount - discoveryHomeListSC.Data.dataList.size() + i;
                        }
                    }
                } else {
                    onLoadComplete(refresh);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, boolean isNetworkAvailable) {
                // The failure message is shown and the load is completed without touching the
                // count or the stored position.
                showToast(msg);
                onLoadComplete(refresh);
            }
        });
    }


    public void onResume() {
        super.onResume();
        // Page start and end are reported under the class name, pairing onResume with onPause.
        StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
    }

    public void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter3.release();
    }

    @Override
    protected void onNetworkConnected(int connectionType) {
        super.onNetworkConnected(connectionType);
        // A regained connection reloads as a refresh, resetting the count and the stored position.
        loadData2(true);
    }

}
