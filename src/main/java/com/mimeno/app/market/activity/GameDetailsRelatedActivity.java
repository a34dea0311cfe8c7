/*
 * Shows a paged list of games related to one game, from one of two sources chosen by the fromList
 * extra: 0 loads games the user may also like within a module, 1 loads games by the same
 * developer. fetchArgsFromIntent reads the extras, findViews wires the list and its load-more
 * listener, and initData starts the first load. Every load goes through loadData, which sets the
 * title and calls the matching HttpClient request with the base class's pageIndex and pageSize.
 * Non-empty pages go to onPageLoaded and failures to onLoadMoreResult. loadedCount is kept across
 * loads so the has-more flag can be worked out against totalData.
 */
package com.mimeno.app.market.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.adapter.ModuleGameListGridAdapter;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.entity.CommonGameDataBeanNew;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;

/**
 * 相关游戏
 */
public class GameDetailsRelatedActivity extends DyBaseActivity {

    /**
     * Holds the same adapter instance as the base class's adapter field, kept with its concrete
     * type.
     */
    protected ModuleGameListGridAdapter adapter2;
    private CommonTitleView titleBar;
    private String gameId;
    /**
     * Selects the list source in loadData: 0 or 1, and any other value loads nothing.
     */
    private int fromList;
    /**
     * Read from the extras, and used, only when fromList is 0.
     */
    private int moduleId;
    /**
     * Running total of items received since the last fresh load; addLoaded resets it when
     * removeLoadMore is true.
     */
    private int loadedCount;

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        // The fromList extra is required; without it the activity shows an error and calls finish
        // instead of reading the other extras.
        if (getIntent().getExtras() != null && getIntent().hasExtra("fromList")) {
            Bundle bundle = getIntent().getExtras();
            fromList = bundle.getInt("fromList");
            gameId = bundle.getString("gameId");
            // Passes the game id to the base class's page statistics extra data.
            putPageStatisticsExtData("gameId", gameId);
            if (fromList == 0) {
                moduleId = bundle.getInt("moduleId");
            }
        } else {
            ToastUtil.getInstance().showError("游戏不存在");
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_game_details_related;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(AppResources.Id.game_related_title);
        titleView = titleBar;
        recyclerView = findViewById(AppResources.Id.mimeno_refresh_recyclerview);
        // The override makes every row default to full width and wrap-content height, instead of
        // LinearLayoutManager's wrap-content in both directions.
        recyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        recyclerView.setSwipeRefreshColors(getResources().getColor(AppResources.Color2.text_little_green_color),
                getResources().getColor(AppResources.Color2.btn_little_green_1_color),
                getResources().getColor(AppResources.Color2.btn_more_green_color_alph));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        // One adapter is assigned to both fields, so both refer to the same list.
        adapter = adapter2 = new ModuleGameListGridAdapter(this);
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list loads the next page with removeLoadMore false, so
        // loadedCount keeps adding up.
        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadData(false);
            }
        });
    }

    @Override
    protected void setEvent() {
        // A tap on the empty view's refresh starts over with removeLoadMore true, which resets
        // loadedCount.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadData(true);
            }
        });
    }

    @Override
    protected void initUI() {
        initTitle();
    }

    private void initTitle() {
        titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener mainTitleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        };
        titleBar.setMainClickListener(mainTitleClickListener);
    }

    @Override
    protected void initData() {
        loadData(true);
    }

    /**
     * removeLoadMore true means a fresh load (first page or refresh) and false a next-page load.
     * The flag is passed unchanged to the request and its callbacks, and the title is set again on
     * every call.
     */
    private void loadData(boolean removeLoadMore) {
        switch (fromList){
            case 0:
                titleBar.setCenterTitle("您可能还喜欢的");
                loadLikeGames(removeLoadMore,moduleId,gameId);
                break;
            case 1:
                titleBar.setCenterTitle("同游戏开发者");
                loadCompanyGames(removeLoadMore,gameId);
                break;
            default:
                break;
        }
    }


    /**
     * Adds size to the running total, resetting it first on a fresh load. Example: a fresh page of
     * 20 gives 20, the next page of 20 gives 40, and a refresh that returns 20 gives 20 again.
     */
    private int addLoaded(boolean removeLoadMore, int size) {
        loadedCount = (removeLoadMore ? 0 : loadedCount) + size;
        return loadedCount;
    }

    private void loadLikeGames(final boolean removeLoadMore,int moduleId,String gameId){
        // Runs before the request, which reads pageIndex and pageSize after it.
        prepareLoad(removeLoadMore);
        HttpClient.getNewGameDetailLikeGameList(pageIndex, pageSize,moduleId,gameId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResult((CommonGameDataBeanNew) data);
            }

            public void handleResult(CommonGameDataBeanNew data) {
                // A null response or an empty list passes nothing to onPageLoaded and leaves
                // loadedCount unchanged.
                if (data != null && data.Data != null && data.Data.page != null && data.Data.page.dataList != null && !data.Data.page.dataList.isEmpty()) {
                    // The flag is true while the items loaded so far are fewer than totalData. For
                    // example, 20 loaded of 45 gives true and 45 of 45 gives false.
                    onPageLoaded(removeLoadMore, data.Data.page.dataList, addLoaded(removeLoadMore, data.Data.page.dataList.size()) < data.Data.page.totalData);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorno, String msg, boolean isCancel) {
                // Every failure, cancelled or not, goes to onLoadMoreResult with the same
                // removeLoadMore flag.
                onLoadMoreResult(removeLoadMore);
            }
        });
    }

    private void loadCompanyGames(final boolean removeLoadMore,String gameId){
        prepareLoad(removeLoadMore);
        HttpClient.getNewGameDetailCompanyGameList(pageIndex, pageSize,gameId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResult((CommonGameDataBeanNew) data);
            }

            public void handleResult(CommonGameDataBeanNew data) {
                // Same check and has-more test as loadLikeGames: a null or empty list calls
                // nothing, and otherwise the page goes to onPageLoaded with a flag that stays true
                // while loadedCount is below totalData.
                if (data != null && data.Data != null && data.Data.page != null && data.Data.page.dataList != null && !data.Data.page.dataList.isEmpty()) {
                    onPageLoaded(removeLoadMore, data.Data.page.dataList, addLoaded(removeLoadMore, data.Data.page.dataList.size()) < data.Data.page.totalData);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorno, String msg, boolean isCancel) {
                onLoadMoreResult(removeLoadMore);
            }
        });
    }

}
