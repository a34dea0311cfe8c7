/*
 * Shows a game's gift packs in a paged list, loaded by the game id in the arguments. onCreate
 * reads the detail, and initData sets up the list, its spacing and an adapter given the game's
 * package name and show type. The first fetch waits until setUserVisibleHint reports the fragment
 * visible. loadGifts then runs for that first visit, after a login and on a tap of the empty
 * view's refresh, each time from the first page. An empty or missing response puts a centered text
 * notice into the adapter's empty view.
 */
package com.mimeno.app.market.fragment.game;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.cpa.helper.BitmapUtils;
import com.mimeno.app.market.activity.GameDetailNewActivity;
import com.mimeno.app.market.adapter.GameDetailsGiftRefreshAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.GameDetailGiftDataNewBean;
import com.mimeno.app.market.entity.GameDetailInfoBean;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ViewRecycler;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

public class GameDetailGiftFragment extends DyBaseFragment {

    /**
     * Read from the arguments under the key "GiftUrl". While it or its gameInfo is null, loadGifts
     * returns at once and the adapter gets no package name or game type.
     */
    private GameDetailInfoBean detailInfo;
    private GameDetailsGiftRefreshAdapter giftAdapter;
    /**
     * Set after the first visible load so that switching tabs does not fetch again.
     */
    private boolean hasLoaded;

    public static Fragment newInstance(GameDetailInfoBean bean) {
        GameDetailGiftFragment fragment = new GameDetailGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GiftUrl", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.Layout.mimeno_refresh_recyclerview_layout,null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null && args.containsKey("GiftUrl")) {
            detailInfo = (GameDetailInfoBean) args.getSerializable("GiftUrl");
        }
    }

    @Override
    protected void initData() {
        registerTabReceiver();
    }

    private void registerTabReceiver() {
        refreshView = (RefreshRecyclerView)findView(AppResources.Id.mimeno_refresh_recyclerview);
        refreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshView.setSwipeRefreshColors(getResources().getColor(AppResources.Color.text_little_green_color),
                getResources().getColor(AppResources.Color.btn_little_green_1_color),
                getResources().getColor(AppResources.Color.btn_more_green_color_alph));
        // Puts 1 px on each side of every item and 10 px above and below it, so two neighbouring
        // items end up 20 px apart.
        refreshView.addItemDecoration(new GiftSpaceDecoration(1, 10));
        unregisterTabReceiver();
    }

    private void unregisterTabReceiver() {
        DyLog.logDebug("dev_log", "initAdapter()");

        // One adapter is stored twice: in the base field adapter and in giftAdapter, which offers
        // the gift-specific setters.
        adapter = giftAdapter = new GameDetailsGiftRefreshAdapter(getContext());
        refreshView.setAdapter(adapter);
        if (detailInfo != null && detailInfo.gameInfo != null) {
            giftAdapter.setPackageName(detailInfo.gameInfo.getPackageName())
                    .setGameType(detailInfo.gameInfo.getShowType());
        }
        ((GameDetailNewActivity)getActivity()).attachScrollListener(refreshView.getRecyclerView());
        // Tapping refresh on the base empty view restarts from the first page.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadGifts(true);
            }
        });
    }


    /**
     * Requests one page of 10 gifts for the game id. pageIndex is read after loadData(refresh) has
     * run.
     */
    private void loadGifts(final boolean refresh) {
        if (detailInfo == null) {
            return;
        }
        GameInfoBean info = detailInfo.gameInfo;
        if (info == null) {
            return;
        }
        loadData(refresh);
        HttpClient.getNewGameGiftInfo(info.getId(), pageIndex, 10, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                final GameDetailGiftDataNewBean giftDataBean = (GameDetailGiftDataNewBean)o;
                // A missing or empty page, on any page index, installs a centered text notice as
                // the empty view. Only onLoadComplete is called on this path.
                if (giftDataBean == null || giftDataBean.Data == null ||
                        giftDataBean.Data.dataList == null || giftDataBean.Data.dataList.isEmpty()) {
                    //添加emptyView提示
                    TextView emptyView = new TextView(getActivity());
                    RelativeLayout.LayoutParams  emptyLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                    emptyView.setText("别急别急~小编正在紧急备货中~!");
                    emptyView.setTextSize(16);
                    emptyView.setTextColor(getResources().getColor(AppResources.Color.common_content));
                    emptyView.setLayoutParams(emptyLp);
                    emptyView.setGravity(Gravity.CENTER);
                    // Each empty response builds a new notice view and sets it as the adapter's
                    // empty view again.
                    adapter.setEmptyView(emptyView);
                    onLoadComplete(refresh);
                    return;
                }
                // More pages are expected while the rows loaded so far are below totalData. For
                // example, 10 of 12 reports more.
                onDataLoaded(refresh, giftDataBean.Data.dataList, (refresh ? 0 : adapter.getDataCount()) + giftDataBean.Data.dataList.size() < giftDataBean.Data.totalData);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean onlyTip) {
                // A failure shows a toast only when the message is non-empty, then ends the load
                // state.
                if (!TextUtils.isEmpty(strMsg)) {
                    showToast(strMsg);
                }
                onLoadComplete(refresh);
            }
        });
    }

    /**
     * After a login the list reloads from the first page.
     */
    @Override
    protected void onLogin() {
        loadGifts(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the fragment becomes visible it loads the first page. Later visibility
        // changes do not fetch again.
        if (!hasLoaded && isVisibleToUser) {
            DyLog.logDebug("dev_log", "setUserVisibleHint()");
            loadGifts(true);
            hasLoaded = true;
        }
        // Visibility changes are reported only while the fragment is resumed. onResume and onPause
        // cover it starting or stopping while visible.
        if (isResumed()) {
            trackPageStatistics(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            trackPageStatistics(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPageStatistics(false, false);
        }
    }

    /**
     * Starts the page statistic when visible is true and ends it when it is false.
     */
    public void trackPageStatistics(boolean visible, boolean init) {
        if (visible) {
            // 发送页面统计
            StatisticsManager.get().onPageStart(getContext(),"",getClass().getName());
        } else {
            // 发送页面统计
            StatisticsManager.get().onPageEnd(getContext(),getClass().getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list view is recycled and the adapter and detail are dropped when the fragment is
        // destroyed.
        ViewRecycler.recycle(refreshView);
        refreshView = null;
        giftAdapter = null;
        detailInfo = null;
        BitmapUtils.runGarbageCollection();
    }

    /**
     * Gives every item the same left and right inset and the same top and bottom inset. Since each
     * item gets its own top and bottom offset, the gap between two items is twice verticalSpace.
     */
    public class GiftSpaceDecoration extends RecyclerView.ItemDecoration {
        int horizontalSpace;//水平间隔
        int verticalSpace;//垂直间隔

        public GiftSpaceDecoration(int horizontalSpace, int verticalSpace) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
            outRect.bottom = verticalSpace;
            outRect.top = verticalSpace;
        }
    }
}
