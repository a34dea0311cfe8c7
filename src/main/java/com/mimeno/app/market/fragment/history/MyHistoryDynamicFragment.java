/*
 * Shows a paged list of CircleTabItem rows and lets them be selected and deleted in an edit mode.
 * CircleHomePresenter loads the pages, with action 1 for the first page and 2 for more, and
 * answers through the PersonalCircleView callbacks, where setPersonalCollectDynamicListData feeds
 * the base class's list handling. Selected items live in the CircleTabManager singleton.
 * enterEditMode passes this fragment to the adapter as its change listener, deleteSelected sends
 * the selected ids to the presenter, and onRefreshComplete then removes those items from the list.
 */
package com.mimeno.app.market.fragment.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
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
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryDynamicFragment extends BaseRecycleFragment implements View.OnClickListener,CircleTabChangeListener,PersonalCircleView {

    private CircleHomePresenter presenter;
    /**
     * True means the next tap on the select-all text selects every row; false means it clears the
     * selection.
     */
    private boolean allSelected=true;
    private LinearLayout bottomBar;
    private TextView selectAllText;
    private TextView deleteText;
    private RelativeLayout searchBar;
    /**
     * Read from CpaOwnedSdk on each refresh, and reused by load-more and delete requests.
     */
    private String userId;
    private CircleTabAdapter adapter8;
    /**
     * Optional. Receives code 4 with the current item count after a first page loads or a delete
     * completes.
     */
    private ValueChangeListener selectionListener;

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
        // Views are looked up before listeners are attached to them, and initAdapter runs last
        // because it starts the first load.
        initViews();
        initListeners();
        initAdapter();
    }

    private void initViews() {
        // The presenter is attached here and detached in onDestroy. Its answers arrive on the
        // PersonalCircleView methods below.
        presenter =new CircleHomePresenter(hostActivity);
        presenter.attach(this);
        bottomBar= (LinearLayout)findView(CircleResources.Id.ll_bottom);
        selectAllText= (TextView)findView(CircleResources.Id.tv_all_seclect);
        deleteText= (TextView)findView(CircleResources.Id.tv_delete);

        emptyView= (CommonEmptyView)findView(CircleResources.Id.mimeno_circle_common_emptyview);
        recyclerView= (RefreshRecyclerView)findView(CircleResources.Id.mimeno_circle_personal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        DividerItemDecoration decoration =new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(hostActivity.getResources().getDrawable(CircleResources.ColorRes.mimeno_circle_list_divider));
        recyclerView.addItemDecoration(decoration);

        searchBar= (RelativeLayout)findView(CircleResources.Id.rl_serach);

        selectAllText.setText("全选");
    }

    private void initListeners() {
        CommonEmptyView.EmptyRefreshListener refreshListener =new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // A tap reloads only when checkNetwork(true) passes.
                if(!checkNetwork(true)){
                    return;
                }
                showLoadingState(true);
                loadData();
            }
        };
        emptyView.setOnEmptyRefreshClickListener(refreshListener);
        selectAllText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        searchBar.setOnClickListener(this);
    }

    private void initAdapter() {
        // The base class's adapter field and the typed adapter8 both point at the same
        // CircleTabAdapter.
        adapter=adapter8=new CircleTabAdapter(hostActivity,3);
        adapter8.setItemListener(presenter);
        adapter8.setShowHeader(false);
        recyclerView.setAdapter(adapter8);
        recyclerView.setLoadMoreAction(new OnRefreshAction() {
            @Override
            public void onAction() {
                if(presenter!=null){
                    // Load-more asks for the page after pageNum, with action 2 and a page size of
                    // 10, using the userId read at the last refresh.
                    presenter.loadPersonalFavorites(2,userId,pageNum.get() + 1,10);
                }
            }
        });
        showLoadingState(true);
        loadData();
    }

    private void loadData(){
        // A refresh rereads the user id, resets pageNum to 0 and requests page 1 with action 1.
        userId= CpaOwnedSdk.getCpaUserId();
        pageNum.set(0);
        presenter.loadPersonalFavorites(1,userId,pageNum.get() + 1,10);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return ;
        }
        if (v==selectAllText){
            toggleSelectAll();
        }else if (v==deleteText){
            deleteSelected();
        }else if (v== searchBar){
            openSearch();
        }
    }

    private void deleteSelected(){
        // The ids of the selected items are joined with commas; for example, ids 5, 9 and 12 give
        // "5,9,12". With nothing selected, only a toast is shown. The selection is cleared later,
        // in onRefreshComplete, not here.
        ArrayList<CircleTabItem> deleteList = CircleTabManager.getInstance().getItems();
        if (!deleteList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            int size = deleteList.size();
            for (int i = 0; i < size; i++) {
                sb.append(deleteList.get(i).id);
                if (i < size - 1) {
                    sb.append(",");
                }
            }
            presenter.submitReply(sb.toString(),userId);
        } else {
            showToast("请选择浏览历史进行删除");
        }
    }

    private void openSearch(){
        if(hostActivity!=null){
            Intent intent =new Intent(hostActivity, CollectSearchActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showSuccess(String text) {
        showToast(text);
    }

    @Override
    public void showFailure(int errorNo, String text) {
        showToast(text);
    }

    @Override
    public void onItemAdded(CircleTabItem item) {
        // The delete label shows the selection count, for example "删除(3)" with three items
        // selected.
        int size = CircleTabManager.getInstance().getItems().size();
        deleteText.setText("删除(" + (size) + ")");
        setDeleteTextColor(CircleResources.Color.colorPrimary);
    }

    private void setDeleteTextColor(int color){
        if(hostActivity!=null){
            deleteText.setTextColor(hostActivity.getResources().getColor(color));
        }
    }

    @Override
    public void onItemRemoved(CircleTabItem item) {
        int size = CircleTabManager.getInstance().getItems().size();
        deleteText.setText("删除(" + (size) + ")");
        setDeleteTextColor(CircleResources.Color.colorPrimary);
    }

    @Override
    public void onTabItemLoaded(int action, CircleTabItemSC response) {

    }

    @Override
    public void onListLoadFailed(int action, String text) {
        // An action 1 failure is treated as a refresh failure, and any other action as a load-more
        // failure.
        if(1==action){
            handleFetchFail(true);
        }else{
            handleFetchFail(false);
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        showMessage(keyword,true);
    }

    /**
     * onKeywordChanged calls this with true and showErrorMessage with false. The updater receives
     * the adapter and its list.
     */
    private void showMessage(String text,boolean isSuccess){
        if(hostActivity!=null){
            CircleTabItemUpdater.updatePraise(hostActivity,isSuccess,text, adapter8, adapter8.getDataList());
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        showMessage(msg,false);
    }

    @Override
    public void showEmptyMessage(String msg) {
        if(hostActivity!=null){
            CircleTabItemUpdater.deleteItem(hostActivity,msg, adapter8, adapter8.getDataList());
        }
    }

    @Override
    public void setPersonalCircleListData(int action, PersonalCircleListSC healthData) {

    }

    @Override
    public void setPersonalCollectDynamicListData(int action, PersonalCircleListSC healthData) {
        // A missing Data or pageObject becomes an empty page with nothing more to load, and a null
        // dataList becomes an empty list.
        if(healthData!=null&&healthData.Data!=null&&healthData.Data.pageObject!=null){
            List<CircleTabItem> dataList = healthData.Data.pageObject.dataList;
            if(dataList ==null){
                dataList =new ArrayList<>();
            }
            if(1==action){
                // More pages remain while pageNum + 1 is below totalPage. With pageNum 0 and
                // totalPage 3, 1 < 3 is true; with totalPage 1 it is false.
                handleFetchResult(true, dataList,pageNum.get()+1<healthData.Data.pageObject.totalPage,true);
                if(dataList.isEmpty()){
                    // Only first-page loads report the count, which is 0 for an empty list;
                    // load-more pages report nothing.
                    if(selectionListener!=null){
                        selectionListener.onValueChanged(4, 0);
                    }
                }else {
                    if(selectionListener!=null){
                        selectionListener.onValueChanged(4, dataList.size());
                    }
                }
            }else if(2==action){
                handleFetchResult(false, dataList,pageNum.get()+1<healthData.Data.pageObject.totalPage,true);

            }
        }else {
            handleFetchOk(1==action, new ArrayList<CircleTabItem>(),false);
        }
    }

    @Override
    public void onFollowStateChanged(long id, int opType) {

    }

    @Override
    public void onRefreshComplete() {
        // Runs after a delete: hides the bottom bar, removes each selected item from the adapter and
        // clears the selection.
        bottomBar.setVisibility(View.GONE);
        // Each selected item is removed from the adapter's list before the shared selection is
        // cleared, because the loop reads that same list.
        ArrayList<CircleTabItem> deleteList = CircleTabManager.getInstance().getItems();
        for (CircleTabItem item :deleteList) {
            adapter8.getDataList().remove(item);
        }
        adapter8.notifyDataSetChanged();
        deleteList.clear();
        adapter8.cancelSelection();
        if(selectionListener!=null){
            selectionListener.onValueChanged(4,adapter8.getDataList().size());
        }
        // Resets the delete label to the now-empty selection count.
        onItemAdded(null);
        // With no rows left, the empty view is shown with status 2 and the list is hidden.
        if(adapter8.getItemCount()==0){
            if (emptyView != null) {
                emptyView.setStatus(2);
                emptyView.setVisibility(View.VISIBLE);
            }
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks into this fragment, and the adapter is then
        // released.
        if(presenter!=null){
            presenter.detach();
            presenter=null;
        }
        if(adapter8!=null){
            adapter8.release();
        }
    }

    private void toggleSelectAll(){
        List<CircleTabItem> items = adapter8.getDataList();
        // Selecting all marks each row and adds it to CircleTabManager. Deselecting unmarks each
        // row and clears the manager. Either way, the label afterwards shows the new selection
        // size.
        if(allSelected){
            for(CircleTabItem item:items){
                item.isSeclected=true;
                CircleTabManager.getInstance().addItem(item);

            }
            selectAllText.setText("取消全选");
            allSelected=false;
        }else {
            for(CircleTabItem item:items){
                item.isSeclected=false;
                CircleTabManager.getInstance().clear();
            }
            selectAllText.setText("全选");
            allSelected=true;
        }
        setDeleteTextColor(CircleResources.Color.colorPrimary);
        int size = CircleTabManager.getInstance().getItems().size();
        deleteText.setText("删除(" + (size) + ")");
        adapter8.notifyDataSetChanged();
    }

    /**
     * Leaves edit mode. It clears the adapter's selection and the shared manager, hides the bottom
     * bar and resets both labels, with the delete label shown without a count.
     */
    public void clearSelection(){
        adapter8.cancelSelection();
        bottomBar.setVisibility(View.GONE);
        CircleTabManager.getInstance().clear();
        selectAllText.setText("全选");
        allSelected=true;
        deleteText.setText("删除");
    }

    /**
     * Passing this fragment to startSelection as its change listener routes selection changes to
     * onItemAdded and onItemRemoved. onItemAdded(null) then shows the current count.
     */
    public void enterEditMode(){
        adapter8.startSelection(this);
        bottomBar.setVisibility(View.VISIBLE);
        selectAllText.setText("全选");

        allSelected=true;
        onItemAdded(null);
    }

    public int getSelectedCount(){
        return adapter8.getItemCount();
    }

    public void setSelectionListener(ValueChangeListener listener){
        this.selectionListener=listener;
    }
}
