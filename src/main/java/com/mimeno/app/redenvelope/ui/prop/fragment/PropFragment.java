/*
 * Shows the user's props in one four-column grid with an in-use section and a backpack section,
 * each under a full-width header and padded out with empty cards. initData builds the views and a
 * PropCardPresenter, then requests both lists. The presenter answers through the PropCardView
 * callbacks; each callback replaces its own list and rebuilds the whole grid through refreshList.
 * Tapping a card hands it to a PropUseDialog helper that shares the same presenter. Using an
 * in-use prop goes through the presenter and ends in a reload of the in-use list, and visibility
 * is reported to StatisticsManager from both the lifecycle and the pager hint.
 */
package com.mimeno.app.redenvelope.ui.prop.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardDataBean;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardEntity;
import com.mimeno.app.redenvelope.entity.prop.EmptyPropCard;
import com.mimeno.app.redenvelope.entity.prop.PropCardHeader;
import com.mimeno.app.redenvelope.entity.prop.UseringPropCardDataBean;
import com.mimeno.app.redenvelope.entity.prop.UseringPropCardEntity;
import com.mimeno.app.redenvelope.ui.prop.adpter.PropAdpter;
import com.mimeno.app.redenvelope.ui.prop.presenter.PropCardPresenter;
import com.mimeno.app.redenvelope.ui.prop.view.PropCardView;
import com.mimeno.app.redenvelope.ui.prop.dialog.PropUseDialog;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户道具（正在使用与背包）页面
 */
public class PropFragment extends BaseFragment implements PropCardView {

    /**
     * Set to the host activity in createView; initViews uses it to build the adapter and the
     * layout manager.
     */
    private Context context;
    private RecyclerView recyclerView;
    private PropAdpter adapter;

    /**
     * 正在使用的道具
     */
    private List<MultiItemEntity> inUseList = new ArrayList<MultiItemEntity>();

    /**
     * 背包道具
     */
    private List<MultiItemEntity> backpackList = new ArrayList<MultiItemEntity>();
    PropCardPresenter presenter;

    /**
     * Built by refreshList as in-use header, padded in-use list, backpack header, padded backpack
     * list. It is cleared and refilled on every refresh, then handed to the adapter.
     */
    List<MultiItemEntity> displayList = new ArrayList<>();
    /**
     * Helper that shows tapped cards; it receives the presenter through setRefresher in initData.
     */
    private PropUseDialog actionHelper;
    /**
     * These are public static, so one pair of flags is shared by every instance and can be read by
     * other classes. isReloadPending is cleared only when a backpack list arrives and is read by
     * reloadIfNeeded. isPropChanged is reset in initData and, if it is set again by destroy time,
     * makes onDestroy clear the RedEnvelopeManager cache.
     */
    public static boolean isReloadPending, isPropChanged;

    @Override
    public View createView() {
        this.context = getActivity();
        View view = inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_prop);

        return view;
    }

    /**
     * Reloads only the backpack list, and only when a reload is pending and initData has already
     * created the presenter. The flag stays set until showBackpackProps receives a non-null list.
     */
    public void reloadIfNeeded() {
        if (isReloadPending && this.presenter != null)
            this.presenter.loadBackpackProps();
    }

    @Override
    protected void initData() {
        // Reset on every initData, so onDestroy clears the cache only if the flag is set again
        // after this point.
        isPropChanged = false;
        initViews();
        // The presenter must exist before the dialog gets it as refresher and before the two loads
        // below. attach links it to this view so that its answers reach showInUseProps and
        // showBackpackProps.
        this.presenter = new PropCardPresenter(getActivity());
        this.presenter.attach(this);
        actionHelper = new PropUseDialog(getActivity());
        actionHelper.setRefresher(presenter);

        // The two requests run independently. Whichever answers first rebuilds the grid while the
        // other section is still only empty cards: 8 for in-use or 20 for backpack.
        presenter.loadInUseProps();
        presenter.loadBackpackProps();
    }

    protected void initViews() {
        recyclerView = (RecyclerView) findView(RedEnvelopeRes.ViewIds.rv_prop_backpack);
        adapter = new PropAdpter(context);
        adapter.setCallback(this);
        // Four columns. The span lookup gives view type 0, the header, a full row and gives every
        // other type one cell.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // 标题行占满整行
                return type == 0 ? layoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.expandAll();

        // The listener's own adapter parameter shadows the field, so the body reaches the
        // fragment's adapter through PropFragment.this. Type 2 items are cast to
        // BackpackPropCardEntity and type 1 items to UseringPropCardEntity; any other type is
        // ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = PropFragment.this.adapter.getItemViewType(position);
                if (type == 2) {
                    BackpackPropCardEntity prop = (BackpackPropCardEntity) PropFragment.this.adapter.getItem(position);
                    actionHelper.showBackpackProp(prop);
                    // Both branches log the same HB_PropPropDetail event, with the prop id sent as
                    // a string.
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("propId", prop.propGoodsId + "");
                    StatisticsManager.get().onDyEvent(getContext(), "HB_PropPropDetail", data);
                }
                if (type == 1) {
                    UseringPropCardEntity prop = (UseringPropCardEntity) PropFragment.this.adapter.getItem(position);
                    actionHelper.showUsingProp((UseringPropCardEntity) PropFragment.this.adapter.getItem(position));
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("propId", prop.propGoodsId + "");
                    StatisticsManager.get().onDyEvent(getContext(), "HB_PropPropDetail", data);
                }
            }
        });
    }

    @Override
    public void showInUseProps(UseringPropCardDataBean useringPropCardDataBean) {
        // A null bean or a null list leaves the current in-use cards and the grid untouched. An
        // empty list still clears them and shows eight empty cards.
        if (useringPropCardDataBean != null && useringPropCardDataBean.userInUsePropList != null) {
            inUseList.clear();
            inUseList.addAll(useringPropCardDataBean.userInUsePropList);
            refreshList();
        }
    }

    @Override
    public void showBackpackProps(BackpackPropCardDataBean backpackPropCardDataBean) {
        // As with the in-use list, null input keeps the old state and leaves isReloadPending set;
        // only a real list clears the flag.
        if (backpackPropCardDataBean != null && backpackPropCardDataBean.userRuckSackList != null) {
            isReloadPending = false;
            backpackList.clear();
            backpackList.addAll(backpackPropCardDataBean.userRuckSackList);
            refreshList();
        }
    }

    @Override
    public void showFailure(int code, String msg) {

    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void onUseProp(UseringPropCardEntity playboyDataEntity) {
        // The presenter's success answer comes back to this fragment as onPropUsed.
        presenter.useProp(playboyDataEntity.propGoodsId);
    }

    @Override
    public void onPropUsed() {
        // Only the in-use list is reloaded after a prop is used; the backpack section keeps its
        // current content.
        presenter.loadInUseProps();
    }

    /**
     * Rebuilds the whole grid from the two lists. The adapter's countdown is stopped before the
     * data is replaced and started again once the new list is in place.
     */
    private void refreshList() {
        adapter.stopCountDown();

        PropCardHeader inUseHeader = new PropCardHeader();
        inUseHeader.header = "正在使用";

        PropCardHeader backpackHeader = new PropCardHeader();
        backpackHeader.header = "背包";

        // 用空卡片补齐网格：正在使用至少8格，背包至少20格，超出时补满整行
        int inUseNeed = 0, backpackNeed = 0;
        // Padding is written back into the lists, which are cleared only when new data arrives; a
        // second call adds nothing because each list already meets its target. For example, 5
        // in-use props get 3 empty cards to reach 8, 10 get 2 to reach 12, and exactly 8 get none.
        // Likewise, 23 backpack props get 1 to reach 24, and 17 get 3 to reach 20.
        if (inUseList.size() < 8) {
            inUseNeed = 8 - inUseList.size();
        } else if (inUseList.size() > 8 && inUseList.size() % 4 != 0) {
            inUseNeed = 4 - inUseList.size() % 4;
        }
        for (int i = 0; i < inUseNeed; i++) {
            EmptyPropCard empty = new EmptyPropCard();
            inUseList.add(empty);
        }

        if (backpackList.size() < 20) {
            backpackNeed = 20 - backpackList.size();
        } else if (backpackList.size() > 20 && backpackList.size() % 4 != 0) {
            backpackNeed = 4 - backpackList.size() % 4;
        }
        for (int i = 0; i < backpackNeed; i++) {
            EmptyPropCard empty = new EmptyPropCard();
            backpackList.add(empty);
        }

        displayList.clear();
        displayList.add(inUseHeader);
        displayList.addAll(inUseList);
        displayList.add(backpackHeader);
        displayList.addAll(backpackList);
        adapter.replaceData(displayList);
        adapter.startCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        adapter.stopCountDown();
        // The cache is cleared only when isPropChanged was set after initData reset it.
        if (isPropChanged)
            RedEnvelopeManager.getInstance().clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report only while this is the user-visible page, and
        // setUserVisibleHint reports only while resumed. Between them they cover a lifecycle
        // change while visible and a visibility change while resumed.
        if (getUserVisibleHint()) {
            reportPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            reportPageVisibility(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isResumed()){
            reportPageVisibility(isVisibleToUser, true);
        }
    }
    /**
     * 上报页面展示情况
     */
    public void reportPageVisibility(boolean isVisible,boolean isVisibleRefresh) {
        // The class name serves as the page name, so the start and end events pair by it.
        if (isVisible) {
            //处理页面不可见->可见
            StatisticsManager.get().onPageStart(getContext(), "",getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }
}
