/*
 * Shows the user's collected dynamics in a paged list and lets the host switch an edit mode on and
 * off for selecting and deleting them. initData builds the views, wires the click and retry
 * listeners, then sets up the recycler, whose PreInflater finish callback triggers the first page
 * request through CircleHomePresenter. Results come back through the PersonalCircleView callbacks,
 * chiefly setPersonalCollectDynamicListData, with tag 1 for a first page and 2 for load-more.
 * Selection state lives in the CircleTabManager singleton, and the delete label is recomputed from
 * its size after every change. Comment totals that arrive per dynamic are buffered in
 * commentCountMap and added to the list when scrolling goes idle.
 */
package com.mimeno.app.market.fragment.collection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.ui.home.activity.CollectSearchActivity;
import com.mimeno.circle.ui.home.adapter.CircleTabAdapter;
import com.mimeno.circle.ui.home.adapter.CircleTabChangeListener;
import com.mimeno.circle.ui.home.adapter.CircleTabManager;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.view.PersonalCircleView;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CollectionDynamicFragment extends BaseRecycleFragment
        implements View.OnClickListener,
                CircleTabChangeListener,PersonalCircleView{

    private CircleHomePresenter presenter;
    private String userId;
    private PluginCPAUserInfo userInfo;
    private CircleTabAdapter adapter6;
    private TextView deleteView;
    private LinearLayout bottomBar;
    private TextView selectAllView;
    /**
     * When true, the next select-all click selects every loaded item; when false, the next click
     * clears the selection.
     */
    private boolean allSelected = true;
    /**
     * Receives onValueChanged(1, count) with the remaining item count after a delete, and (1, 0)
     * when a first page arrives empty; with no listener set nothing is reported.
     */
    private ValueChangeListener editListener;
    private RelativeLayout searchLayout;
    /**
     * Comment totals keyed by dynamic id, waiting for flushCommentCounts to add them to matching
     * items; emptied after each flush that reaches the loop.
     */
    private HashMap<Long, Integer> commentCountMap=new HashMap<>();
    @Override
    public View createView() {
        return inflateView(CircleResources.Layout2.mimeno_circle_fragment_dynamic_collect);
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);

    }

    @Override
    protected void initData() {
        initViews();
        bindListeners();
        setupRecycler();
    }

    private void initViews() {
        // The presenter must exist before setupRecycler, which hands it to the adapter as item
        // listener and uses it for every page request.
        presenter = new CircleHomePresenter(hostActivity);
        presenter.attach(this);
        bottomBar = (LinearLayout) findView(CircleResources.Id.ll_bottom);
        selectAllView = (TextView) findView(CircleResources.Id.tv_all_seclect);
        deleteView = (TextView) findView(CircleResources.Id.tv_delete);
        emptyView = (CommonEmptyView) findView(CircleResources.Id.mimeno_circle_common_emptyview);
        recyclerView = (RefreshRecyclerView) findView(CircleResources.Id.mimeno_circle_personal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        searchLayout=(RelativeLayout) findView(CircleResources.Id.rl_serach);
    }

    private void bindListeners() {
        CommonEmptyView.EmptyRefreshListener listener = new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                if (!checkNetwork(true)) {
                    return;
                }
                showLoadingState(true);
                loadFirstPage();
            }
        };
        emptyView.setOnEmptyRefreshClickListener(listener);
        selectAllView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

    }

    private void setupRecycler() {
        // adapter6 is also stored in the inherited adapter field so the base-class fetch handlers
        // work on the same instance.
        adapter6 = new CircleTabAdapter(hostActivity, 3);
        adapter = adapter6;
        adapter6.setItemListener(presenter);
        adapter6.setShowHeader(false);
        final DividerItemDecoration divider = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(hostActivity.getResources().getDrawable(CircleResources.Drawable.mimeno_circle_list_divider));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter6);
        recyclerView.setLoadMoreAction(new OnRefreshAction() {
            @Override
            public void onAction() {
                if (null != presenter) {
                    // Tag 2 marks the response as load-more; pageNum holds the last loaded page,
                    // so with pageNum 1 this asks for page 2 with 10 items.
                    presenter.loadPersonalCollections(2, userId,  pageNum.get() + 1, 10);
                }
            }
        });
        recyclerView.addScrollListener(scrollListener);
        // The first load waits until four item views are pre-inflated, while the loading state
        // below is shown at once.
        new PreInflater(hostActivity, CircleResources.Layout2.mimeno_circle_tab_item, 4).preInflate(new PreInflater.OnFinishListener() {
            @Override
            public void onFinish() {
                loadFirstPage();
            }
        });
        showLoadingState(true);
    }

    private void loadFirstPage() {
        // userId keeps its previous value when the SDK returns no user or an empty id.
        userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.userId)) {
            userId = userInfo.userId;
        }
        // Resetting pageNum to 0 makes the request below ask for page 1 with tag 1.
        pageNum.set(0);
        if (null != presenter) {
            presenter.loadPersonalCollections(1, userId, pageNum.get() + 1, 10);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped for all three buttons.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v == selectAllView) {//全选按钮
            // Selecting marks each loaded item and registers it in CircleTabManager; deselecting
            // unmarks items and empties the manager. The label then shows the manager's count,
            // e.g. "删除(5)" after selecting five items.
            final List<CircleTabItem> list = adapter6.getDataList();
            if (allSelected) {
                for (CircleTabItem item : list) {
                    item.isSeclected = true;
                    CircleTabManager.getInstance().addItem(item);
                }
                selectAllView.setText("取消全选");
                allSelected = false;
            } else {
                for (CircleTabItem item : list) {
                    item.isSeclected = false;
                    CircleTabManager.getInstance().clear();
                }
                selectAllView.setText("全选");
                allSelected = true;
            }
            setDeleteTextColor(CircleResources.ColorRes.colorPrimary);
            int size=CircleTabManager.getInstance().getItems().size();
            deleteView.setText("删除(" + size + ")");
            adapter6.notifyDataSetChanged();

        } else if (v == deleteView) {   //删除按钮
            // Selected ids are joined with commas, e.g. ids 3, 8 and 12 become "3,8,12", and sent
            // with userId through presenter.submitComment.
            ArrayList<CircleTabItem> SelectList = CircleTabManager.getInstance().getItems();
            if (!SelectList.isEmpty()) {
                StringBuilder stringBuilder=new StringBuilder();
                int size=SelectList.size();
                for (int i=0;i<size;i++){
                    stringBuilder.append(SelectList.get(i).id);
                    if(i<size-1){
                        stringBuilder.append(",");
                    }
                }
                presenter.submitComment(stringBuilder.toString(),userId);
            } else {
                showToast("请选择收藏动态进行删除");
            }
        } else if (v == searchLayout) {//打开CollectSearchActivity
            if(hostActivity!=null){
                Intent intent =new Intent(hostActivity,CollectSearchActivity.class);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onTabItemLoaded(int type, CircleTabItemSC tabItems) {

    }

    @Override
    public void showSuccess(String result) {
        showToast(result);
    }

    @Override
    public void showFailure(int errCode, String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void setPersonalCircleListData(int tag, PersonalCircleListSC listData) {

    }

    @Override
    public void onItemAdded(CircleTabItem item) {
        // The counter is read back from the manager's size instead of being incremented, so the
        // label always matches the shared selection.
        int size=CircleTabManager.getInstance().getItems().size();
        deleteView.setText("删除(" +size+ ")");
        updateDeleteColor();
    }

    @Override
    public void onItemRemoved(CircleTabItem item) {
        int size=CircleTabManager.getInstance().getItems().size();
        deleteView.setText("删除(" + size+ ")");
        updateDeleteColor();
    }

    private void updateDeleteColor() {
        if(hostActivity!=null){
            deleteView.setTextColor(ContextCompat.getColor(hostActivity,
                    CircleResources.ColorRes.colorPrimary));
        }
    }

    @Override
    public void onListLoadFailed(int type, String error) {
        // Type 1 is a first-page load and is passed to handleFetchFail as true. Any other type is
        // passed as false.
        if (1 == type) {
            handleFetchFail(true);
        } else {
            handleFetchFail(false);
        }
    }

    @Override
    public void onKeywordChanged(String content) {
        showCollectDialog(content,true);
    }

    /**
     * Passes the message, the success flag, the adapter and its list to
     * CircleTabItemUpdater.updatePraise; does nothing without a host activity.
     */
    private void showCollectDialog(String message,boolean praiseSuccess) {
        if(hostActivity!=null){
            CircleTabItemUpdater.updatePraise(hostActivity, praiseSuccess, message, adapter6, adapter6.getDataList());
        }
    }

    @Override
    public void showErrorMessage(String error) {
        showCollectDialog(error,false);
    }

    @Override
    public void showEmptyMessage(String error) {
        if(hostActivity!=null){
            // Hands the message, the adapter and its list to CircleTabItemUpdater.deleteItem.
            CircleTabItemUpdater.deleteItem(hostActivity, error, adapter6, adapter6.getDataList());
        }

    }

    @Override
    public void setPersonalCollectDynamicListData(int tag, PersonalCircleListSC listData) {
        // A response missing Data or pageObject ends the load with an empty list and load-more
        // off. Otherwise a null dataList becomes empty, and more pages are allowed while pageNum +
        // 1 < totalPage; e.g. pageNum 0 and totalPage 3 gives 1 < 3, so load-more stays on.
        boolean isLoadMore = true;
        List<CircleTabItem> items = null;
        if (listData != null && listData.Data != null && listData.Data.pageObject != null) {
            items = listData.Data.pageObject.dataList;
            int totalPage = listData.Data.pageObject.totalPage;
            if (items == null) {
                items = new ArrayList<>();
            }
            if (1 == tag) {
                if(pageNum.get()+1< totalPage){
                    isLoadMore=true;
                }else{
                    isLoadMore=false;
                }
                handleFetchResult(true, items, isLoadMore, true);
                // An empty first page reports a count of 0 to the edit listener.
                if (items.isEmpty()) {
                    if (editListener != null) {
                        editListener.onValueChanged(1, 0);
                    }
                }
            } else if (2 == tag) {
                if(pageNum.get()+1< totalPage){
                    isLoadMore=true;
                }else{
                    isLoadMore=false;
                }
                handleFetchResult(false, items, isLoadMore, true);
            }
            // Comment counts are requested only after the items have been handed to the list.
            markItemsRead(items);
        } else {
            if (1 == tag) {
                handleFetchOk(true, new ArrayList(), false);
            } else {
                handleFetchOk(false, new ArrayList(), false);
            }
        }

    }

    /**
     * Items with an empty newsId are skipped; every other item triggers
     * presenter.loadCommentsCount with its newsId.
     */
    private void markItemsRead(List<CircleTabItem> items){
        if(presenter!=null){
            for(CircleTabItem item:items){
                if(TextUtils.isEmpty(item.newsId)){
                   continue;
                }
                presenter.loadCommentsCount(item.newsId);
            }

        }
    }



    private void flushCommentCounts(){
        // Returns early while the list or the buffer is empty, leaving buffered totals for a later
        // flush.
        if (adapter6.getDataList()==null||adapter6.getCount()<=0){
            return;
        }
        if(commentCountMap.size()<=0){
            return;
        }
        List<CircleTabItem> dataList=adapter6.getDataList();
        for(CircleTabItem item:dataList){
            Set<Long> set=commentCountMap.keySet();
            for(Long id:set){
                // An item matches when its newsId equals the key's decimal text; e.g. newsId "42"
                // with commentCount 5 and buffered 42→3 becomes 8.
                if(!TextUtils.isEmpty(item.newsId)&&item.newsId.equals(String.valueOf(id))){
                    int count=item.commentCount;
                    int commetCount=commentCountMap.get(id);
                    count=count+commetCount;
                    item.commentCount=count;
                    DyLog.logDebug("updateCommentsUI",id+",count:"+count);
                }
            }
        }
        adapter6.notifyDataSetChanged();
        // Clearing the buffer keeps the same totals from being added twice.
        commentCountMap.clear();
    }

    @Override
    public void onRefreshComplete() {
        // After a delete succeeds, every item still held by CircleTabManager is removed from the
        // adapter, then the manager's list is cleared in place and the remaining count reported.
        showToast("删除成功");
        bottomBar.setVisibility(View.GONE);
        List<CircleTabItem> itemList = CircleTabManager.getInstance().getItems();
        for (CircleTabItem item : itemList) {
            adapter6.removeItem(item);
        }

        itemList.clear();
        adapter6.cancelSelection();
        if (editListener != null) {
            editListener.onValueChanged(1, adapter6.getDataList().size());
        }

    }



    @Override
    public void onFollowStateChanged(long dynamicId, int commentTotal) {
        // While pageNum is at most 1 the buffer is flushed before this total is stored, so the new
        // entry waits for the next flush, such as the next idle scroll.
        if(pageNum.get()<=1){
            flushCommentCounts();
        }
        commentCountMap.put(dynamicId,commentTotal);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        if (adapter6 != null) {
            adapter6.cancelSelection();
            adapter6.release();
        }
        // CircleTabManager is a singleton, so its selected list would otherwise outlive this
        // fragment.
        CircleTabManager.getInstance().getItems().clear();
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeScrollListener(scrollListener);
        }
    }

    /**
     * Cancels adapter selection, hides the bottom bar, empties the manager and restores the
     * labels, allSelected and the grey delete colour.
     */
    public void exitEditMode() {
        if (adapter6 != null) {
            adapter6.cancelSelection();
        }
        bottomBar.setVisibility(View.GONE);
        CircleTabManager.getInstance().clear();
        deleteView.setText("删除");
        selectAllView.setText("全选");
        allSelected = true;
        setDeleteTextColor(CircleResources.ColorRes.mimeno_color_666666);
    }

    private void setDeleteTextColor(int textColorRes){
        if(hostActivity!=null){
            deleteView.setTextColor(hostActivity.getResources().getColor(textColorRes));
        }
    }

    public void enterEditMode() {
        adapter6.startSelection(this);//显示选择圈子
        deleteView.setText("删除");
        selectAllView.setText("全选");
        allSelected = true;
        setDeleteTextColor(CircleResources.ColorRes.mimeno_color_666666);
        bottomBar.setVisibility(View.VISIBLE);
        // Refreshes the counter from the manager right after selection starts; onItemAdded does
        // not read its argument.
        onItemAdded(null);
    }

    /**
     * Only the idle state is handled: buffered comment totals are applied once scrolling stops.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                flushCommentCounts();
            }
        }
    };

    public int getDataCount(){
        return adapter6.getCount();
    }

    /**
     * Set by the host to learn the item count after deletes and empty first pages.
     */
    public void setEditListener(ValueChangeListener editListener) {
        this.editListener = editListener;
    }


}
