package com.mimeno.app.market.fragment.discovery;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.adapter.DiscoveryHomeAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.DiscoveryGo2PageSC;
import com.mimeno.app.market.entity.discovery.DiscoveryHomeListDataBean;
import com.mimeno.app.market.entity.discovery.DiscoveryHomeListSC;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * Discovery tab list. Pages of 10 items are fetched through HttpClient and passed to the base
 * fragment's paging helpers (loadData, onDataLoaded, onLoadComplete).
 */
public class DiscoveryHomeFragment extends DyBaseFragment{

    private DiscoveryHomeAdapter discoveryAdapter;
    private ImageView athleticsStartButton;

    /**
     * The last entry of the most recently loaded page whose packageName matches the fixed
     * package. It stays null until such a page arrives and is not reset when a later page lacks a
     * match.
     */
    private DiscoveryHomeListDataBean targetGame;

    /** Number of items loaded so far since the last refresh. */
    private int loadedCount = 0;


    @Override
    public View createView() {
        return View.inflate(getActivity(), MarketResources.Layout2.mimeno_home_tab_discovery_fragment,null);
    }

    @Override
    protected void initData() {
        // Views and the adapter must exist before initListeners, which attaches a click listener
        // to athleticsStartButton.
        registerTabReceiver();
        initListeners();
        loadData3(true);
    }

    private void registerTabReceiver() {
        TextView tvHomeTitle =  (TextView) findView(MarketResources.Id.mimeno_discovery_home_title);
        refreshView = (RefreshRecyclerView) findView(MarketResources.Id.mimeno_discovery_home_recycler_view);
        refreshView.setHasFixedSize(true);
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        athleticsStartButton = (ImageView)findView(MarketResources.Id.mimeno_athletics_start_btn);
        //数据加载前不可点击
        athleticsStartButton.setClickable(false);
        StatusBarUtil.adjustTitleBar(getActivity(),tvHomeTitle);
        // Called from registerTabReceiver so the adapter is created only after refreshView has
        // been assigned.
        unregisterTabReceiver();
    }
    private void unregisterTabReceiver() {
        adapter = discoveryAdapter = new DiscoveryHomeAdapter(getActivity());
        //加载适配器
        refreshView.setAdapter(adapter);

        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadData3(false);
            }
        });
    }
    private void initListeners(){
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadData3(true);
            }
        });
        athleticsStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 快速点击屏蔽
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Before such an entry has loaded the click does nothing; after, it opens the
                // entry's page as a tap on its row does, wherever the list is scrolled.
                if(targetGame!=null){
                     ActivityNavigator.getInstance().openDiscoveryPage(getActivity(), JsonHelper.getInstance().fromJsonClass(
                             JsonHelper.getInstance().toJson(targetGame), DiscoveryGo2PageSC.DataBean.class));
                }
            }
        });
    }
    private void loadData3(final boolean refresh){
        // The base class loadData runs before pageIndex is read for this request.
        loadData(refresh);
        HttpClient.getDiscoveryHomeListData(pageIndex, 10, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                final DiscoveryHomeListSC result = (DiscoveryHomeListSC)o;
                // On this early return onDataLoaded is not called, only onLoadComplete.
                if (result == null || result.Data == null || result.Data.dataList == null) {
                    onLoadComplete(refresh);
                    return;
                }
                // More pages are expected while the count loaded so far is below totalData. For example,
                // 10 items with totalData 35 reports more, and 35 of 35 does not. The running total
                // since the last refresh is compared.
                loadedCount = refresh ? result.Data.dataList.size() : loadedCount + result.Data.dataList.size();
                onDataLoaded(refresh, result.Data.dataList, loadedCount < result.Data.totalData);
                // The start button becomes clickable only after a successful load.
                athleticsStartButton.setClickable(true);
                for(int i=0;i<result.Data.dataList.size();i++){
                    if(!TextUtils.isEmpty(result.Data.dataList.get(i).packageName)&&result.Data.dataList.get(i).packageName.equals("com.tcs.game.qmdy")){
                        targetGame = result.Data.dataList.get(i);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean onlyTip) {
                showToast(strMsg);
                onLoadComplete(refresh);
            }
        });
    }

    @Override
    protected void onNetworkConnected(int networkType) {
        super.onNetworkConnected(networkType);
        // When the network returns, the list reloads from the first page.
        loadData3(true);
    }
    @Override
    public void onResume() {
        super.onResume();
        // 发送页面统计
        StatisticsManager.get().onPageStart(getContext(),"",getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // 发送页面统计
        StatisticsManager.get().onPageEnd(getContext(),getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // discoveryAdapter is assigned in initData.
        discoveryAdapter.release();
    }
}
