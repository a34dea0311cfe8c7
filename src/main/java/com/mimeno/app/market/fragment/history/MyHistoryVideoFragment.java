/*
 * Shows the user's collected dynamic posts in a paged list, fetched through CircleHomePresenter,
 * which calls back into this fragment as its PersonalCircleView. loadFirstPage asks for page 1
 * with load type 1, load-more asks for the next page with type 2, and both results arrive in
 * setPersonalCollectDynamicListData. Selected items are kept in the shared CircleTabManager
 * singleton. selectAll adds to it, onItemAdded and onItemRemoved read its size for the delete
 * label, deleteSelected sends its ids through the presenter, and onRefreshComplete removes those
 * items from the adapter. enterEditMode and resetEditMode switch edit mode on and off, and
 * changeListener receives counts with code 5.
 */
package com.mimeno.app.market.fragment.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.base.BaseRecycleFragment;
import com.mimeno.app.market.listener.ValueChangeListener;
import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.app.market.recyclerview.action.OnRefreshAction;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.ui.home.activity.CollectSearchActivity;
import com.mimeno.circle.ui.home.adapter.CircleTabAdapter;
import com.mimeno.circle.ui.home.adapter.CircleTabChangeListener;
import com.mimeno.circle.ui.home.adapter.CircleTabManager;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.circle.ui.home.view.PersonalCircleView;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryVideoFragment extends BaseRecycleFragment implements View.OnClickListener, CircleTabChangeListener, PersonalCircleView {

    private LinearLayout bottomLayout;
    private TextView selectAllView;
    private TextView deleteView;

    /**
     * Tapping the search bar opens CollectSearchActivity.
     */
    private RelativeLayout searchLayout;

    /**
     * Created and attached in initViews, then detached and set to null in onDestroy, so load-more
     * after destroy does nothing.
     */
    private CircleHomePresenter presenter;
    private CircleTabAdapter circleAdapter;
    private ValueChangeListener changeListener;

    /**
     * Read from CpaOwnedSdk on every first-page load and reused by load-more and delete.
     */
    private String userId;

    @Override
    public View createView() {
        return inflateView(CircleResources.layout.mimeno_circle_fragment_dynamic_collect);
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
    }

    @Override
    protected void initData() {
        // initViews must run first because the adapter setup starts the first load, which needs
        // the presenter and the recycler view.
        initViews();
        initEmptyView();
        initAdapter();
    }

    private void initViews() {
        presenter = new CircleHomePresenter(getActivity());
        presenter.attach(this);

        bottomLayout = (LinearLayout) findView(CircleResources.id.ll_bottom);
        selectAllView = (TextView) findView(CircleResources.id.tv_all_seclect);
        deleteView = (TextView) findView(CircleResources.id.tv_delete);

        emptyView = (CommonEmptyView) findView(CircleResources.id.mimeno_circle_common_emptyview);
        recyclerView = (RefreshRecyclerView) findView(CircleResources.id.mimeno_circle_personal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchLayout = (RelativeLayout) findView(CircleResources.id.rl_serach);

        selectAllView.setText("一键清空");
    }

    private void initEmptyView() {
        CommonEmptyView.EmptyRefreshListener emptyRefreshListener = new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // A retry does nothing when checkNetwork(true) returns false; otherwise it shows
                // the loading state and reloads page 1.
                if (!checkNetwork(true)) {
                    return;
                }
                showLoadingState(true);
                loadFirstPage();
            }
        };
        emptyView.setOnEmptyRefreshClickListener(emptyRefreshListener);

        selectAllView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
    }

    private void initAdapter() {
        circleAdapter = new CircleTabAdapter(getActivity(), 3);
        adapter = circleAdapter;
        // Item actions in the list are handled by the presenter.
        circleAdapter.setItemListener(presenter);
        circleAdapter.setShowHeader(false);
        recyclerView.setAdapter(circleAdapter);
        recyclerView.setLoadMoreAction(new OnRefreshAction() {

            @Override
            public void onAction() {
                if (presenter != null) {
                    // Asks for page pageNum + 1 with type 2; pageNum itself is not changed here.
                    presenter.loadPersonalCollections(2, userId, pageNum.get() + 1, 10);
                }
            }
        });

        showLoadingState(true);
        loadFirstPage();
    }

    private void loadFirstPage() {
        userId = CpaOwnedSdk.getCpaUserId();
        // Resetting to 0 makes the request below ask for page 1.
        pageNum.set(0);
        presenter.loadPersonalCollections(1, userId, pageNum.get() + 1, 10);
    }


    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v == selectAllView) {
            selectAll();
        } else if (v == deleteView) {
            deleteSelected();
        } else if (v == searchLayout) {
            openSearch();
        }
    }

    /**
     * Marks every loaded item as selected and adds it to the shared manager; the delete label is
     * not updated here.
     */
    private void selectAll() {
        List<CircleTabItem> dataList = circleAdapter.getDataList();
        for (CircleTabItem item : dataList) {
            item.isSeclected = true;
            CircleTabManager.getInstance().addItem(item);
        }
        circleAdapter.notifyDataSetChanged();

    }

    private void deleteSelected() {
        // The selection is read from the shared manager, not from the adapter.
        List<CircleTabItem> tabItemList = CircleTabManager.getInstance().getItems();
        if (!tabItemList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            int size = tabItemList.size();
            for (int i = 0; i < size; i++) {
                CircleTabItem tabItem = tabItemList.get(i);
                // Ids are joined with commas, e.g. 4 and 8 give "4,8".
                builder.append(tabItem.id);
                if (i < size - 1) {
                    builder.append(",");
                }
            }
            // The joined ids and userId go to presenter.submitComment; rows are not removed here,
            // and onRefreshComplete is the method that removes them.
            this.presenter.submitComment(builder.toString(), userId);
        } else {
            ToastUtil.getInstance().showToast("请选择收藏动态进行删除！");
        }
    }

    private void openSearch() {
        Intent intent = new Intent(getActivity(), CollectSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void showSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void showFailure(int errCode, String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void onItemAdded(CircleTabItem item) {
        // The label shows the manager's current size, e.g. two selected items give "删除(2)".
        int count = CircleTabManager.getInstance().getItems().size();
        deleteView.setText("删除(" + count + ")");
    }

    @Override
    public void onItemRemoved(CircleTabItem item) {
        int count = CircleTabManager.getInstance().getItems().size();
        deleteView.setText("删除(" + count + ")");
    }

    @Override
    public void onListLoadFailed(int loadType, String errMsg) {
        // Load type 1 (first page) is reported to handleFetchFail as a refresh, and any other type
        // as load-more.
        if (1 == loadType) {
            handleFetchFail(true);
        } else {
            handleFetchFail(false);
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // Passes the string with flag true, the adapter and its list to
        // CircleTabItemUpdater.updatePraise.
        CircleTabItemUpdater.updatePraise(getContext(), true, keyword, circleAdapter, circleAdapter.getDataList());
    }

    @Override
    public void showErrorMessage(String errMsg) {
        // Same call as onKeywordChanged, but with flag false and the error text.
        CircleTabItemUpdater.updatePraise(getContext(), false, errMsg, circleAdapter, circleAdapter.getDataList());
    }

    @Override
    public void showEmptyMessage(String errMsg) {
        // Hands the text, the adapter and its list to CircleTabItemUpdater.deleteItem.
        CircleTabItemUpdater.deleteItem(getContext(), errMsg, circleAdapter, circleAdapter.getDataList());
    }

    @Override
    public void onTabItemLoaded(int loadType, CircleTabItemSC result) {
    }

    @Override
    public void setPersonalCircleListData(int type, PersonalCircleListSC result) {
    }

    @Override
    public void setPersonalCollectDynamicListData(int type, PersonalCircleListSC result) {
        // A missing page object is treated as an empty result with no more pages, counted as a
        // refresh only for type 1.
        if (result == null || result.Data == null || result.Data.pageObject == null) {
            handleFetchOk(type == 1, new ArrayList<CircleTabItem>(), false);
            return;
        }
        List<CircleTabItem> tabItemList = result.Data.pageObject.dataList;
        if (tabItemList == null) {
            tabItemList = new ArrayList<>();
        }
        // 1: first page, 2: next page
        if (1 == type) {
            // More pages remain while pageNum + 1 < totalPage; e.g. pageNum 0 and totalPage 3
            // gives true.
            handleFetchResult(true, tabItemList, pageNum.get() + 1 < result.Data.pageObject.totalPage, true);
            // An empty first page tells the listener code 5 with count 0.
            if (tabItemList.isEmpty() && changeListener != null) {
                changeListener.onValueChanged(5, 0);
            }
        } else if (2 == type) {
            handleFetchResult(false, tabItemList, pageNum.get() + 1 < result.Data.pageObject.totalPage, true);
        }
    }

    @Override
    public void onFollowStateChanged(long uhId, int status) {
    }

    @Override
    public void onRefreshComplete() {
        // Hides the bar, removes each managed item from the adapter, then clears the list that
        // getItems returned and ends selection.
        bottomLayout.setVisibility(View.GONE);
        List<CircleTabItem> tabItemList = CircleTabManager.getInstance().getItems();
        for (CircleTabItem itemView : tabItemList) {
            circleAdapter.removeItem(itemView);
        }
        tabItemList.clear();
        circleAdapter.cancelSelection();
        if (changeListener != null) {
            // Reports the number of rows left with code 5.
            changeListener.onValueChanged(5, circleAdapter.getDataList().size());
        }
    }

    @Override
    public void onDestroy() {
        // Detaching stops presenter callbacks from reaching this destroyed fragment, and the
        // adapter is released afterwards.
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        if (circleAdapter != null) {
            circleAdapter.release();
        }
    }


    /**
     * Leaves edit mode: ends adapter selection, hides the bar, empties the shared manager and
     * resets the label.
     */
    public void resetEditMode() {
        circleAdapter.cancelSelection();
        bottomLayout.setVisibility(View.GONE);
        CircleTabManager.getInstance().clear();
        deleteView.setText("删除");
    }

    public void enterEditMode() {
        // Passes this fragment to the adapter as its CircleTabChangeListener, so selection changes
        // update the delete count.
        circleAdapter.startSelection(this);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    public int getSelectedCount() {
        return circleAdapter.getDataSize();
    }

    public void setChangeListener(ValueChangeListener changeListener) {
        this.changeListener = changeListener;
    }

}
