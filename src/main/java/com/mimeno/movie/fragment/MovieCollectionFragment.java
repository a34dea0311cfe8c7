/*
 * Shows the user's movie collection as a paged list where each row can be swiped to delete, plus
 * an edit mode for selecting and deleting many rows. initData builds the views, wires the
 * listeners and loads page 1. Scrolling to the end while idle requests the next page. Each
 * response is converted to WatchHistoryBean objects, wrapped into row items on a worker thread,
 * then added on the UI thread to the items list the adapter displays. deleteCollect serves both
 * paths: a swiped row passes its position, and a bulk delete passes -1. On success the adapter
 * drops its selected entries. normalMode decides whether tapping a row opens the movie or toggles
 * its checkbox.
 */
package com.mimeno.movie.fragment;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.movieorgirl.myview.slidelistview.SwipeMenu;
import com.mimeno.common.movieorgirl.myview.slidelistview.SwipeMenuCreator;
import com.mimeno.common.movieorgirl.myview.slidelistview.SwipeMenuItem;
import com.mimeno.common.movieorgirl.myview.slidelistview.SwipeMenuListView;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.adapter.WatchHistoryAdapter;
import com.mimeno.movie.api.MovieRequests;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.entity.CollectGameDataBean;
import com.mimeno.movie.entity.HistoryListViewItemBean;
import com.mimeno.movie.entity.WatchHistoryBean;
import com.mimeno.movie.util.MovieDataConverter;
import com.mimeno.movie.util.MovieJumpHelper;

import java.util.ArrayList;
import java.util.List;

public class MovieCollectionFragment extends BaseFragment {
    private TextView deleteButton;
    private SwipeMenuListView listView;
    private LinearLayout bottomBar;
    private TextView selectButton;
    private RelativeLayout container;
    private CommonEmptyView emptyView;

    private WatchHistoryAdapter adapter;
    /**
     * Passed to WatchHistoryAdapter at construction. populateList clears and appends to this same
     * list, so the adapter shows it after notifyDataSetChanged or setAdapter.
     */
    private List<HistoryListViewItemBean> items;
    private List<WatchHistoryBean> watchHistory;
    private MovieDataConverter converter;

    private OnCountChangeListener countListener;
    /**
     * Comes from the isOpenSlip argument. Swiping is re-enabled on leaving edit mode only when
     * this is true.
     */
    private boolean openSlip;

    private final int pageSize = 10;
    /**
     * Page numbers start at 1. loadData moves the page before requesting, and a failed next-page
     * load steps it back. After a failed request for page 3, the next attempt asks for page 3
     * again.
     */
    private int page = 1;
    private int totalPages = 1;
    private View footerView;
    private TextView footerText;
    /**
     * True while not editing. A row tap then opens the movie instead of toggling its checkbox.
     */
    private boolean normalMode = true;
    /**
     * True while the select button shows the select-all label, so the next tap selects every row.
     */
    private boolean selectAll = true;
    /**
     * Set to the number of loaded rows after each load and reduced on deletes. updateDeleteButton
     * compares it with the adapter's selected count to choose the button label.
     */
    private int selectedCount = 0;
    /**
     * True when the last response had a non-empty list, so paging stops after the first empty
     * page.
     */
    private boolean hasMoreData = false;
    private View placeholderView;
    /**
     * Set for the whole request, so scrolling cannot start a second page load while one is
     * running.
     */
    private boolean loading = false;
    private TextView emptyTip;

    public MovieCollectionFragment() {
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays false when the argument is absent.
            openSlip = bundle.getBoolean("isOpenSlip", false);
        }
    }

    @Override
    public View createView() {
        return inflateView(MovieResources.layout.mimeno_movie_fragment_collecttion_list);
    }

    @Override
    protected void initData() {
        // Views must exist before listeners bind to them, and the adapter must be set before the
        // loaded rows are pushed into it.
        initViews();
        bindListeners();
        loadData(true);
    }

    private void initViews() {
        items = new ArrayList<>();
        watchHistory = new ArrayList<>();
        converter = new MovieDataConverter();

        listView = (SwipeMenuListView) rootView.findViewById(MovieResources.id.dev_iclap_home_list);
        emptyView = (CommonEmptyView) findView(MovieResources.id.mimeno_common_emptyview);
        bottomBar = (LinearLayout) findView(MovieResources.id.mimeno_movie_btn_ll);
        selectButton = (TextView) findView(MovieResources.id.mimeno_movie_btn_select);
        deleteButton = (TextView) findView(MovieResources.id.mimeno_movie_btn_delete);
        container = (RelativeLayout) findView(MovieResources.id.mimeno_movie_fragment_collect_rl);
        placeholderView = findView(MovieResources.id.view);

        placeholderView.setVisibility(View.GONE);
        // Nothing is selected at start, so delete begins disabled.
        deleteButton.setEnabled(false);

        // The footer is added before setAdapter. It counts as the last adapter position, which the
        // scroll and click handlers rely on.
        footerView = LayoutInflater.from(getContext()).inflate(MovieResources.layout.mimeno_mg_lib_list_no_more, null);
        footerText = (TextView) footerView.findViewById(MovieResources.id.no_more_view);
        footerView.setVisibility(View.GONE);
        listView.addFooterView(footerView);

        adapter = new WatchHistoryAdapter(getContext(), items);
        listView.setAdapter(adapter);

        initSwipeMenu();
        // Swiping starts enabled whatever openSlip says; only leaving edit mode checks openSlip.
        listView.setCanMove(true);
        listView.setNestingViewpager(true);
    }

    private void bindListeners() {
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The swipe menu has a single delete item, so index is not checked. Passing the
                // position makes a successful delete remove just that row.
                if (adapter != null) {
                    HistoryListViewItemBean item = (HistoryListViewItemBean) adapter.getItem(position);
                    deleteCollect(item.itemBean.getMovieId(), position);
                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    final int position, long id) {
                // Positions at or past items.size() belong to the footer row and are ignored.
                if (position >= items.size()) {
                    return;
                }
                CheckBox checkBox = (CheckBox) view.findViewById(MovieResources.id.
                        mimeno_movie_collection_checkbox);

                // In edit mode a tap flips the row's checkbox and copies the state into the
                // adapter. The delete button's count and the select label are then refreshed.
                if (!normalMode) {
                    checkBox.setChecked(!checkBox.isChecked());
                    adapter.setItemSelected(position, checkBox.isChecked(), false);
                    updateDeleteButton();
                } else {
                    HistoryListViewItemBean item = (HistoryListViewItemBean) adapter.getItem(position);
                    MovieJumpHelper.getInstance().openMovieDetail(
                            ContextUtil.getInstance().resolveContext(getContext()),
                            item.getItemBean().getVideoUrl(),
                            item.getItemBean().getMovieType(),
                            item.getItemBean().getJumpType(),
                            item.getItemBean().getMovieId()
                    );
                    // Records the visit in the local watch-history store, keyed by movie id.
                    WatchHistoryManager.getInstance(getContext())
                            .updateByMovieId(item.getItemBean(), item.getItemBean().getMovieId());
                }
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    DyLog.logDebug("--------", "=======  hasMoreData:" + hasMoreData);
                    // The next page loads only when the list is idle with its last position (the
                    // footer) visible, more than one page exists, the last response was non-empty
                    // and no request is running. Example: totalPages 3, hasMoreData true, loading
                    // false, footer visible gives loadData(false) for page 2, and the footer shows
                    // the loading text. Otherwise lists of more than 7 rows show the no-more-data
                    // text and shorter lists hide the footer.
                    if ((view.getLastVisiblePosition() == view.getCount() - 1) && totalPages > 1 && hasMoreData && !loading) {
                        loadData(false);
                        footerView.setVisibility(View.VISIBLE);
                        footerText.setText("正在加载...");
                    } else if (items.size() > 7) {
                        footerView.setVisibility(View.VISIBLE);
                        footerText.setText("没有更多数据");
                    } else {
                        footerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                // The last visible position equal to items.size() means the footer row is on
                // screen. Its text then switches to no more data, even during a load.
                if ((firstVisibleItem + visibleItemCount - 1) == items.size()) {
                    footerText.setText("没有更多数据");
                }
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectAll true selects every row and enables delete with the count. False clears
                // the selection and disables delete.
                if (selectAll) {
                    enterEditMode();
                } else {
                    exitEditMode();
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showAlertMessage(getContext(), "是否删除所选选项？", new CustomAlertDialog.ButtonClickListener() {
                    @Override
                    public void onDialogButtonClickListener(int buttonId) {
                        // Only button id 2 triggers the deletion. It passes -1 so the success
                        // handler takes the bulk branch.
                        if (buttonId == 2) {
                            deleteCollect(adapter.getSelectedIds(), -1);
                        }
                    }
                });
            }
        });

        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Runs on every notifyDataSetChanged, so removing the last row by swipe also shows
                // the empty tip.
                if (adapter.getCount() == 0) {
                    showEmptyTip();
                }
            }
        });

        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // A retry from the empty view always starts again from page 1.
                loadData(true);
            }
        });
    }

    private void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }

        // Cleared in both callbacks so paging can resume after success or failure.
        loading = true;
        showLoading(refresh);
        MovieRequests.fetchMyCollection(getActivity(), page, pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                loading = false;
                handleCollectBean((CollectGameDataBean) data);
            }

            @Override
            public void onFailure(Throwable cause, int statusCode, String message, boolean isTimeout) {
                loading = false;
                if (!refresh) {
                    page--;
                }
                // A 301 status opens the login page and skips the empty tip.
                if (statusCode == 301) {
                    PageRouter.openLoginPage(getActivity());
                    return;
                }
                // Only a failed first-page load shows the empty tip; a failed next-page load keeps
                // the rows already shown.
                if (refresh) {
                    showEmptyTip();
                }
                DyLog.logDebug("-----", "==== getCollectListRequest onFailure:" + message);
            }

            // A response without Data or dataList is ignored, leaving totalPages, hasMoreData and
            // the list unchanged.
            public void handleCollectBean(CollectGameDataBean bean) {
                if (bean != null) {
                    CollectGameDataBean.CollectData collectData = bean.Data;
                    if (collectData != null && collectData.dataList != null) {
                        totalPages = collectData.totalPage;
                        hasMoreData = !collectData.dataList.isEmpty();
                        List<WatchHistoryBean> historyList = convertToHistory(collectData.dataList);
                        populateList(historyList, refresh);
                    }
                }
            }
        });
    }

    private void deleteCollect(String collectId, final int position) {
        DyLog.logDebug("------", "===  collectionId:" + collectId);
        // The dialog is closed on failure, and on success only when the adapter exists.
        LoadingDialogManager.getInstance().show(getContext());
        MovieRequests.deleteCollection(getContext(), collectId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleDeleteResult((ApiError) data);
            }

            @Override
            public void onFailure(Throwable cause, int statusCode, String errorMsg, boolean isTimeout) {
                showToast("删除失败");
                LoadingDialogManager.getInstance().dismiss();
                DyLog.logDebug("------", "==== delCollect  errorMsg:" + errorMsg);
            }

            public void handleDeleteResult(ApiError result) {
                if (adapter != null) {
                    // Single-row path: marks the swiped row selected so deleteSelected removes it,
                    // then lowers selectedCount by one. The count listener is not called here.
                    if (position != -1) {
                        adapter.setItemSelected(position, true, true);
                        adapter.deleteSelected();
                        selectedCount--;
                    } else {
                        // Bulk path: the selected count is read before deleteSelected so
                        // selectedCount drops by the number removed. toggleEditMode then flips the
                        // mode; the delete button lives in the bottom bar shown only while
                        // editing, so this returns to normal mode. The listener gets the rows
                        // left.
                        int deletedCount = adapter.getSelectedCount();
                        adapter.deleteSelected();
                        toggleEditMode();
                        selectedCount -= deletedCount;
                        if (adapter.getCount() == 0) {
                            showEmptyTip();
                        }
                        if (countListener != null) {
                            countListener.onCountChanged(adapter.getCount());
                        }
                    }
                    LoadingDialogManager.getInstance().dismiss();
                }
            }
        });
    }

    /**
     * Converts each bean through the shared converter, keeping order. An empty input gives an
     * empty list.
     */
    private List<WatchHistoryBean> convertToHistory(List<GameInfoBean> list) {
        List<WatchHistoryBean> beans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getCollectId();
            beans.add(converter.toWatchHistory(list.get(i)));
        }
        return beans;
    }

    private void populateList(final List<WatchHistoryBean> historyBeans, final boolean refresh) {
        // Row wrappers are built off the main thread. The items list and all views are touched
        // only inside runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<HistoryListViewItemBean> newItems = new ArrayList<>();
                for (int i = 0; i < historyBeans.size(); i++) {
                    HistoryListViewItemBean item = new HistoryListViewItemBean();
                    item.isSelect = false;
                    item.setItemBean(historyBeans.get(i));
                    newItems.add(item);
                }

                // If the fragment has been detached, the loaded rows are dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh replaces the rows; a next-page load appends to them.
                        if (refresh) {
                            items.clear();
                        }
                        items.addAll(newItems);
                        // Removes the empty tip as soon as there is at least one row.
                        if (emptyTip != null && !items.isEmpty()) {
                            container.removeView(emptyTip);
                            emptyTip = null;
                        }
                        if (refresh) {
                            selectedCount = items.size();
                            // Re-setting the adapter makes the ListView rebuild and return to the
                            // top. An empty first page shows the tip again.
                            listView.setAdapter(adapter);
                            if (selectedCount == 0) {
                                showEmptyTip();
                            }
                        } else {
                            selectedCount = 0;
                            // In both branches selectedCount ends equal to the total number of
                            // loaded rows.
                            selectedCount = items.size();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Entering edit mode shows the bottom bar and turns off swiping. Leaving it clears the
     * selection, resets the buttons through exitEditMode, and turns swiping back on only when
     * openSlip is set.
     */
    public void toggleEditMode() {
        if (normalMode) {
            adapter.setEditMode(true);
            bottomBar.setVisibility(View.VISIBLE);
            normalMode = false;
            if (listView != null) {
                listView.setCanMove(false);
            }
        } else {
            adapter.setEditMode(false);
            normalMode = true;
            bottomBar.setVisibility(View.GONE);
            exitEditMode();
            if (listView != null && openSlip) {
                listView.setCanMove(true);
            }
        }
    }

    private void exitEditMode() {
        if (adapter != null) {
            adapter.clearSelection();
        }
        setSelectAllText();
        disableDeleteButton();
    }

    private void enterEditMode() {
        if (adapter != null) {
            adapter.selectAll();
        }
        setDeselectAllText();
        enableDeleteButton();
    }

    /**
     * Sets the flag only. The adapter, bottom bar and swiping are left as they are, so the flag
     * can disagree with what is on screen.
     */
    public void setEditMode(boolean normalMode) {
        this.normalMode = normalMode;
    }

    /**
     * Each call replaces the previous tip with a new full-size TextView in the container. Gravity
     * 17 is Gravity.CENTER.
     */
    private void showEmptyTip() {
        if (emptyTip != null) {
            container.removeView(emptyTip);
        }
        // The tip fills the container on top of the list. populateList removes it and clears
        // emptyTip once rows arrive.
        TextView tip = new TextView(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        tip.setText("您还没有收藏影视哦,去逛逛吧!");
        tip.setTextSize(16.0f);
        tip.setTextColor(getResources().getColor(MovieResources.MovieColors.common_content));
        tip.setLayoutParams(params);
        tip.setGravity(Gravity.CENTER);
        container.addView(tip);
        emptyTip = tip;
    }

    private void initSwipeMenu() {
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Each row gets one red delete item 70dp wide, which arrives as menu index 0 in
                // onMenuItemClick.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(MovieResources.MovieColors.mimeno_color_ff5548);
                deleteItem.setWidth(DensityUtil.dip2px(getActivity(), 70.0f));
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.parseColor("#FFFFFF"));
                deleteItem.setTitle("删除");
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(menuCreator);
    }

    protected void showLoading(boolean showLoading) {
        // Without a network this sets status 3 and returns whatever the flag is. Otherwise status
        // 1 is set only for first-page loads.
        if (!NetworkUtil.isNetworkAvailable()) {
            emptyView.setStatus(3);
            return;
        }
        if (showLoading) {
            emptyView.setStatus(1);
        }
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        countListener = listener;
    }

    /**
     * Example: with 5 rows loaded (selectedCount 5), checking all five gives a selected count of 5
     * and the deselect-all label. Unchecking one gives 4, so the label goes back to select all.
     */
    private void updateDeleteButton() {
        if (adapter.getSelectedCount() > 0) {
            enableDeleteButton();
        } else {
            disableDeleteButton();
        }

        if (selectedCount == adapter.getSelectedCount()) {
            setDeselectAllText();
        } else {
            setSelectAllText();
        }
    }

    private void enableDeleteButton() {
        deleteButton.setEnabled(true);
        deleteButton.setTextColor(getResources().getColor(MovieResources.MovieColors.mimeno_color_ff5548));
        // The current selected count is formatted into the delete label resource.
        deleteButton.setText(String.format(getResources()
                .getString(MovieResources.string.mimeno_movie_choice_history_btn_delete), adapter.getSelectedCount()));
    }

    private void disableDeleteButton() {
        deleteButton.setEnabled(false);
        deleteButton.setTextColor(getResources().getColor(MovieResources.MovieColors.mimeno_color_666666));
        deleteButton.setText("删除");
    }

    private void setSelectAllText() {
        selectButton.setText("全选");
        selectAll = true;
    }

    private void setDeselectAllText() {
        selectButton.setText("取消全选");
        selectAll = false;
    }

    /**
     * Called after a bulk delete with the number of rows left in the adapter.
     */
    public interface OnCountChangeListener {
        void onCountChanged(int count);
    }
}
