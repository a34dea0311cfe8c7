/*
 * Shows game history entries read from a local store through DaoFactory and lets the user delete
 * all of them. initData starts LoadHistoryTask, which queries the store off the main thread and
 * then builds a GameOpenAdapter on the main thread. Until then, and whenever the list is empty,
 * the ListView shows emptyView. The title's right-hand click runs clearHistory, which after
 * confirmation deletes the stored records and clears the in-memory list. Each empty outcome sets
 * emptyView to status 2 with the same text and hides the title's other view.
 */
package com.mimeno.app.market.activity.center;

import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.widget.ListView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.GameOpenAdapter;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.common.view.CommonEmptyView;

import java.util.List;

public class GameHistoryActivity extends BaseActivity {
    private ListView listView;
    private GameOpenAdapter historyAdapter;
    private CommonTitleView historyTitle;
    private CommonEmptyView emptyView;

    @Override
    protected void initData() {
        // onPreExecute runs at once on this thread and touches emptyView, so findViews must have
        // run before initData.
        new LoadHistoryTask().execute();
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_game_history;
    }

    @Override
    protected void findViews() {
        listView = (ListView) findViewById(AppResources.id.lv_game_history);
        emptyView = (CommonEmptyView) findView(AppResources.id.mimeno_common_emptyview);
        titleView = historyTitle = (CommonTitleView) findViewById(AppResources.id.game_history_title);
    }

    @Override
    protected void initUI() {
        initTitle();
        // The ListView shows emptyView while it has no adapter or an empty one.
        listView.setEmptyView(emptyView);
    }

    @Override
    protected void setEvent() {

    }

    private void clearHistory() {
        // If nothing was found, historyAdapter stays null, so only a toast appears and no dialog
        // opens.
        if (historyAdapter == null||historyAdapter.data==null||historyAdapter.data.size()==0) {
            toast("当前没有可删的记录");
            return;
        }
        DialogUtil.showUpdateNowConfirm(this, "是否删除全部？",
                new UpdateAppDialog.UpdateListener() {
                    @Override
                    public void onButtonClick(int mode) {
                        // 2 is the confirm button
                        if (mode == 2 && historyAdapter != null&&historyAdapter.data!=null&&historyAdapter.data.size()>0) {
                            // The condition is checked again at click time; the store is emptied
                            // first, then the in-memory list, and notifyDataSetChanged lets the
                            // ListView switch to emptyView.
                            DaoFactory.createGameHistoryDao(getApplicationContext()).deleteAll();
                            historyAdapter.data.clear();
                            historyAdapter.notifyDataSetChanged();
                            emptyView.setStatus(2);
                            emptyView.setShowText("您还没有游戏历史哦,快去体验吧!");
                            historyTitle.setOtherViewVisibility(false);
                        }
                    }
                });
    }

    /**
     * A non-static inner task, so it can reach the activity's views. doInBackground runs on a
     * worker thread and only queries the DAO, while onPreExecute and onPostExecute touch views on
     * the main thread.
     */
    class LoadHistoryTask extends AsyncTask<Void, Void, List<GameInfoBean>> {

        protected void onPreExecute() {
            emptyView.setStatus(1);
        }

        @Override
        protected List<GameInfoBean> doInBackground(Void... params) {
            List<GameInfoBean> list = loadHistory();
            return list;
        }

        protected List<GameInfoBean> loadHistory() {
            // The application context is used for the DAO.
            return DaoFactory.createGameHistoryDao(getApplicationContext()).queryAll();
        }

        protected void onPostExecute(List<GameInfoBean> result) {
            showHistory(result);
        }

        protected void showHistory(List<GameInfoBean> list) {

            // A null or empty result sets no adapter, leaving historyAdapter null.
            if (list == null || list.size() <= 0) {
                emptyView.setStatus(2);
                emptyView.setShowText("您还没有游戏历史哦,快去体验吧!");
                historyTitle.setOtherViewVisibility(false);
                return;
            }
            // A new adapter is created for each load and wraps the loaded list directly.
            historyAdapter = new GameOpenAdapter(GameHistoryActivity.this, listView,
                    AppResources.layout.mimeno_item_history_game, list);
            listView.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
            historyTitle.setOtherViewVisibility(true);
            // Registered after the first notify, so it reacts only to later changes, restoring the
            // empty state once the list runs out.
            historyAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    if (historyAdapter.isEmpty()) {
                        emptyView.setStatus(2);
                        emptyView.setShowText("您还没有游戏历史哦,快去体验吧!");
                        historyTitle.setOtherViewVisibility(false);
                    }
                }
            });
        }
    }

    private void initTitle() {
        historyTitle.setCenterTitle("我玩过的");
        // The right-hand title click below is wired to clearHistory.
        historyTitle.setshowImage(AppResources.drawable.mimeno_delete_icon_selector);
        historyTitle.setTitleReturnVisibility(true);
        historyTitle.setOtherViewVisibility(true);
        CommonTitleView.TitleClickListener clickListener = new CommonTitleView.TitleClickListener() {

            @Override
            public void onLeftClick() {
                GameHistoryActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                clearHistory();
            }

            public void OnSubmitClick() {

            }

            public void onSecondRightClick() {

            }

        };
        historyTitle.setMainClickListener(clickListener);
    }
}
