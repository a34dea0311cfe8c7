/*
 * Shows collected games in a paged, pull-to-refresh list, fetching each page through
 * HttpClient.getCollectList. initUI sets up the title and then the adapter with its refresh and
 * load-more listeners. Each of these starts a load from the first page: onResume, the empty view's
 * refresh button, and onNetConnected when the list is empty. The paging state (pageIndex,
 * pageSize), the recyclerView, adapter and emptyView fields, and the helpers prepareLoad,
 * onPageLoaded and onLoadMoreResult are inherited and settle each request. A failure with code 301
 * opens the login page and closes this screen.
 */
package com.mimeno.app.market.activity.center;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.GameCollectAdapter;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.entity.CollectGameDataBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;

public class GameCollectActivity extends DyBaseActivity {

    private CommonTitleView collectTitle;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_game_collect;
    }

    @Override
    protected void findViews() {
        // initAdapter dereferences recyclerView, so this lookup must have run before initUI.
        recyclerView = (RefreshRecyclerView) findViewById(AppResources.id.mimeno_refresh_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same view is stored in the inherited titleView and in collectTitle, which
        // resetAdapter configures.
        titleView = collectTitle = (CommonTitleView) findViewById(AppResources.id.game_collect_title);
    }

    @Override
    protected void setEvent() {
        // The inherited empty view's refresh button reloads from the first page.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadCollectList(true);
            }
        });
    }

    @Override
    protected void initUI() {
        resetAdapter();
        initAdapter();
    }

    /**
     * Only configures the title bar: it sets the text, shows the back control and makes the left
     * click finish the activity, while the other title clicks do nothing.
     */
    private void resetAdapter() {

        collectTitle.setCenterTitle("游戏收藏");
        collectTitle.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener clickListener = new CommonTitleView.TitleClickListener() {

            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                GameCollectActivity.this.finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

        };
        collectTitle.setMainClickListener(clickListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen becomes visible, including the first time, so the list is
        // fetched again from the first page each time.
        loadCollectList(true);
    }

    private void initAdapter() {
        adapter = new GameCollectAdapter();
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh passes true to restart paging, and load-more passes false to append the
        // next page.
        recyclerView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadCollectList(true);
            }
        });
        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadCollectList(false);
            }
        });

        // When the adapter reports a general change and holds zero items, the empty-state text is
        // shown.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getDataCount() == 0) {
                    showEmptyView();
                }
            }
        });
    }

    @Override
    protected void onNetConnected(int type) {
        // Guards against a network callback arriving before findViews and initAdapter have set
        // these fields.
        if (recyclerView == null || adapter == null) return;
        if (adapter.getDataCount() <= 0) {
            loadCollectList(true);
        }
    }

    protected void loadCollectList(final boolean isRefresh) {
        // prepareLoad runs with the refresh flag before the request reads pageIndex and pageSize.
        prepareLoad(isRefresh);
        HttpClient.getCollectList(pageIndex, pageSize, new PageCallback() {

            @Override
            public void onSuccess(Object o) {
                onCollectLoaded((CollectGameDataBean) o);
            }

            public void onCollectLoaded(CollectGameDataBean data) {
                if (isRefresh) {
                    // Only a refresh closes the swipe indicator; a load-more leaves it as it is.
                    recyclerView.dismissSwipeRefresh();
                }
                // If the body, its Data wrapper or the list is missing, the load is ended through
                // onLoadMoreResult and the empty text is shown.
                if (data == null || data.Data == null || data.Data.dataList == null) {
                    onLoadMoreResult(isRefresh);
                    showEmptyView();
                    return;
                }
                if (data.Data.dataList.isEmpty()) {
                    // An empty page is still passed to onPageLoaded, with no further pages
                    // flagged, before the empty text is set.
                    onPageLoaded(isRefresh, data.Data.dataList, false);
                    showEmptyView();
                    return;
                }
                // The flag compares the items already listed plus this page with totalData, so the
                // final short page passes false.
                onPageLoaded(isRefresh, data.Data.dataList, (isRefresh ? 0 : adapter.getDataCount()) + data.Data.dataList.size() < data.Data.totalData);
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, boolean requestFlag) {
                onLoadMoreResult(isRefresh);
                // Code 301 opens the login page and finishes this activity instead of showing a
                // toast; onLoadMoreResult has already run above.
                if (code == 301) {
                    PageRouter.openLoginPage(GameCollectActivity.this);
                    finish();
                    return;
                }
                toastError(code, errorMsg, requestFlag);
            }
        });
    }

    private void showEmptyView() {
        // Builds a new full-size, centered TextView on each call and hands it to the adapter as
        // its empty view; setTextSize(16) is in scaled sp units.
        TextView tv = new TextView(GameCollectActivity.this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        tv.setText("您还没有收藏游戏哦,去逛逛吧!");
        tv.setTextSize(16);
        tv.setTextColor(getResources().getColor(AppResources.color.common_content));
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        adapter.setEmptyView(tv);
    }


}
