/*
 * Lists the signed-in user's collected posts and offers an edit mode in which several posts can be
 * selected and deleted together. Selected items are gathered in the CircleTabManager singleton:
 * selectAll adds to it directly, and the adapter reports changes through onItemAdded and
 * onItemRemoved, which relabel the delete button with the current count. Paging goes through
 * CircleHomePresenter.loadPersonalCollections with flag 1 for the first page and 2 for load-more,
 * and results return to setPersonalCollectDynamicListData. onRefreshComplete takes the screen out
 * of edit mode and empties the selection. Because the manager outlives the activity, it is also
 * cleared when edit mode is cancelled and in onDestroy.
 */
package com.mimeno.circle.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.base.BaseRecycleActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.recyclerview.action.OnRefreshAction;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.home.PersonalCircleListDataBean;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.ui.home.adapter.CircleTabAdapter;
import com.mimeno.circle.ui.home.adapter.CircleTabChangeListener;
import com.mimeno.circle.ui.home.adapter.CircleTabManager;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.view.PersonalCircleView;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.ArrayList;
import java.util.List;

public class PersonalDynamicCollectActivity extends BaseRecycleActivity implements View.OnClickListener,CircleTabChangeListener,PersonalCircleView{

    private CommonTitleView titleBar;
    private LinearLayout bottomBar;
    private TextView selectAllView;
    private TextView deleteView;
    private RelativeLayout searchLayout;
    private PreInflater viewPool;

    private CircleTabAdapter circleAdapter;
    private CircleHomePresenter presenter;
    /**
     * True while selection checkboxes and the bottom delete bar are shown; toggled by the title's
     * right-hand button.
     */
    private boolean isEditing = false;
    // 当前用户id
    private String userId;


    @Override
    protected int getLayoutResId() {
        return CircleResources.layout.mimeno_circle_personal_collect_dynamic_activity;
    }

    @Override
    protected void findViews() {
        presenter = new CircleHomePresenter(this);
        presenter.attach(this);

        this.titleBar = findView(CircleResources.id.common_title);
        this.titleView = this.titleBar;
        this.titleBar.setCenterTitle("我的收藏");
        this.titleBar.setTitleReturnVisibility(true);
        this.titleBar.setRightTitle("编辑");
        this.bottomBar = findView(CircleResources.id.ll_bottom);
        this.selectAllView = findView(CircleResources.id.tv_all_seclect);
        this.deleteView = findView(CircleResources.id.tv_delete);
        this.emptyView = findView(CircleResources.id.mimeno_circle_personal_common_emptyview);
        this.recyclerView = findView(CircleResources.id.mimeno_circle_personal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.searchLayout = findView(CircleResources.id.rl_serach);


    }

    @Override
    protected void initUI() {
        // The list is always the signed-in user's own collections. userId must be set before
        // initData issues the first request.
        userId = CpaOwnedSdk.getCpaUserId();
        initTitleBar();
    }

    private void initTitleBar(){
        titleBar.setCenterTitle("我的收藏");
        titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() { // 编辑
                // Leaving edit mode clears the selection both in the adapter and in the singleton
                // and resets the delete label. Otherwise stale selections would count toward the
                // next edit session.
                if(isEditing){ // 当前处于编辑状态
                    isEditing = false;
                    circleAdapter.cancelSelection();
                    titleBar.setRightText("编辑");
                    bottomBar.setVisibility(View.GONE);
                    CircleTabManager.getInstance().clear();
                    deleteView.setText("删除");
                }else{
                    isEditing = true;
                    // Entering edit mode passes this activity as the change listener, so selection
                    // changes update the delete count.
                    circleAdapter.startSelection(PersonalDynamicCollectActivity.this);
                    titleBar.setRightText("取消");
                    bottomBar.setVisibility(View.VISIBLE);
                }
            }
        };
        titleBar.setMainClickListener(titleClickListener);
    }


    @Override
    protected void setEvent() {
        CommonEmptyView.EmptyRefreshListener emptyRefreshListener = new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                if (!isNetworkConnected(true)) {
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

    @Override
    public void onClick(View v) {
        if(v == selectAllView){ // 全选
            selectAll();
        }else if(v == deleteView){ // 删除
            deleteSelected();
        }else if(v == searchLayout){ // 搜索
           openSearch();
        }
    }

    /**
     * 打开搜索
     */
    private void openSearch(){
        Intent intent = new Intent(this, CollectSearchActivity.class);
        startActivity(intent);
    }

    /**
     * 全选
     */
    private void selectAll(){
        // Marks every loaded item, not only the visible ones, as selected and adds each one to the
        // shared selection before redrawing the list.
        List<CircleTabItem> circleTabItemList =  circleAdapter.getDataList();
        for(CircleTabItem circleTabItem: circleTabItemList){
            circleTabItem.isSeclected = true;
            CircleTabManager.getInstance().addItem(circleTabItem);
        }
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * 删除
     */
    private void deleteSelected(){
        ArrayList<CircleTabItem> circleTabItemList =  CircleTabManager.getInstance().getItems();
        // Selected ids are joined with commas and no trailing separator. For example, ids 5, 8 and
        // 13 become "5,8,13", and a single id 7 stays "7". The string goes to the presenter with
        // the user id.
        if(!circleTabItemList.isEmpty()){
            StringBuilder idSb = new StringBuilder();
            for (int i=0, len=circleTabItemList.size(); i<len; i++){
                CircleTabItem circleTabItem = circleTabItemList.get(i);
                idSb.append(circleTabItem.id);
                if(i < len-1){
                    idSb.append(",");
                }
            }
            presenter.submitComment(idSb.toString(), userId);
        }else{
            // With nothing selected no request is sent; the user is asked to pick collected posts
            // first.
            ToastUtil.getInstance().showToast("请选择收藏动态进行删除！");
        }
    }

    @Override
    public void onItemAdded(CircleTabItem item) {
        // The count is read back from the singleton rather than kept locally. Three selected items
        // give "删除(3)".
        int selectCount = CircleTabManager.getInstance().getItems().size();
        deleteView.setText("删除(" +selectCount+ ")");
    }

    @Override
    public void onItemRemoved(CircleTabItem item) {
        int selectCount = CircleTabManager.getInstance().getItems().size();
        deleteView.setText("删除(" +selectCount+ ")");
    }

    @Override
    protected void initData() {
        // The view pool below is only created here; the first page is requested straight away,
        // unlike the personal feed screen.
        circleAdapter = new CircleTabAdapter(this,3);
        adapter = circleAdapter;
        circleAdapter.setItemListener(presenter);
        circleAdapter.setShowHeader(false);
        this.viewPool = new PreInflater(this, CircleResources.layout.mimeno_circle_tab_item, 4);
        recyclerView.setAdapter(circleAdapter);
        recyclerView.setLoadMoreAction(new OnRefreshAction() {

            @Override
            public void onAction() {
                if (presenter != null) {
                    // The inherited pageNum holds the last loaded page, so flag 2 asks for pageNum
                    // + 1 with 10 items.
                    presenter.loadPersonalCollections(
                            2,
                            userId,
                            pageNum.get() + 1,
                            10);
                }
            }
        });
        showLoadingState(true);
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Resetting pageNum to 0 makes the request page 1 and starts the hasMore test in the
        // result handler from 0.
        pageNum.set(0);
        presenter.loadPersonalCollections(
                1,
                userId,
                pageNum.get() + 1,
                10);
    }

    @Override
    public void showSuccess(String text) {
        toast(text);
    }

    @Override
    public void showFailure(int flag, String text) {
        toast(text);
    }

    @Override
    public void onKeywordChanged(String text) {
        CircleTabItemUpdater.updatePraise(this, true, text, circleAdapter, circleAdapter.getDataList());
    }

    @Override
    public void showErrorMessage(String text) {
        CircleTabItemUpdater.updatePraise(this, false, text, circleAdapter, circleAdapter.getDataList());
    }



    @Override
    public void showEmptyMessage(String text) {
        CircleTabItemUpdater.deleteItem(this, text, circleAdapter, circleAdapter.getDataList());
    }

    @Override
    public void onTabItemLoaded(int flag, CircleTabItemSC resultObject) {

    }
    @Override
    public void onFollowStateChanged(long userId, int status) {

    }

    @Override
    public void setPersonalCircleListData(int flag, PersonalCircleListSC resultObject) {

    }

    @Override
    public void setPersonalCollectDynamicListData(int flag, PersonalCircleListSC resultObject) {
        // A response with no data or no page object counts as an empty, finished page rather than
        // a failure.
        if (resultObject == null ||
                resultObject.Data == null ||
                resultObject.Data.pageObject == null) {
            handleFetchOk(flag == 1, new ArrayList<CircleTabItem>(), false);
            return;
        }
        PersonalCircleListDataBean listDataPage = resultObject.Data.pageObject;
        List<CircleTabItem> exampleBeans = listDataPage.dataList;
        if (exampleBeans == null) exampleBeans = new ArrayList<>();
        if (flag == 1) {

            // hasMore is pageNum + 1 < totalPage. For example, pageNum 0 and totalPage 2 gives 1 <
            // 2, so more can load.
            handleFetchResult(true, exampleBeans, pageNum.get() + 1 < resultObject.Data.pageObject.totalPage, true);
            if (exampleBeans.isEmpty()) {
                emptyView.setShowTextWithDrawableTop("这个人很懒，还没有收藏动态");
                // Hides the edit button when the first page is empty, so edit mode cannot start on
                // an empty list.
                titleBar.setRightTextVisibility(View.GONE);
            } else {
                titleBar.setRightTextVisibility(View.VISIBLE);
            }
        } else if (flag == 2) {
            handleFetchResult(false, exampleBeans, pageNum.get() + 1 < resultObject.Data.pageObject.totalPage, true);
        }
    }

    @Override
    public void onRefreshComplete(){
        // Presenter callback that resets the edit UI the same way cancelling edit mode does, then
        // hands each selected item to the adapter's getAdView.
        isEditing = false;
        titleBar.setRightText("编辑");
        bottomBar.setVisibility(View.GONE);
        ArrayList<CircleTabItem> circleTabItemList =  CircleTabManager.getInstance().getItems();
        for(CircleTabItem circleTabItem: circleTabItemList){
            circleAdapter.getAdView(circleTabItem);
        }
        // Empties the list returned by getItems() after the loop, so the next edit session starts
        // with no selection.
        circleTabItemList.clear();
        deleteView.setText("删除");
        circleAdapter.cancelSelection();
        // 设置编辑显示隐藏
        if(circleAdapter.getDataList().size() < 1){
            titleBar.setRightTextVisibility(View.GONE);
        }
    }

    @Override
    public void onListLoadFailed(int flag, String statusMessage) {
        // Flag 1 is a failed first page; any other flag is a failed load-more. Both show the
        // server's message.
        if (1 == flag) {
            handleFetchFail(true);
        } else {
            handleFetchFail(false);
        }
        toast(statusMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the singleton selection so items picked here do not carry into another screen or
        // a later visit.
        presenter.detach();
        CircleTabManager.getInstance().clear();
        if (circleAdapter != null) circleAdapter.release();
    }


}
