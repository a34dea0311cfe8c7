/*
 * Lets the user pick one game and returns it to the caller, either from the locally stored
 * played-game history or from a server search by name. initData builds the adapter, using views
 * looked up in findViews, and starts GameListTask, which reads the history from a DAO on a
 * background thread and caches it in playedGames. checkedStates maps each game id to a checked
 * flag. The item click handler writes it and bindItem reads it, which gives a single-choice list.
 * Submitting returns selectedGame under the extra "data" with RESULT_OK, and clearing the search
 * box brings the history back.
 */
package com.mimeno.circle.ui.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.app.market.adapter.common.CommonAdapter;
import com.mimeno.app.market.adapter.common.ViewHolder;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.SearchDataBean;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.util.KeyboardUtils;
import com.mimeno.data.paging.PageCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameSelectActivity extends BaseActivity {
    private CommonTitleView commonTitleView;
    private EditText searchEditText;
    private ListView gameListView;
    private View clearButton;
    private View searchButton;
    private CommonAdapter<GameInfoBean> gameAdapter;
    /**
     * Keyed by game id. At most one entry is set true by the click handler, and bindItem adds
     * false for ids it has not seen.
     */
    private Map<String, Boolean> checkedStates;

    /**
     * Blocks a second search while a request is running. Both the success and the failure
     * callbacks reset it.
     */
    private boolean searching;
    /**
     * Set by an item tap and cleared each time the list contents are replaced, so a new list
     * starts with nothing selected.
     */
    private GameInfoBean selectedGame;
    /**
     * Null until the first GameListTask finishes. After that, later loads reuse this list instead
     * of querying the DAO again.
     */
    private List<GameInfoBean> playedGames;
    private View emptyView;
    private LinearLayout resultLayout;
    private TextView labelView;

    public static Intent newIntent(Context context) {
        return new Intent(context, GameSelectActivity.class);
    }

    public GameSelectActivity() {
        checkedStates = new HashMap<>();
    }

    @Override
    protected int getLayoutResId() {
        return CircleResources.Layout2.mimeno_circle_activity_select_game;
    }

    @Override
    protected void findViews() {
        // Also assigns the inherited titleView field, so the base class and this class share the
        // same title view.
        titleView = commonTitleView =
                (CommonTitleView) findView(CircleResources.Id.mimeno_game_addnew_dynamics_common_title);
        searchEditText = (EditText) findView(CircleResources.Id.mimeno_game_select_search_name);
        gameListView = (ListView) findView(CircleResources.Id.mimeno_game_select_quick_list);
        clearButton = findView(CircleResources.Id.mimeno_game_select_delete_name);
        searchButton = findView(CircleResources.Id.mimeno_game_select_search);
        emptyView = findView(CircleResources.Id.mimeno_game_select_quick_list_empty);
        resultLayout = (LinearLayout) findView(CircleResources.Id.ll_result);
        labelView = (TextView) findView(CircleResources.Id.tv_label);
    }

    @Override
    protected void setEvent() {
        commonTitleView.setMainClickListener(new CommonTitleView.TitleClickListener() {

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {
                // Submitting with no selection only shows a toast and keeps the screen open.
                if (selectedGame == null) {
                    toast("请选择游戏");
                    return;
                }
                Intent data = new Intent();
                // The bean is passed as an intent extra, so the caller reads it back under the key
                // "data".
                data.putExtra("data", selectedGame);
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void onRightClick() {
                // do nothing
            }

            @Override
            public void onSecondRightClick() {
                // do nothing
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box reloads the history. Typing alone never searches; that needs
                // the search button or the Enter key.
                if (s.length() == 0) {
                    loadPlayedGames();
                }
            }
        });
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() ==  CircleResources.Id.mimeno_game_select_delete_name) {
                    if (searchEditText.length() > 0) {
                        // Clearing the text fires afterTextChanged with length 0, which restores
                        // the played-game list.
                        searchEditText.setText("");
                    }
                } else if (v.getId() ==  CircleResources.Id.mimeno_game_select_search) {
                    search();
                }
            }
        };
        clearButton.setOnClickListener(l);
        searchButton.setOnClickListener(l);

        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped game becomes the selection before the check, so tapping the row that
                // is already selected keeps it.
                selectedGame = (GameInfoBean) parent.getAdapter().getItem(position);
                Boolean checked = checkedStates.get(selectedGame.id);
                // A row that is already checked is left as it is, which avoids a redundant
                // refresh.
                if (checked) {
                    return;
                } else {
                    checkedStates.put(selectedGame.id, true);
                    // Single choice: if row A was checked and row B is tapped, B becomes true, and
                    // this loop sets A and every other row to false.
                    for (int i = 0; i < gameAdapter.getCount(); i++) {
                        GameInfoBean bean = gameAdapter.getItem(i);
                        if (!bean.equals(selectedGame)) {
                            checkedStates.put(bean.id, false);
                        }
                    }
                    gameAdapter.notifyDataSetChanged();
                }
            }
        };
        gameListView.setOnItemClickListener(onItemClickListener);

    }

    private void search() {
        if (searching) {
            return;
        }
        // Surrounding spaces are removed, so a name of only spaces counts as empty.
        String gameName = searchEditText.getText().toString().trim();
        if(TextUtils.isEmpty(gameName)) {
            toast("请输入要搜索的游戏名称");
            return;
        }
        if (!isNetworkConnected()) {
            return;
        }
        // The flag is set only after validation and the network check pass, so an early return
        // never leaves it stuck at true.
        searching = true;
        KeyboardUtils.hideSoftInput(this, searchEditText);
        LoadingDialogManager.getInstance().show(GameSelectActivity.this);
        HttpClientCommon.searchByGameName(gameName, new PageCallback() {

            @Override
            public void onSuccess(Object data) {
                SearchDataBean bean = (SearchDataBean) data;
                onHandleSuccess(bean);
            }

            public void onFailure(Throwable error, int loadingID, String msg, boolean isAdded) {
               onHandleFailure(error, loadingID, msg, isAdded);
            }

            private void onHandleSuccess(SearchDataBean bean) {
                searching = false;
                LoadingDialogManager.getInstance().dismiss();
                // When the response has no data, the adapter keeps its previous items, and the
                // empty check below runs on those items.
                if (null != bean && null != bean.Data) {
                    updateGameList(bean.Data);
                }
                boolean empty = gameAdapter.isEmpty();
                gameListView.setVisibility(empty ? View.GONE : View.VISIBLE);
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                // The label switches from the played-games heading to the search-result heading.
                labelView.setText(CircleResources.CircleStrings.mimeno_circle_shortcut_select);
                resultLayout.setVisibility(View.VISIBLE);
            }

            private void onHandleFailure(Throwable throwable, int loadingID, String msg, boolean isAdded) {
                searching = false;
                LoadingDialogManager.getInstance().dismiss();
                // On failure the list is left unchanged and the error is shown by the base class's
                // toastError.
                toastError(loadingID, msg, isAdded);
            }
        });
    }

    private void updateGameList(List<GameInfoBean> games) {
        // Entries for ids that are not in the new list stay in checkedStates, while every id in
        // the new list is reset to false.
        gameAdapter.replaceAll(games);
        selectedGame = null;
        if (!games.isEmpty()) {
            for (GameInfoBean game : games) {
                checkedStates.put(game.id, false);
            }
        }
    }

    @Override
    protected void initUI() {
        commonTitleView.setTitleReturnVisibility(true);
        commonTitleView.setCenterTitle("选择游戏");
        commonTitleView.setSubmitShowText("完成");
        commonTitleView.setSubmitViewBackgroundColor(getResources().getColor(CircleResources.Color.colorPrimary));
        commonTitleView.setSubmitViewSize(-2, -2, 21);
    }

    @Override
    protected void initData() {
        // Raw CommonAdapter type, so convert receives an Object and casts it to GameInfoBean.
        gameAdapter = new CommonAdapter(this, gameListView, CircleResources.Layout2.mimeno_circle_item_select_game) {
            @Override
            protected void convert(ViewHolder holder, Object o, int pos) {
                bindItem(holder, (GameInfoBean) o, pos);
            }

            protected void bindItem(ViewHolder holder, GameInfoBean obj, int pos) {
                ImageView iconView = (ImageView) holder.getView(CircleResources.Id.iv_game_icon);
                ImageLoaderUtil.displayWithLoading(activity, CdnUrlUtils.resolveUrl(obj.logoPath), iconView, true);
                holder.setText(CircleResources.Id.mimeno_game_name, obj.getGameName());
                // An id with no entry defaults to false and is stored, so every bound row ends up
                // with an entry in the map.
                Boolean checked= checkedStates.get(obj.id);
                if (checked == null) {
                    checked = false;
                    checkedStates.put(obj.id, checked);
                }
                holder.setChecked(CircleResources.Id.mimeno_game_checked, checked);
            }
        };
        gameListView.setAdapter(gameAdapter);

        loadPlayedGames();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed on both key down and key up for the whole activity, but search runs
        // only on key up, so one press searches once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                search();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Holds the activity only through a weak reference. Each step returns early or does nothing
     * once the activity has been collected.
     */
    private static class GameListTask extends AsyncTask<Void, Void, List<GameInfoBean>> {

        private WeakReference<GameSelectActivity> activityRef;

        GameListTask(GameSelectActivity context) {
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            GameSelectActivity context = activityRef.get();
            if (context != null) {
                if (context.resultLayout != null) {
                    context.resultLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected List<GameInfoBean> doInBackground(Void... params) {
            GameSelectActivity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            List<GameInfoBean> list;
            // The DAO is queried only on the first load. Later loads return the cached list
            // without any database access.
            if (activity.playedGames == null) {
                list = DaoFactory.createGameHistoryDao(activity.getApplicationContext()).queryAll();
            } else {
                list = activity.playedGames;
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<GameInfoBean> result) {
            applyPlayedGames(result);
        }

        protected void applyPlayedGames(List<GameInfoBean> result) {
            GameSelectActivity context = activityRef.get();
            if (context == null) {
                return;
            }
            if (context.playedGames == null) {
                // Caches the result and uses an empty list when the DAO gave null, so later loads
                // also skip the DAO.
                context.playedGames = result != null ? result : new ArrayList<GameInfoBean>();
            }
            // When the history is empty, nothing is shown and the result area stays hidden from
            // onPreExecute.
            if (result != null && result.size() > 0) {
                context.showPlayedGames(result);
            }
        }
    }

    private void loadPlayedGames() {
        new GameListTask(this).execute();
    }

    private void showPlayedGames(List<GameInfoBean> games) {
        // Replacing the list also clears the selection and the checked flags for these games.
        updateGameList(games);
        labelView.setText(CircleResources.CircleStrings.mimeno_circle_my_played_games);
        gameListView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
    }
}
