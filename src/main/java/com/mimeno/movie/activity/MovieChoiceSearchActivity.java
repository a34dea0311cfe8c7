/*
 * Runs a movie search screen that shows recent search records and hot searches while the box is
 * idle, and a three-column grid of results after a search. The intent either supplies a starting
 * keyword, which is searched at once in initData, or a JSON object key from which requestCode is
 * parsed. A search starts from the enter key, the search button, or a tapped record or hot item;
 * each one saves the keyword to the recent list and then calls the network. updateViewState
 * switches the views for the idle state and showSearchResult switches them for results, and
 * hotList, recordList and searchList decide which state is shown. Clearing the text returns to the
 * idle state.
 */
package com.mimeno.movie.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.RecentListUtils;
import com.mimeno.common.library.flowlayout.FlowLayout;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.movieorgirl.b.SpacingItemDecoration;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.adapter.SearchNewAdapter;
import com.mimeno.movie.api.MovieRequests;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.entity.SearchDataBean;
import com.mimeno.movie.entity.WeSearchDataBean;
import com.mimeno.movie.util.MovieJumpHelper;
import com.mimeno.music.myview.PublishSearchRecordView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MovieChoiceSearchActivity extends DyBaseActivity implements View.OnClickListener{

    private EditText searchEdit;
    /**
     * hotList starts as an empty list and is replaced only by a non-null server list, so an empty
     * hotList means no hot searches have loaded yet; searchList becomes null after a failed
     * search.
     */
    private List<GameInfoBean> hotList,searchList;
    /**
     * After resetAdapter this list is never empty, because a single empty string is added when
     * there is no history.
     */
    private List<String> recordList;
    private TextView descriptionView;
    private LinearLayout emptyLayout;
    private PublishSearchRecordView recordView;
    private String keyword;

    private View returnView, searchButton;

    /**
     * Stays -1 unless the object-key JSON carries a requestCode.
     */
    private int requestCode = -1;

    /**
     * Package-private so the generated ARouter injector can assign it from the intent extra.
     */
    String objectKey;

    @Override
    protected int getLayoutResId() {
        return MovieResources.MovieLayouts.mimeno_movie_activity_search;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        // Injection must come before the branch below, which reads objectKey.
        ARouter.getInstance().inject(this);
        // A searchString extra wins over the object key; when both are present requestCode keeps
        // -1.
        if (getIntent().hasExtra("searchString")) {
            keyword = getIntent().getStringExtra("searchString");
        }else if(getIntent().hasExtra("arouter_object_key")){
            Map<String,String> maps = JsonHelper.getInstance().fromJson(objectKey, new TypeReference<Map<String,String>>(){});
            // The map value is parsed as an int, so {"requestCode":"3"} gives 3, while a missing
            // or non-numeric value makes parseInt throw NumberFormatException.
            if (null != maps) requestCode = Integer.parseInt(maps.get("requestCode"));
        }
    }

    @Override
    protected void setEvent() {
        returnView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a cleared box reacts here; typing text does not search, since searching
                // needs an explicit action.
                if (TextUtils.isEmpty(editable.toString())){
                    resetAdapter();
                    // Hot searches are fetched again only while none have loaded, such as after a
                    // failed or empty first load.
                    if (null != hotList && hotList.isEmpty()){
                        loadHotSearch();
                    }
                }
            }
        });
        recordView.setOnSearchRecordClickListener(new PublishSearchRecordView.OnSearchRecordClickListener() {
            @Override
            public void onRecordItemClick(BaseQuickAdapter adapter, View view, int position, Object data) {
                String keyWord = (String) data;
                // Skips the empty placeholder entry that resetAdapter adds when there is no
                // history.
                if (!TextUtils.isEmpty(keyWord)){
                    searchEdit.setText(keyWord);
                    searchEdit.setSelection(keyWord.length());
                    doSearch();
                }
            }

            @Override
            public void onRecordItemChildClick(BaseQuickAdapter adapter, View view, int position, Object data) {
                // Removes the keyword from the stored list under the same key that doSearch writes
                // to.
                if (view.getId() == MovieResources.MovieIds.mimeno_circle_publish_delete_btn){
                    RecentListUtils.removeRecentItem((String) data,"circle_publish_search_movie_record");
                }
            }

            // Hot-search names come from extractGameNames, so tapping one searches by that game
            // name.
            @Override
            public void onFlowItemClick(View view, int i, FlowLayout flowLayout, Object data) {
                String name = (String) data;
                searchEdit.setText(name);
                searchEdit.setSelection(name.length());
                doSearch();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GameInfoBean mData = (GameInfoBean) adapter.getItem(i);
                // The icon opens the detail page and then records the item in watch history, while
                // the comment image opens the item's third-party URL.
                if (view.getId() == MovieResources.MovieIds.mimeno_item_game_icon) { // 进入详情

                    MovieJumpHelper.getInstance().openMovieDetail(ContextUtil.getInstance().getContext(MovieChoiceSearchActivity.this)
                            , mData.getVideoPath(), mData.getMovieType(), mData.getJumpType(), mData.getId());
                    // 记录看过的记录
                    WatchHistoryManager.getInstance(ContextUtil.getInstance().getContext(MovieChoiceSearchActivity.this))
                            .recordGameInfoById(mData);
                } else if (view.getId() == MovieResources.MovieIds.mimeno_movie_comment_img) {
                    MovieJumpHelper.getInstance().openUrl(ContextUtil.getInstance().getContext(MovieChoiceSearchActivity.this)
                            ,mData.getThirdOperUrl());
                }
            }
        });
    }

    @Override
    protected void initUI() {
        // Paired with hideSoftInput in onPause.
        DensityUtil.showSoftInput(this, searchEdit);
    }

    @Override
    public void findViews() {
        searchEdit = (EditText)findView(MovieResources.MovieIds.edit_search);
        recyclerView = (RefreshRecyclerView) findView(MovieResources.MovieIds.search_list);
        // Results appear as a grid with three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0 ,0, 0, 32));

        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);

        recordView = (PublishSearchRecordView)findView(MovieResources.MovieIds.mimeno_movie_search_record_view);
        returnView = findViewById(MovieResources.MovieIds.iv_return);
        searchButton = findViewById(MovieResources.MovieIds.iv_go_search);
        emptyView8 = (CommonEmptyView)findView(MovieResources.MovieIds.search_empty);
        // These lists are created here so that the null and empty checks in updateViewState and
        // afterTextChanged have lists to test before any request returns.
        hotList = new ArrayList<>();
        recordList = new ArrayList<>();
        searchList = new ArrayList<>();
        descriptionView = (TextView)findView(MovieResources.MovieIds.mimeno_movie_search_description);
        searchEdit.setOnKeyListener(keyListener);
        if (!TextUtils.isEmpty(keyword)){
            searchEdit.setText(keyword);
        }
        emptyLayout = (LinearLayout)findView(MovieResources.MovieIds.ll_no_date);
        titleView = findView(MovieResources.MovieIds.mimeno_ll_search);
        adapter = new SearchNewAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // A keyword taken from the intent goes straight to a search; otherwise the idle state
        // loads hot searches and shows the stored records.
        if (!TextUtils.isEmpty(keyword)){
            doSearch();
        }else{
            loadHotSearch();
            resetAdapter();
        }
    }

    /**
     * Copies the stored records into a fresh list, or uses a single "" placeholder when there are
     * none, and hands it to recordView before refreshing the visible state.
     */
    public void resetAdapter(){
        List<String> search = RecentListUtils.getRecentList("circle_publish_search_movie_record");
        List<String> mRecord = new ArrayList<>();
        if (null != search && !search.isEmpty()){// 搜索过
            mRecord.addAll(search);
        }else{
            mRecord.add("");
        }
        recordList = mRecord;
        recordView.setRecordList(true,mRecord);
        updateViewState();
    }

    /**
     * Picks among three idle layouts: the empty layout when both lists are null or both are empty,
     * otherwise the record view with a label. For example, an empty hotList with records ["a"]
     * gives "搜索记录", while five hot items give "热门搜索".
     */
    private void updateViewState(){
        emptyView8.setVisibility(View.GONE);
        // emptyView8 is the result-level empty view, so it is hidden in every idle state.
        if(null == hotList && null == recordList){
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            recordView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
        }else if (null != hotList && hotList.isEmpty() && null != recordList && recordList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            recordView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
        }else {
            if (null != hotList && hotList.isEmpty()){
                descriptionView.setText("搜索记录");
            }else {
                descriptionView.setText("热门搜索");
            }
            descriptionView.setVisibility(View.VISIBLE);
            recordView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void showSearchResult(boolean isSearch){

        // A failed search clears searchList, so it falls back to the empty layout instead of
        // showing the last results again.
        if (null != searchList){
            // A non-null list, even an empty one, switches to the result layout; an empty list
            // then replaces the grid with emptyView8 in status 2.
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText("您的搜索结果");

            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            emptyView8.setVisibility(View.GONE);
            recordView.setVisibility(View.GONE);
            onPageLoaded(true,searchList,false);
            if (!searchList.isEmpty()){
                // Added only when there are results, so that the no-more footer never sits under
                // an empty grid.
                addNoMoreFooter();
            }else {
                recyclerView.setVisibility(View.GONE);
                emptyView8.setStatus(2);
                emptyView8.setVisibility(View.VISIBLE);
            }

        }else{
            // isSearch is false only on the search failure path, which sets searchList to null and
            // then shows the empty layout.
            if (!isSearch){
                descriptionView.setText("热门搜索");
                recyclerView.setVisibility(View.GONE);
                emptyView8.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                recordView.setVisibility(View.GONE);
            }
        }
    }

    private void loadHotSearch() {
        // With no network this returns without showing the dialog, leaving the current state in
        // place.
        if (!isNetworkConnected()) {
            return;
        }

        LoadingDialogManager.getInstance().show(this);
        MovieRequests.searchEveryoneGame(new PageCallback<WeSearchDataBean>() {
            @Override
            public void onSuccess(WeSearchDataBean data) {
                handleHotResult(data);
            }

            @Override
            public void onFailure(Throwable error, int statusCode, String msg, boolean isNetError) {
                toastError(statusCode,msg,isNetError);
                LoadingDialogManager.getInstance().dismiss();
                // On failure the hot section is cleared, and hotList keeps its previous value, so
                // updateViewState still decides the label from it.
                recordView.setHotList(true,null);
                updateViewState();
            }
        });
    }

    private void handleHotResult(WeSearchDataBean data){
        // The dialog is dismissed before the data check, so it closes even when the response is
        // empty.
        LoadingDialogManager.getInstance().dismiss();

        // hotList is replaced only when all three levels are non-null; otherwise the old list is
        // kept and only the view is cleared.
        if (data != null && data.Data != null && data.Data.dataList != null){
            hotList = data.Data.dataList;
            recordView.setHotList(true,extractGameNames(hotList));
        } else {
            recordView.setHotList(true,null);
        }
        updateViewState();
    }

    private void addNoMoreFooter() {
        // Removing the old footer first keeps footers from stacking up after repeated searches.
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(MovieResources.MovieLayouts.mimeno_mg_lib_list_no_more, null);
        ((TextView) footerView.findViewById(MovieResources.MovieIds.no_more_view)).setText("没有更多数据");
        adapter.addFooterView(footerView);
    }

    /**
     * Returns the names in the same order as the beans; a null entry name is copied through as
     * null.
     */
    private List<String> extractGameNames(List<GameInfoBean> infoBeans){
        List<String> nameStrings = new ArrayList<>();
        for (GameInfoBean gameInfoBean : infoBeans){
            nameStrings.add(gameInfoBean.gameName);
        }
        return nameStrings;
    }

    private void doSearch(){
        keyword = searchEdit.getText().toString();
        // The trim is only used for the emptiness check, so " cat " is stored and sent with its
        // spaces.
        if (TextUtils.isEmpty(keyword.trim())){
            toast("请输入关键字");
            return;
        }
        // 保存搜索记录
        RecentListUtils.addRecentItem(20, keyword,"circle_publish_search_movie_record");
        // The keyword is saved before the network check, so a search made offline still appears in
        // the history even though no request is sent.
        if (!isNetworkConnected()) {
            return;
        }

        LoadingDialogManager.getInstance().show(this);
        MovieRequests.searchGameByName(getApplicationContext(),keyword,new PageCallback<SearchDataBean>() {
            @Override
            public void onSuccess(SearchDataBean data) {
                handleSearchResult(data);
            }

            @Override
            public void onFailure(Throwable error, int statusCode, String msg, boolean isNetError) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(statusCode,msg,isNetError);
                // Clearing searchList makes showSearchResult fall back to the empty layout.
                searchList = null;
                showSearchResult(false);
            }
        });
    }

    private CommonEmptyView emptyView8;

    private void handleSearchResult(SearchDataBean data){
        LoadingDialogManager.getInstance().dismiss();

        // A null body or null Data only closes the dialog and leaves the current screen unchanged.
        if (data != null && data.Data != null){
            List<GameInfoBean> searchs = data.Data;
            searchList = searchs;
            showSearchResult(true);
        }
    }

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // Enter is consumed on both down and up, but only the up event searches, so one key
            // press runs one search.
            if (i == KeyEvent.KEYCODE_ENTER){
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    doSearch();
                }
                return true;
            }
            return false;
        }
    };

    @Override
    public void onClick(View view) {
        if (view == returnView){
            finish();
        }else if (view == searchButton){
            doSearch();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard opened in initUI whenever the screen leaves the foreground.
        DensityUtil.hideSoftInput(this, searchEdit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
