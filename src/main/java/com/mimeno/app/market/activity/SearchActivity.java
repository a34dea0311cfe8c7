/*
 * Provides a game search screen with two modes. Without a "searchString" extra, initData loads a
 * recommended list: the first six games appear as names in keywordGrid and the rest as cards in
 * recommendGrid. With the extra, or when the user submits through the button or the Enter key,
 * searchByName queries by name. It works out each result's download state from local files and
 * replaces the grids with a result list. Once a name search starts, hasSearched blocks further
 * recommendation loads and drops late ones. A broadcast receiver increments a result's score
 * count, and saved state re-runs the last search.
 */
package com.mimeno.app.market.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.adapter.base.StringGridAdapter;
import com.mimeno.app.market.adapter.GameListAdapter;
import com.mimeno.app.market.adapter.GameResultAdapter;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.SearchDataBean;
import com.mimeno.app.market.entity.WeSearchDataBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.ClearEditText;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity {
    private GridView keywordGrid;
    private GridView recommendGrid;
    private ListView searchList;
    private View changeNextView;
    private View returnView;
    private View goSearchView;
    private ClearEditText searchEdit;
    private LinearLayout weSearchTitleLayout;
    private LinearLayout searchTitleLayout;
    private LinearLayout noDataLayout;
    private TextView noDataText;
    /**
     * Holds the names shown in keywordGrid, taken from the first six entries of keywordGames. A
     * keywordGrid position therefore indexes keywordGames directly.
     */
    private List<String> keywordNames;
    /**
     * Set to true when the screen is in name-search mode: from the extra, after a search attempt,
     * or after a restore. It is saved in onSaveInstanceState.
     */
    private boolean showWeSearch;
    private List<GameInfoBean> searchResultGames;
    private StringGridAdapter<String> keywordAdapter;
    private GameResultAdapter recommendAdapter;
    private GameListAdapter resultAdapter;
    private BroadcastReceiver commentReceiver;
    private View searchRootView;
    private String searchKeyword;
    /**
     * Holds the entries of keywordGames from index 6 on, so recommendGrid position p is
     * keywordGames index p + 6.
     */
    private List<GameInfoBean> recommendGames;
    private List<GameInfoBean> keywordGames;
    /**
     * Set by the first online search attempt and never cleared. It stops loadWeSearch and makes a
     * response that was already in flight be ignored, so recommendations cannot cover search
     * results.
     */
    private boolean hasSearched;
    /**
     * Allows only one name search in flight. Both callbacks of searchByName clear it.
     */
    private boolean searching;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_search;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        if (getIntent().hasExtra("searchString")) {
            try {
                searchKeyword = getIntent().getStringExtra("searchString");
                showWeSearch = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void setEvent() {
        registerCommentReceiver();
        // Both grids share this listener and are told apart by the parent view's id. The
        // search_list branch is empty because searchList gets its own listener further down.
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                int viewId = parent.getId();
                if (viewId == AppResources.Id.keyWord) {
                    ActivityNavigator.getInstance().openGameDetail(SearchActivity.this, String.valueOf(keywordGames.get(position).getGameId()));
                    reportRecommendClick(String.valueOf(keywordGames.get(position).getGameId()));
                } else if (viewId == AppResources.Id.we_detail_data_gridview) {
                    ActivityNavigator.getInstance().openGameDetail(SearchActivity.this, String.valueOf(recommendGames.get(position).getGameId()));
                    reportRecommendClick(String.valueOf(recommendGames.get(position).getGameId()));
                } else if (viewId == AppResources.Id.search_list) {
                }
            }
        };
        keywordGrid.setOnItemClickListener(ClickGuard.wrapItemClickListener(itemClickListener));
        recommendGrid.setOnItemClickListener(ClickGuard.wrapItemClickListener(itemClickListener));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == AppResources.Id.ll_change_next) {
                    // Requests the recommended list again. This does nothing once a name search
                    // has happened, because loadWeSearch returns early.
                    loadWeSearch();
                    StatisticsManager.get().onDyEvent(SearchActivity.this, "SearchNextList");
                    return;
                }
                if (view.getId() == AppResources.Id.iv_return) {
                    finish();
                    return;
                }
                if (view.getId() == AppResources.Id.iv_go_search) {
                    // The keyword is read from the box at tap time, so an empty box only shows a
                    // prompt.
                    searchKeyword = searchEdit.getText().toString();
                    if (searchKeyword != null && searchKeyword.length() > 0) {
                        searchByName();
                    } else {
                        toast("请输入关键字");
                    }
                    return;
                }
            }
        };
        changeNextView.setOnClickListener(clickListener);
        returnView.setOnClickListener(clickListener);
        goSearchView.setOnClickListener(clickListener);
        searchEdit.setShowBottom(false);
        Drawable drawable = DrawableUtils.createStrokedRoundDrawable(this, 40.0F, 0.0F, Color.parseColor("#80ffffff"), 0);
        searchEdit.setBackgroundDrawable(drawable);
        searchList.setOnItemClickListener(ClickGuard.wrapItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // The detail screen opens from the application's current activity when there is
                // one, otherwise from this screen. The list passes the item's getId(), while the
                // grids use getGameId().
                Activity activity = BaseApplication.getInstance().getCurrentActivity();
                Activity target = activity == null ? SearchActivity.this : activity;
                ActivityNavigator.getInstance().openGameDetail((Context) target, ((GameInfoBean) parent.getAdapter().getItem(position)).getId());
            }
        }));
    }

    private void reportRecommendClick(String gameId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameId);
        StatisticsManager.get().onDyEvent(this, "ClickRecommendGame", map);
    }

    View.OnKeyListener enterKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // 66 is KeyEvent.KEYCODE_ENTER. The event is consumed so the edit text does not insert
            // a line break. An empty box only shows a prompt. Only the key-up runs, so one press
            // searches or prompts once.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }
                searchKeyword = searchEdit.getText().toString();
                if (searchKeyword == null || searchKeyword.length() <= 0) {
                    toast("请输入关键字");
                } else {
                    searchByName();
                }
                return true;
            }
            // Other keys return false, so the edit text still handles normal typing.
            return false;
        }
    };

    @Override
    protected void initUI() {
        // The keyboard is shown once the UI is set up and hidden again in onPause.
        DensityUtil.showKeyboard(this, searchEdit);
    }

    @Override
    public void findViews() {
        keywordGrid = (GridView) findViewById(AppResources.Id.keyWord);
        recommendGrid = (GridView) findViewById(AppResources.Id.we_detail_data_gridview);
        searchEdit = (ClearEditText) findViewById(AppResources.Id.edit_search);
        searchList = (ListView) findViewById(AppResources.Id.search_list);
        searchList.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // A transparent selector means tapped rows get no highlight.
        searchList.setSelector(this.getResources().getDrawable(android.R.color.transparent));
        changeNextView = findViewById(AppResources.Id.ll_change_next);
        returnView = findViewById(AppResources.Id.iv_return);
        goSearchView = findViewById(AppResources.Id.iv_go_search);
        weSearchTitleLayout = (LinearLayout) findViewById(AppResources.Id.we_search_title);
        searchTitleLayout = (LinearLayout) findViewById(AppResources.Id.search_title);
        searchEdit.setOnKeyListener(enterKeyListener);
        noDataLayout = (LinearLayout) findViewById(AppResources.Id.ll_no_date);
        noDataText = (TextView) findViewById(AppResources.Id.tv_no_date);
        // The search root view is also stored as the inherited titleView.
        titleView = searchRootView = findViewById(AppResources.Id.mimeno_ll_search);
    }

    @Override
    public void initData() {
        // The mode comes from fetchArgsFromIntent. With a keyword, it is put in the box with the
        // cursor at its end before the search runs.
        if (!showWeSearch) {
            loadWeSearch();
        } else {
            searchEdit.setText(searchKeyword);
            searchEdit.setSelection(searchKeyword.length());
            searchByName();
        }
    }

    private void showKeywordList() {
        keywordNames = new ArrayList<String>();
        int size = keywordGames.size();
        int index = 6;
        int count;
        // count is the smaller of the list size and 6. A list of 10 gives six names and four
        // recommendations (indices 6 to 9). A list of 4 gives four names, and recommendGrid is
        // hidden.
        if (size >= 6) {
            count = 6;
        } else {
            count = keywordGames.size();
        }
        if (count > 0) {
            for (int position = 0; position < count; position++) {
                keywordNames.add(keywordGames.get(position).getGameName());
            }
            keywordAdapter = new StringGridAdapter(this, keywordGrid, AppResources.Layout2.mimeno_item_keyword, keywordNames) {
                @Override
                protected void convert(com.mimeno.app.market.adapter.base.ViewHolder holder, Object item, int position) {
                    convertItem(holder, (String) item, position);
                }

                protected void convertItem(com.mimeno.app.market.adapter.base.ViewHolder holder, String text, int position) {
                    // The text comes from keywordNames by position instead of from the item
                    // argument, which holds the same string.
                    holder.setText(AppResources.Id.keyWordText, keywordNames.get(position));
                }
            };
            keywordGrid.setAdapter(keywordAdapter);
            // The first six games are shown as keywords, the rest as recommendations
            if (keywordGames.size() > 6) {
                recommendGames = new ArrayList<>();
                for (; index < keywordGames.size(); index++) {
                    recommendGames.add(keywordGames.get(index));
                }
                showRecommendList();
                recommendGrid.setVisibility(View.VISIBLE);
            } else {
                recommendGrid.setVisibility(View.GONE);
            }
        }
    }

    private void showRecommendList() {
        recommendAdapter = new GameResultAdapter(this, recommendGrid, AppResources.Layout2.mimeno_item_search_result, recommendGames);
        recommendGrid.setAdapter(recommendAdapter);
    }

    private void showSearchResult() {
        // A null or empty result shows the no-data message and hides the list.
        if (searchResultGames == null || searchResultGames.size() == 0) {
            noDataText.setText("暂无此内容，搜搜别的吧~");
            noDataText.setVisibility(View.VISIBLE);
            searchList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            searchList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // A new adapter is built for every search result.
            resultAdapter = new GameListAdapter(this, searchList, AppResources.Layout2.mimeno_item_module_game, searchResultGames);
            searchList.setAdapter(resultAdapter);
        }
    }

    private void loadWeSearch() {
        if (hasSearched) {
            return;
        }
        if (!isNetworkConnected()) {
            return;
        }
        HttpClient.getWeSearch(new PageCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((WeSearchDataBean) response);
            }

            public void handleSuccess(WeSearchDataBean bean) {
                if (hasSearched) {
                    return;
                }
                // keywordGames ends up pointing at the list from the response on the next line.
                keywordGames = new ArrayList<>();
                keywordGames = bean.Data.dataList;
                // When the list is non-empty, the keyword grid is shown and the no-data text is
                // hidden. When it is empty, only the keyword grid is hidden.
                if (keywordGames.size() > 0) {
                    showKeywordList();
                    keywordGrid.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                } else {
                    keywordGrid.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean flag) {
                toastError(code, message, flag);
            }
        });
    }

    private void searchByName() {
        if (!isNetworkConnected()) {
            return;
        }
        // Both flags are set before the in-flight check. A tap that is dropped because a search is
        // already running still switches the screen into search mode.
        hasSearched = true;
        showWeSearch = true;
        if (searching) {
            return;
        }
        searching = true;
        // The loading dialog is shown here and dismissed in both the success and the failure
        // callback.
        LoadingDialogManager.getInstance().show(this);
        HttpClientCommon.searchByGameName(searchKeyword, new PageCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((SearchDataBean) response);
            }

            public void handleSuccess(SearchDataBean bean) {
                LoadingDialogManager.getInstance().dismiss();
                List<GameInfoBean> list = bean.Data;
                // Each result's state is derived in this order. If the package has no apk
                // directory, the state is left as is. If the app is installed, it is 6. If
                // "<name><versionCode>.apk" exists, it is 4. If the matching ".apk.tmp" file
                // exists, it is 3. Otherwise it is 0. For example, name Foo with version 12 checks
                // Foo12.apk and then Foo12.apk.tmp.
                for (GameInfoBean game : list) {
                    String packageDir = FileManager.getApkDir(game.getPackageName());
                    if (TextUtils.isEmpty(packageDir)) {
                        continue;
                    }
                    File file = new File(packageDir, game.getGameName() + game.getVersionCode() + ".apk");
                    if (FileAppUtil.isAppInstalled(game.getPackageName())) {
                        game.setDown_state(6);
                        continue;
                    }
                    if (file.exists()) {
                        game.setDown_state(4);
                        continue;
                    }
                    if (new File(packageDir, game.getGameName() + game.getVersionCode() + ".apk.tmp").exists()) {
                        game.setDown_state(3);
                        continue;
                    }
                    game.setDown_state(0);
                }
                searchResultGames = new ArrayList<GameInfoBean>();
                searchResultGames = list;
                // The screen switches to results: the result title and list are shown, and both
                // grids and the recommendation title are hidden.
                searchTitleLayout.setVisibility(View.VISIBLE);
                showSearchResult();
                keywordGrid.setVisibility(View.GONE);
                recommendGrid.setVisibility(View.GONE);
                weSearchTitleLayout.setVisibility(View.GONE);
                searching = false;
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean flag) {
                LoadingDialogManager.getInstance().dismiss();
                searching = false;
                toastError(code, message, flag);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Existing results are redrawn on return, so changes made to their GameInfoBean objects
        // while away, such as the score bump from onCommentReceived, show up.
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DensityUtil.hideKeyboard(this, searchEdit);
    }

    /**
     * The receiver is registered on the application object during setEvent and unregistered in
     * onDestroy.
     */
    private void registerCommentReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("commentReceiver");
        commentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("commentReceiver")) {
                    onCommentReceived(intent);
                }
            }
        };
        BaseApplication.getInstance().registerReceiver(commentReceiver, filter);
    }

    private void onCommentReceived(Intent intent) {
        if (intent != null) {
            String stringExtra = intent.getStringExtra("gameId");
            // Every result whose id matches the broadcast's gameId gets its score count raised by
            // one and the list refreshed. Broadcasts that arrive before any results exist are
            // ignored.
            if (!TextUtils.isEmpty(stringExtra) && searchResultGames != null && searchResultGames.size() > 0) {
                for (GameInfoBean bean : searchResultGames) {
                    if (bean.id.equals(stringExtra)) {
                        bean.setScoreNum(bean.getScoreNum() + 1);
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentReceiver != null) {
            try {
                // Unregistering throws if the receiver is not registered, so the call is wrapped
                // and the field is cleared only on success.
                BaseApplication.getInstance().unregisterReceiver(commentReceiver);
                commentReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The mode and keyword are saved so that onRestoreInstanceState can run the same search
        // again after the activity is recreated.
        bundle.putBoolean("isShowWeSearch", showWeSearch);
        if (showWeSearch) {
            bundle.putString("mGameName", searchKeyword);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        showWeSearch = bundle.getBoolean("isShowWeSearch");
        if (showWeSearch) {
            // The search is repeated instead of restoring a result list, so a restored screen
            // makes a new network request.
            searchKeyword = bundle.getString("mGameName");
            searchByName();
        }
    }
}
