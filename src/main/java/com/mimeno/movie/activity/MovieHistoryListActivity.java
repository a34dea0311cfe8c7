/*
 * Shows the user's watch history as a list split into Today, Within a week and Earlier sections,
 * with swipe-to-delete for single rows and an edit mode for selecting several. initData loads
 * every record from WatchHistoryManager on a background thread. groupHistory then fills listItems
 * with header and entry rows, and HistoryHandler attaches the adapter on the main thread.
 * listItems is shared with HistoryListAdapter, which handles selection, deletion and reordering
 * and reports changes through onItemsChanged. totalCount counts entry rows; it drives the
 * select-all label, and in onStop it triggers a trim of stored history once it passes 200.
 */
package com.mimeno.movie.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.movieorgirl.myview.slidelistview.SwipeMenu;
import com.mimeno.common.movieorgirl.myview.slidelistview.SwipeMenuCreator;
import com.mimeno.common.movieorgirl.myview.slidelistview.SwipeMenuItem;
import com.mimeno.common.movieorgirl.myview.slidelistview.SwipeMenuListView;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.adapter.HistoryListAdapter;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.entity.HistoryListViewItemBean;
import com.mimeno.movie.entity.WatchHistoryBean;
import com.mimeno.movie.util.MovieJumpHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类的用途：观看历史记录
 */
public class MovieHistoryListActivity extends BaseActivity implements HistoryListAdapter.HistoryItemsListener{

    private CommonTitleView commonTitle;
    private LinearLayout buttonLayout;
    private TextView selectButton;
    private TextView deleteButton;
    private SwipeMenuListView listView;
    private TextView emptyView;
    /**
     * True while browsing; false in edit mode, where taps toggle checkboxes and the bottom button
     * bar is visible.
     */
    private boolean normalMode = true;
    /**
     * Mirrors the select button label: true after selectAll or when every entry is checked, so the
     * next tap clears the selection instead.
     */
    private boolean allSelected = false;

    /**
     * Raw records from the background query; on the main thread they only decide whether the empty
     * view shows.
     */
    private List<WatchHistoryBean> watchHistories;
    /**
     * Age buckets filled by groupHistory, which appends to them and to listItems without clearing
     * either.
     */
    private List<WatchHistoryBean> todayList = new ArrayList<WatchHistoryBean>();
    private List<WatchHistoryBean> weekList = new ArrayList<WatchHistoryBean>();
    private List<WatchHistoryBean> earlierList = new ArrayList<WatchHistoryBean>();
    /**
     * Number of history entries, excluding section headers; compared with the adapter's selected
     * count and checked against 200 in onStop.
     */
    private int totalCount = 0;
    /**
     * Handed to the adapter in findViews and later filled in place by groupHistory, so the adapter
     * sees the rows without being rebuilt.
     */
    private List<HistoryListViewItemBean> listItems;
    private HistoryListAdapter adapter;
    /**
     * Created in findViews on the main thread, so the loading thread's message is handled on the
     * main looper.
     */
    private HistoryHandler handler;

    @Override
    protected int getLayoutResId() {
        return MovieResources.layout.mimeno_movie_activity_history_list;
    }

    @Override
    protected void findViews() {
        titleView = commonTitle = (CommonTitleView) findView(MovieResources.id.mimeno_movie_history_title);
        listView = (SwipeMenuListView) findView(MovieResources.id.dev_iclap_home_list);
        buttonLayout = (LinearLayout) findView(MovieResources.id.mimeno_movie_btn_ll);
        selectButton = (TextView) findView(MovieResources.id.mimeno_movie_btn_select);
        deleteButton = (TextView) findView(MovieResources.id.mimeno_movie_btn_delete);
        emptyView = (TextView) findView(MovieResources.id.mimeno_movie_empty);

        watchHistories = new ArrayList<WatchHistoryBean>();
        listItems = new ArrayList<HistoryListViewItemBean>();
        todayList = new ArrayList<WatchHistoryBean>();
        weekList = new ArrayList<WatchHistoryBean>();
        earlierList = new ArrayList<WatchHistoryBean>();

        // The activity registers as the adapter's listener and receives onItemsChanged callbacks.
        adapter = new HistoryListAdapter(this,listItems);
        adapter.setWatchHistoryAdapter(this);
        deleteButton.setEnabled(false);
        // Swiping is allowed in normal mode; toggleEditMode turns it off while the user selects
        // rows.
        listView.setCanMove(true);
        handler = new HistoryHandler(this);
    }

    @Override
    protected void setEvent() {
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {
                // Enters or leaves edit mode; toggleEditMode switches the right text between 编辑
                // and 取消.
                toggleEditMode();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });

        // The swipe menu holds a single delete item, so any index deletes the swiped row at once,
        // without the confirm dialog.
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                HistoryListViewItemBean item = null;
                if (adapter != null) {
                    item = (HistoryListViewItemBean) adapter.getItem(position);
                    deleteItems(position);
                }

                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The checkbox is found in the tapped row so its state flips at once; the adapter
                // then records the new state.
                CheckBox checkBox = (CheckBox)view.findViewById(MovieResources.id.mimeno_movie_history_checkbox);
                if (!normalMode) {
                    checkBox.setChecked(!checkBox.isChecked());
                    adapter.setItemSelected(position, checkBox.isChecked(), false);
                    refreshButtons();
                } else {
                    // In normal mode a tap opens the movie. Entries with a watch number open the
                    // detail page by id with movieType 2; others go through MovieJumpHelper with
                    // the stored URL, movie type and jump type.
                    HistoryListViewItemBean itemBean = (HistoryListViewItemBean) adapter.getItem(position);
                    // Header rows built by groupHistory are never given an item bean, so taps on
                    // them do nothing here.
                    if (null != itemBean && null != itemBean.getItemBean()) {
                        if (!TextUtils.isEmpty(itemBean.getItemBean().getWatchNumber())) {
                            MovieDetailBean bean = new MovieDetailBean();
                            bean.movieType = 2;
                            bean.movieId = itemBean.getItemBean().getMovieId();
                            PageRouter.openMovieDetail(MovieHistoryListActivity.this, bean);
                        } else {
                            MovieJumpHelper.getInstance().openMovieDetail(ContextUtil.getInstance().getContext(MovieHistoryListActivity.this),itemBean.getItemBean().getVideoUrl(),
                                    itemBean.getItemBean().getMovieType(),itemBean.getItemBean().getJumpType(),itemBean.getItemBean().getMovieId());
                        }
                        // After opening, the stored record is updated by movie id and the adapter
                        // moves the row to the top.
                        WatchHistoryManager.getInstance(MovieHistoryListActivity.this).updateByMovieId(itemBean.getItemBean(),itemBean.getItemBean().getMovieId());
                        adapter.moveToTop(itemBean,position);
                    }
                }
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allSelected decides whether this tap selects every row or clears the selection.
                if (!allSelected) {
                    selectAll();
                } else {
                    resetSelection();
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected rows are deleted only when the dialog reports button id 2.
                DialogUtil.showUpdateNowConfirm(MovieHistoryListActivity.this, "是否删除所选选项？", new UpdateAppDialog.UpdateListener() {
                    @Override
                    public void onButtonClick(int buttonId) {
                        if (buttonId == 2) {
                            deleteItems(-1);
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears the adapter's selection and returns both buttons to idle: label 全选 and delete
     * disabled.
     */
    private void resetSelection() {
        if (adapter != null) {
            adapter.clearSelection();
        }
        resetSelectAllText();
        disableDeleteButton();
    }

    /**
     * Selects every row, then shows 取消全选 and enables delete with the new count.
     */
    private void selectAll() {
        if (adapter != null) {
            adapter.selectAll();
        }
        markAllSelectedText();
        enableDeleteButton();
    }

    /**
     * idx -1 deletes every selected row and leaves edit mode. Any other value is a position from
     * the swipe menu: that row alone is marked selected and deleted, and totalCount drops by one.
     * Example: swiping row 3 calls setItemSelected(3, true, true) then deleteSelected.
     */
    private void deleteItems(int idx) {
        if (adapter != null) {
            if (idx != -1) {
                adapter.setItemSelected(idx, true, true);
                adapter.deleteSelected();
                totalCount--;
            } else {
                adapter.deleteSelected();
                totalCount -= adapter.getSelectedCount();
                toggleEditMode();
            }
        }
    }

    /**
     * Both directions first reset the select button. Entering edit mode shows the button bar,
     * reserves 98 px at the list bottom and disables swiping. Leaving undoes each of these and
     * clears the selection.
     */
    private void toggleEditMode() {
        selectButton.setText("全选");
        allSelected = false;
        if (normalMode) {
            commonTitle.setRightText("取消");
            adapter.setEditMode(true);
            buttonLayout.setVisibility(View.VISIBLE);
            normalMode = false;
            listView.setPadding(0,0,0,98);
            listView.setCanMove(false);
        } else {
            commonTitle.setRightText("编辑");
            adapter.setEditMode(false);
            adapter.clearSelection();
            normalMode = true;
            buttonLayout.setVisibility(View.GONE);
            listView.setPadding(0,0,0,0);
            listView.setCanMove(true);
            resetSelection();
        }
    }

    @Override
    protected void initUI() {
        commonTitle.setTitleReturnImg(MovieResources.mipmap.mimeno_common_back_black_selector);
        commonTitle.setBackgroundColor(getResources().getColor(MovieResources.color.white));
        commonTitle.setCenterTitle("观看历史");
        commonTitle.setRightTitle("编辑");
        commonTitle.setTitleReturnVisibility(true);
        commonTitle.setOtherViewVisibility(false);
        commonTitle.setCenterTextColor(getResources().getColor(MovieResources.color.mimeno_color_222222));
        commonTitle.setRightTextColor(getResources().getColor(MovieResources.color.mimeno_color_222222));
    }

    @Override
    protected void initData() {
        // The loading dialog stays up until onMessageReceived handles message 0.
        LoadingDialogManager.getInstance().show(this);
        // The query and grouping run off the main thread; listItems is filled before the adapter
        // is attached, and message 0 hands control back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                watchHistories = WatchHistoryManager.getInstance(MovieHistoryListActivity.this).queryAllHistory();
                groupHistory(watchHistories);
                handler.sendEmptyMessage(0);
            }
        }).start();
        DyLog.logDebug("-----------","=======  listBeans:"+watchHistories.size());
        // The swipe menu creator is installed right away, without waiting for the load to finish.
        initSwipeMenu();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With more than 200 entries, deleteOverData runs on a background thread each time the
        // activity stops.
        if (totalCount > 200) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WatchHistoryManager.getInstance(MovieHistoryListActivity.this).deleteOverData();
                }
            }).start();
        }
    }

    /**
     * Each row's swipe menu gets one delete item, 70 dp wide, with 16-size white 删除 text on the
     * ff5548 colour.
     */
    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MovieHistoryListActivity.this);
                deleteItem.setBackground(MovieResources.color.mimeno_color_ff5548);
                deleteItem.setWidth(DensityUtil.dpToPx(MovieHistoryListActivity.this,70.0F));
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.parseColor("#FFFFFF"));
                deleteItem.setTitle("删除");
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
    }

    /**
     * Buckets records with getDateGroup, keeping query order within each bucket. For each
     * non-empty bucket it then adds a type 0 header row followed by type 1 entry rows, in the
     * order today, week, earlier. Example: 2 today and 3 earlier records give 7 rows (header, 2
     * entries, header, 3 entries) and totalCount 5.
     */
    private void groupHistory( List<WatchHistoryBean> watchHistories) {

        for (int i = 0; i < watchHistories.size(); i++) {
            int index = getDateGroup(watchHistories.get(i).getWatchTime());
            switch (index) {
                case 0:
                    todayList.add(watchHistories.get(i));
                    break;
                case 1:
                    weekList.add(watchHistories.get(i));
                    break;
                case 2:
                    earlierList.add(watchHistories.get(i));
                    break;
            }
        }
        HistoryListViewItemBean listBean = null;
        if (todayList.size() > 0) {
            listBean = new HistoryListViewItemBean();
            listBean.setType(0);
            listBean.text = "今天";
            listItems.add(listBean);

            for (WatchHistoryBean itB : todayList) {
                listBean = new HistoryListViewItemBean();
                listBean.setType(1);
                listBean.setItemBean(itB);
                listBean.setText("今天");
                listItems.add(listBean);
            }
        }
        if (weekList.size() > 0) {
            listBean = new HistoryListViewItemBean();
            listBean.setType(0);
            listBean.text = "一周内";
            listItems.add(listBean);

            for (WatchHistoryBean wB : weekList) {
                listBean = new HistoryListViewItemBean();
                listBean.setType(1);
                listBean.setItemBean(wB);
                listBean.setText("一周内");
                listItems.add(listBean);
            }
        }
        if (earlierList.size() > 0 ) {
            listBean = new HistoryListViewItemBean();
            listBean.setType(0);
            listBean.text = "更早";
            listItems.add(listBean);

            for (WatchHistoryBean eH : earlierList) {
                listBean = new HistoryListViewItemBean();
                listBean.setType(1);
                listBean.setItemBean(eH);
                listBean.setText("更早");
                listItems.add(listBean);
            }
        }
        totalCount = todayList.size()+weekList.size()+earlierList.size();
    }

    // 0：今天，1：一周内，2：更早
    private int getDateGroup(long watchTime) {
        // Age is measured from 23:59:59 today, not from now, and divided into whole days. A record
        // from 10:00 today is about 14 h old, 0 days, group 0; one from 22:00 yesterday is about
        // 26 h old, 1 day, group 1. Days 1 to 7 give group 1, and 8 or more give group 2.
        Date today = new Date();
        today.setHours(23);
        today.setMinutes(59);
        today.setSeconds(59);
        long diff = today.getTime() - watchTime;
        // Times later than the end of today are clamped to 0 and fall into today's group.
        if (diff < 0) {
            diff = 0;
        }
        long days = diff/86400000L;
        if (days == 0) {
            return 0;
        } else if (days > 0 && days <= 7) {
            return 1;
        } else if (days > 7) {
            return 2;
        } else {
            DyLog.logDebug("----------","======== diff:"+diff+" today.getTime():"+today.getTime()+" time:"+watchTime);
            return 2;
        }
    }

    /**
     * Adapter callback: shows the empty view when the reported list has no rows and hides it
     * otherwise.
     */
    @Override
    public void onItemsChanged(List<HistoryListViewItemBean> listItems) {
        if (listItems.size() <= 0 ) {
            emptyView.setVisibility(View.VISIBLE);
        }  else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes both buttons from the adapter's selected count. Delete is enabled when at least
     * one row is selected, and the select label becomes 取消全选 when the count equals totalCount.
     */
    private void refreshButtons() {
        if (adapter.getSelectedCount() > 0) {
            enableDeleteButton();
        } else {
            disableDeleteButton();
        }

        if (totalCount == adapter.getSelectedCount()) {
            markAllSelectedText();
        } else {
            resetSelectAllText();
        }
    }

    /**
     * The label comes from a format string resource filled with the selected count.
     */
    private void enableDeleteButton() {
        deleteButton.setEnabled(true);
        deleteButton.setTextColor(getResources().getColor(MovieResources.color.mimeno_color_ff5548));
        deleteButton.setText(String.format(getResources().getString(MovieResources.string.mimeno_movie_choice_history_btn_delete),adapter.getSelectedCount()));
    }

    private void disableDeleteButton() {
        deleteButton.setEnabled(false);
        deleteButton.setTextColor(getResources().getColor(MovieResources.color.mimeno_color_666666));
        deleteButton.setText("删除");
    }

    private void resetSelectAllText() {
        selectButton.setText("全选");
        allSelected = false;
    }

    private void markAllSelectedText() {
        selectButton.setText("取消全选");
        allSelected = true;
    }

    /**
     * Holds the activity weakly so the message queued by the loading thread does not keep a
     * finished activity reachable; if it has been collected, the message is dropped.
     */
    private static class HistoryHandler extends Handler {
        private WeakReference<MovieHistoryListActivity> activityRef;

        HistoryHandler(MovieHistoryListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            MovieHistoryListActivity activity = activityRef.get();
            if (activity != null) {
                activity.onMessageReceived(message);
            }
        }
    }

    /**
     * Message 0 marks the end of loading: it dismisses the dialog, sets the empty view from the
     * loaded record count and only then attaches the adapter to the list.
     */
    private void onMessageReceived(Message message) {
        if (message.what == 0) {
            LoadingDialogManager.getInstance().dismiss();
            if (watchHistories.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            listView.setAdapter(adapter);
        }
    }

}
