/*
 * Shows the user's collected games as a paged list, with an edit mode for cancelling collections
 * one at a time or in a batch. initData finds the views, wires the listeners and then loads the
 * first page; pages of 10 come from HttpClient.getCollectList and go to the inherited onDataLoaded
 * and onLoadComplete. Edit-mode state is shared between row checkbox clicks, select-all and batch
 * delete through selectedGames. That list is created only in registerTabReceiver, so that call
 * must come before any selection or delete action. After a batch delete, unregisterTabReceiver
 * leaves edit mode and changeListener receives code 6 with the number of rows left.
 */
package com.mimeno.app.market.fragment.history;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.adapter.GameCollectAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.CollectGameDataBean;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.listener.ValueChangeListener;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:游戏收藏
 */
public class MyHistoryGameFragment extends DyBaseFragment implements View.OnClickListener {

    /**
     * Bar holding the select-all and delete buttons; it is shown by registerTabReceiver and hidden
     * by unregisterTabReceiver.
     */
    private LinearLayout bottomLayout;
    /**
     * Its label is set in initViews, but a click marks every loaded row as selected and does not
     * delete anything by itself.
     */
    private TextView selectAllView;
    /**
     * Starts batch deletion; its text shows how many rows are selected, e.g. "删除(3)".
     */
    private TextView deleteView;

    /**
     * The same object as the inherited adapter field, kept with its concrete type for getItem and
     * setEditMode.
     */
    private GameCollectAdapter gameAdapter;

    /**
     * Launches a game when its start-game child view is tapped.
     */
    private GameLaunchHelper starter;
    /**
     * Rows picked in edit mode. It is emptied when edit mode is entered and when it is left, and
     * it stays null until registerTabReceiver first runs.
     */
    private List<GameInfoBean> selectedGames;

    /**
     * Told the remaining row count, with code 6, after each batch delete, whether it succeeded or
     * failed.
     */
    private ValueChangeListener changeListener;

    @Override
    public View createView() {
        return inflateView(MarketResources.layout.mimeno_circle_fragment_game_collect);
    }

    @Override
    protected void initData() {
        // Views must be found before the listeners are attached to them, and the first load runs
        // last.
        initViews();
        initListeners();
        loadFirstPage();
    }

    private void initViews() {
        starter = new GameLaunchHelper(getActivity());

        bottomLayout = (LinearLayout) findView(MarketResources.id.ll_bottom);
        selectAllView = (TextView) findView(MarketResources.id.tv_all_seclect);
        deleteView = (TextView) findView(MarketResources.id.tv_delete);

        refreshView = (RefreshRecyclerView) findView(MarketResources.id.tab_game_collect_recycleview);
        refreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        gameAdapter = new GameCollectAdapter();
        // The listeners and paging calls below use the inherited field, so it must point at this
        // adapter before they run.
        adapter = gameAdapter;
        refreshView.setAdapter(adapter);

        selectAllView.setText("一键清空");
    }

    private void initListeners() {
        selectAllView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        // A retry from the empty view reloads from the first page, the same as pull-to-refresh.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadCollectList(true);
            }
        });
        refreshView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadCollectList(true);
            }
        });
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Passing false appends the next page instead of replacing the list.
                loadCollectList(false);
            }
        });

        // onChanged fires on notifyDataSetChanged, not on single-item remove events, so the empty
        // text is installed only after a full refresh finds no rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getDataCount() == 0) {
                    showEmptyView();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped so the detail page is not opened twice.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                GameInfoBean gameInfo = gameAdapter.getItem(position);
                // A plain row tap opens the game's detail page. Launching is done by the
                // start-game child view.
                ActivityNavigator.getInstance().openGameDetail(getActivity(), String.valueOf(gameInfo.gameId));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                final GameInfoBean gameItem = gameAdapter.getItem(position);
                // A child tap either launches the game, toggles its selection, or deletes that
                // single row after confirmation.
                if (view.getId() == MarketResources.id.mimeno_game_collect_tv_start_game) {
                    starter.launchGame(gameItem);
                } else if (view.getId() == MarketResources.id.mimeno_game_collect_cb_edit ||
                        view.getId() == MarketResources.id.mimeno_game_collect_ll_check) {
                    // Toggle the item's selection in edit mode
                    if (gameItem.isSeclected) {
                        // Deselecting removes every selected entry whose id matches, so an entry
                        // held as a different object with the same id is still dropped.
                        gameItem.isSeclected = false;
                        for (int i = 0; i < selectedGames.size(); i++) {
                            GameInfoBean gameInfoBean = selectedGames.get(i);
                            if (TextUtils.equals(gameItem.id, gameInfoBean.id)) {
                                selectedGames.remove(i);
                            }
                        }
                    } else {
                        gameItem.isSeclected = true;
                        // Prevents the same entry being counted twice if it is already in the
                        // list.
                        if (!selectedGames.contains(gameItem)) {
                            selectedGames.add(gameItem);
                        }
                    }
                    // A full refresh redraws every checkbox and also triggers the empty-list
                    // observer.
                    adapter.notifyDataSetChanged();
                    deleteView.setText("删除(" + selectedGames.size() + ")");
                } else if (view.getId() == MarketResources.id.mimeno_game_collect_tv_delete_game) {
                    // Single-row delete: only buttonFlag 2 sends the request, and any other flag
                    // leaves the row in place.
                    DialogUtil.showUpdateNowConfirm(getActivity(), "是否删除？", new UpdateAppDialog.UpdateListener() {
                        @Override
                        public void onButtonClick(int buttonFlag) {
                            if (buttonFlag == 2) {
                                HttpClient.cancelCollectGame(String.valueOf(gameItem.id), new PageCallback<ApiError>() {
                                    @Override
                                    public void onSuccess(ApiError bean) {
                                        // The row is looked up again after the request returns,
                                        // since the list may have changed in the meantime.
                                        for (int i = 0; i < gameAdapter.getDataCount(); i++) {
                                            // Matches by reference, so a row replaced by a refresh
                                            // while the request was running is not removed.
                                            if (gameAdapter.getItem(i) == gameItem) {
                                                adapter.remove(i);
                                                // Redraws the row that moved into index i, if there
                                                // is one; e.g. removing index 2 of 5 rows refreshes
                                                // the new row 2.
                                                if (i < adapter.getDataCount()) {
                                                    adapter.notifyItemChanged(i);
                                                }
                                                break;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable t, int errorCode, String errorMsg, boolean showErrorToast) {
                                        // On failure the list is left unchanged and the toast
                                        // appears only when the callback asks for it.
                                        if (showErrorToast) {
                                            ToastUtil.getInstance().showErrorToast("删除失败");
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v == selectAllView) {
            // Only rows already loaded are selected; pages not yet fetched are not included.
            for (int i = 0; i < gameAdapter.getDataCount(); i++) {
                GameInfoBean gameInfo = gameAdapter.getItem(i);
                gameInfo.isSeclected = true;
                if (!selectedGames.contains(gameInfo)) {
                    selectedGames.add(gameInfo);
                }
            }
            adapter.notifyDataSetChanged();
            deleteView.setText("删除(" + selectedGames.size() + ")");
        } else if (v == deleteView) {
            // An empty selection shows a hint and sends no request.
            if (selectedGames.size() < 1) {
                ToastUtil.getInstance().showToast("请选择收藏游戏进行删除！");
            } else {
                // Ids are joined with commas and no trailing comma, e.g. ids 7, 9 and 12 give
                // "7,9,12".
                final StringBuffer selectedGameIds = new StringBuffer();
                for (int i = 0; i < selectedGames.size(); i++) {
                    GameInfoBean gameInfoBean = selectedGames.get(i);
                    if (i == selectedGames.size() - 1) {
                        selectedGameIds.append(gameInfoBean.id);
                    } else {
                        selectedGameIds.append(gameInfoBean.id + ",");
                    }
                }
                // All selected games are cancelled in one request.
                HttpClient.cancelCollectGame(selectedGameIds.toString(), new PageCallback<ApiError>() {
                    @Override
                    public void onSuccess(ApiError result) {
                        // Each selected id removes the matching rows from the adapter by comparing
                        // ids, not references.
                        for (int i = 0; i < selectedGames.size(); i++) {
                            GameInfoBean gameInfoBean = selectedGames.get(i);
                            for (int j = 0; j < gameAdapter.getDataCount(); j++) {
                                GameInfoBean gameInfo = gameAdapter.getItem(j);
                                if (TextUtils.equals(gameInfo.id, gameInfoBean.id)) {
                                    adapter.remove(j);
                                }
                            }
                        }
                        // Edit mode is left and the selection cleared on both success and failure,
                        // so the bar never stays open after a delete attempt.
                        unregisterTabReceiver();
                        if (changeListener != null) {
                            changeListener.onValueChanged(6, adapter.getDataCount());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorCode, String errorMsg, boolean showErrorToast) {
                        if (showErrorToast) {
                            ToastUtil.getInstance().showErrorToast("删除失败");
                        }
                        unregisterTabReceiver();
                        if (changeListener != null) {
                            changeListener.onValueChanged(6, adapter.getDataCount());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // No extra work on resume; the list reloads only through refresh, load-more, the empty
        // view or network reconnect.
        super.onResume();
    }

    private void loadFirstPage() {
        loadCollectList(true);
    }

    @Override
    protected void onNetworkConnected(int type) {
        // When the network comes back, a reload happens only if the views exist and no rows have
        // been loaded yet.
        if (refreshView != null && adapter != null) {
            if (adapter.getDataCount() <= 0) {
                loadCollectList(true);
            }
        }
    }

    protected void loadCollectList(final boolean refresh) {
        // loadData(refresh) prepares the inherited paging state before pageIndex is read for the
        // request.
        loadData(refresh);
        // Pages hold 10 items, and pageIndex is the inherited page counter.
        HttpClient.getCollectList(pageIndex, 10, new PageCallback<CollectGameDataBean>() {
            @Override
            public void onSuccess(CollectGameDataBean result) {
                if (refresh) {
                    // Only a refresh stops the swipe spinner; load-more ends through onDataLoaded
                    // or onLoadComplete.
                    refreshView.dismissSwipeRefresh();
                }
                // A null or empty page ends loading and installs the empty text, and this also
                // happens when a load-more page comes back empty.
                if (result != null && result.Data != null && result.Data.dataList != null && !result.Data.dataList.isEmpty()) {
                    // "More" is true when the rows loaded so far, including this page, are fewer
                    // than totalData, e.g. 10 items with totalData 25 gives true.
                    onDataLoaded(refresh, result.Data.dataList, (refresh ? 0 : adapter.getDataCount()) + result.Data.dataList.size() < result.Data.totalData);
                } else {
                    onLoadComplete(refresh);
                    showEmptyView();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String errorMsg, boolean showErrorToast) {
                // Loading state is ended before either branch, so the spinner stops even when the
                // login page opens.
                onLoadComplete(refresh);
                // 301: the user must log in again
                if (errorCode == 301) {
                    PageRouter.openLoginPage(getActivity());
                } else {
                    // Other errors go to the inherited onRequestError with the callback's toast
                    // flag.
                    onRequestError(errorCode, errorMsg, showErrorToast);
                }
            }
        });
    }

    /**
     * A new centred 16sp TextView is built on each call and set as the adapter's empty view,
     * replacing any earlier one.
     */
    private void showEmptyView() {
        TextView childView = new TextView(getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        childView.setText("您还没有收藏游戏哦,去逛逛吧!");
        childView.setTextSize(16);
        childView.setTextColor(getResources().getColor(MarketResources.color.common_content));
        childView.setLayoutParams(params);
        childView.setGravity(Gravity.CENTER);
        adapter.setEmptyView(childView);
    }

    /**
     * Enters edit mode. The selection list is created here on first use and emptied, and the
     * adapter is switched into edit mode and redrawn.
     */
    public void registerTabReceiver() {
        if (selectedGames == null) {
            selectedGames = new ArrayList<>();
        }
        selectedGames.clear();
        bottomLayout.setVisibility(View.VISIBLE);
        deleteView.setText("删除");
        gameAdapter.setEditMode(true);
        gameAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves edit mode: it clears the selection list and every loaded row's flag so the checkboxes
     * redraw empty. It needs registerTabReceiver to have run at least once, since selectedGames is
     * created there.
     */
    public void unregisterTabReceiver() {
        selectedGames.clear();
        bottomLayout.setVisibility(View.GONE);
        deleteView.setText("删除");
        for (int i = 0; i < gameAdapter.getDataCount(); i++) {
            GameInfoBean gameItem = gameAdapter.getItem(i);
            gameItem.isSeclected = false;
        }
        gameAdapter.setEditMode(false);
        gameAdapter.notifyDataSetChanged();
    }

    public int getItemCount() {
        // Counts the loaded rows, not the selected ones.
        return gameAdapter.getDataCount();
    }

    public void setChangeListener(ValueChangeListener changeListener) {
        this.changeListener = changeListener;
    }

}
