/*
 * Lists the user's collected games with pull-to-refresh, load-more, per-row launch, detail and
 * single-delete actions, plus a bulk select-and-delete mode. initData builds the views and
 * adapter, wires listeners, then fetchCollectList(true) loads the first page through
 * HttpClient.getCollectList; responses go to the DyBaseFragment handlers onDataLoaded and
 * onLoadComplete. Selection is kept in GameCollectAdapter by game id, and the delete label is
 * rebuilt from its selected count after each change. registerTabReceiver leaves edit mode after a
 * bulk delete and reports the remaining count to the listener under key 2.
 */
package com.mimeno.app.market.fragment.collection;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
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
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;

import java.util.List;

/**
 * 游戏
 */

public class CollectionGameFragment extends DyBaseFragment
        implements View.OnClickListener {
    private GameCollectAdapter adapter7;
    private TextView deleteView;
    private LinearLayout bottomBar;
    private TextView selectAllView;
    /**
     * When true, the next select-all click selects every loaded game; when false, it deselects
     * them all.
     */
    private boolean allSelected = true;
    private GameLaunchHelper gameLauncher;

    @Override
    public View createView() {
        return inflateView(MarketResources.Layout.mimeno_circle_fragment_game_collect);
    }

    @Override
    protected void initData() {
        initViews();
        bindListeners();
        loadInitial();
    }

    private void initViews() {
        // Used by the start button on each row to launch that game.
        gameLauncher = new GameLaunchHelper(getActivity());
        bottomBar = (LinearLayout) findView(MarketResources.Id.ll_bottom);
        selectAllView = (TextView) findView(MarketResources.Id.tv_all_seclect);
        deleteView = (TextView) findView(MarketResources.Id.tv_delete);
        refreshView = (RefreshRecyclerView) findView(MarketResources.Id.tab_game_collect_recycleview);
        refreshView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(getActivity()));
        // adapter7 and the inherited adapter are the same GameCollectAdapter, typed for selection
        // calls and for base-class paging.
        adapter = adapter7 = new GameCollectAdapter();
        refreshView.setAdapter(adapter);
    }

    private void bindListeners() {
        selectAllView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        // The empty-view retry and pull-to-refresh reload from the first page; load-more passes
        // false to append.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                fetchCollectList(true);
            }
        });

        refreshView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                fetchCollectList(true);
            }
        });
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                fetchCollectList(false);
            }
        });
        // Any full data change that leaves zero items installs the empty-text view, e.g. after the
        // last game is removed.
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
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // getItem can give null for a position without data, in which case nothing opens.
                GameInfoBean item = adapter7.getItem(position);
                if (item != null) {
                    // A row click opens the game's detail page.
                    ActivityNavigator.getInstance().openGameDetail(getActivity(), String.valueOf(item.gameId));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                final GameInfoBean game = adapter7.getItem(position);
                if (game == null) {
                    return;
                }
                // Child clicks are dispatched by view id: start button, check area or
                // single-delete button.
                if (view.getId() == MarketResources.Id.mimeno_game_collect_tv_start_game) {
                    // 启动游戏
                    gameLauncher.launchGame(game);
                } else if (view.getId() == MarketResources.Id.mimeno_game_collect_ll_check) {
                    // 选中
                    CheckBox cb_check = (CheckBox) view.findViewById(MarketResources.Id.mimeno_game_collect_cb_edit);
                    // The checkbox is toggled by hand and the adapter's selected ids are kept in
                    // step; the label then shows the count, e.g. "删除(2)".
                    if (cb_check.isChecked()) {
                        cb_check.setChecked(false);
                        adapter7.deselectItem(game.id);
                    } else {
                        cb_check.setChecked(true);
                        adapter7.selectItem(game.id);
                    }
                    deleteView.setText("删除(" + adapter7.getSelectedCount() + ")");
                    deleteView.setTextColor(getResources().getColor(MarketResources.ColorRes.colorPrimary));

                } else if (view.getId() == MarketResources.Id.mimeno_game_collect_tv_delete_game) {
                    //单次删除
                    DialogUtil.showUpdateNowConfirm(getActivity(), "是否删除？",
                            new UpdateAppDialog.UpdateListener() {
                                @Override
                                public void onButtonClick(int type) {
                                    // Only a dialog result of type 2 sends the cancel request; any
                                    // other result does nothing.
                                    if (type == 2) {
                                        PageCallback callback = new PageCallback() {
                                            @Override
                                            public void onSuccess(Object obj) {
                                                ApiError result = (ApiError) obj;
                                                onCancelSuccess(result);
                                            }

                                            public void onCancelSuccess(ApiError rep) {
                                                // Removes the row at the position captured when the
                                                // delete button was clicked.
                                                CollectionGameFragment.this.adapter.remove(position);
                                                CollectionGameFragment.this.adapter.notifyItemChanged(position);
                                            }

                                            @Override
                                            public void onFailure(Throwable throwable, int code, String msg, boolean isBusinessError) {
                                                // Only business errors show a toast; other failures
                                                // stay silent.
                                                if (isBusinessError) {
                                                    showToast("删除失败");
                                                }
                                            }
                                        };
                                        HttpClient.cancelCollectGame(String.valueOf(game.id), callback);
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
        if (v == selectAllView) {//全选按钮
            // Selection goes through selectItem/deselectItem per game id, and notifyDataSetChanged
            // redraws every row's checkbox.
            List<GameInfoBean> list = adapter7.getData();
            if (allSelected) {
                for (GameInfoBean item : list) {
                    adapter7.selectItem(item.id);
                }
                selectAllView.setText("取消全选");
                allSelected = false;
            } else {
                for (GameInfoBean item : list) {
                    adapter7.deselectItem(item.id);
                }
                selectAllView.setText("全选");
                allSelected = true;
            }
            deleteView.setTextColor(getResources().getColor(MarketResources.ColorRes.colorPrimary));
            deleteView.setText("删除(" + adapter7.getSelectedCount() + ")");
            adapter.notifyDataSetChanged();

        } else if (v == deleteView) {   //删除按钮
            // With nothing selected a toast is shown and no request is sent.
            if (adapter7.getSelectedCount() < 1) {
                showToast("请选择收藏的游戏进行删除");
                return;
            }

            PageCallback callback = new PageCallback() {
                @Override
                public void onSuccess(Object obj) {
                    ApiError result = (ApiError) obj;
                    onCancelSuccess(result);
                }

                public void onCancelSuccess(ApiError rep) {
                    showToast("删除成功");
                    // Each selected id is matched against the rows and matching rows are removed,
                    // then registerTabReceiver resets edit mode and reports the count.
                    List<String> selectedList = adapter7.getSelectedIds();
                    int size = selectedList.size();
                    int num = adapter7.getItemCount();
                    for (int i = 0; i < size; i++) {
                        for (int m = 0; m < num; m++) {
                            GameInfoBean bean = adapter7.getItem(m);
                            if (bean != null) {
                                if (bean.id.equals(selectedList.get(i))) {
                                    adapter7.remove(m);
                                }
                            }
                        }
                    }
                    registerTabReceiver();
                }

                @Override
                public void onFailure(Throwable throwable, int code, String msg, boolean isBusinessError) {
                    if (isBusinessError) {
                        showToast("删除失败");
                    }
                    // Edit mode is also reset on failure, so the selection is dropped either way.
                    registerTabReceiver();
                }
            };
            // All selected ids go out in one request, as text from getSelectedIdsText.
            HttpClient.cancelCollectGame(adapter7.getSelectedIdsText(), callback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadInitial() {
        fetchCollectList(true);
    }

    @Override
    protected void onNetworkConnected(int subtype) {
        // After the network returns, the list reloads only when it is currently empty.
        if (refreshView != null && adapter != null) {
            if (adapter.getDataCount() <= 0) {
                fetchCollectList(true);
            }
        }
    }

    /**
     * Shared by first load, refresh, retry and load-more; refresh tells the base handlers whether
     * to replace or append and asks for page pageIndex with 10 items.
     */
    protected void fetchCollectList(final boolean refresh) {
        loadData(refresh);
        PageCallback callback = new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                CollectGameDataBean rep = (CollectGameDataBean) obj;
                handleCollectData(rep);
            }

            public void handleCollectData(CollectGameDataBean response) {
                if (refresh) {
                    // Only a refresh started the swipe indicator, so only a refresh dismisses it.
                    refreshView.dismissSwipeRefresh();
                }
                if (response != null) {
                    CollectGameDataBean.CollectData data = response.Data;
                    // A missing or empty data list ends the load and shows the empty text.
                    if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                        onLoadComplete(refresh);
                        showEmptyView();
                    } else {
                        // More pages exist while loaded plus received items stay below totalData;
                        // e.g. refresh with 10 items and totalData 25 gives 0 + 10 < 25, load-more
                        // with 20 shown plus 5 gives 25 < 25, which ends paging.
                        onDataLoaded(refresh, data.dataList, (refresh ? 0 : adapter.getDataCount()) + data.dataList.size() < data.totalData);
                    }
                } else {
                    onLoadComplete(refresh);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean isBusinessError) {
                onLoadComplete(refresh);
                // Code 301 opens the login page instead of the usual error handling; the load has
                // already been closed above.
                if (code == 301) {
                    PageRouter.openLoginPage(getActivity());
                    return;
                }
                onRequestError(code, msg, isBusinessError);
            }
        };

        HttpClient.getCollectList(pageIndex, 10, callback);
    }

    private void showEmptyView() {
        // Builds a new full-size centred TextView on each call and sets it as the adapter's empty
        // view.
        TextView view = new TextView(getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        view.setText("您还没有收藏游戏哦,去逛逛吧!");
        view.setTextSize(16);
        view.setTextColor(getResources().getColor(MarketResources.ColorRes.common_content));
        view.setLayoutParams(layoutParams);
        view.setGravity(Gravity.CENTER);
        adapter.setEmptyView(view);
    }

    public void registerTabReceiver() {
        // Clears the adapter's selection, hides the bottom bar, restores labels and allSelected,
        // greys the delete text, turns off adapter edit mode and redraws before reporting (2, data
        // count).
        adapter7.clearSelection();
        bottomBar.setVisibility(View.GONE);
        deleteView.setText("删除");
        selectAllView.setText("全选");
        allSelected = true;
        deleteView.setTextColor(getActivity().getResources().getColor(MarketResources.ColorRes.mimeno_color_666666));
        adapter7.setEditMode(false);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onValueChanged(2, adapter7.getDataCount());
        }
    }

    private ValueChangeListener listener;

}
