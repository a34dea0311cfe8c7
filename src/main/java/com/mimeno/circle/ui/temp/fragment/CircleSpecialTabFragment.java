package com.mimeno.circle.ui.temp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.TagsData;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.ui.home.adapter.CircleTabAdapter;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.view.PersonalCircleView;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.circle.ui.temp.presenter.CircleTabPresenter;
import com.mimeno.circle.ui.temp.presenter.view.CircleTabView;
import com.mimeno.common.view.CommonEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of a special (CircleSpecialFragment's pager): the dynamics filed under the tab's subject,
 * page after page through CircleTabPresenter. The first tab starts with the page its parent loaded.
 */
public class CircleSpecialTabFragment extends BaseFragment implements CircleTabView, PersonalCircleView {
    /** Shared by the special's tabs; set by the pager before the tab is shown. */
    RecyclerView.RecycledViewPool recycledViewPool;
    PreInflater itemPreInflater;

    private final CircleTabPresenter presenter = new CircleTabPresenter();
    /** The cards' like and delete go through it, as on the circle's other lists. */
    private CircleHomePresenter itemPresenter;
    private List<CircleTabItem> firstPage;
    private TagsData tag;
    private CircleTabAdapter adapter;
    private CommonEmptyView emptyView;
    private int loadedPages;
    private boolean noMore;

    public static CircleSpecialTabFragment newInstance(List<CircleTabItem> tabItems, TagsData item, String circleTypeDataId,
                                                       String firstCircleTabItem, String userId, String tabId, String isGroup) {
        CircleSpecialTabFragment fragment = new CircleSpecialTabFragment();
        fragment.firstPage = tabItems;
        Bundle args = new Bundle();
        args.putSerializable("tag", item);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        return inflateView(CircleResources.Layout2.mimeno_circle_tab_special_group_fragment);
    }

    @Override
    protected void initData() {
        tag = (TagsData) getArguments().getSerializable("tag");
        presenter.attach(this);
        emptyView = findView(CircleResources.Id.mimeno_circle_special_tab_emptyview);
        final RecyclerView list = findView(CircleResources.Id.mimeno_circle_special_tab_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        if (recycledViewPool != null) {
            list.setRecycledViewPool(recycledViewPool);
        }
        adapter = new CircleTabAdapter(getActivity(), 3);
        adapter.setUserId(getArguments().getString("userId"));
        itemPresenter = new CircleHomePresenter(getActivity());
        itemPresenter.attach(this);
        adapter.setItemListener(itemPresenter);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!noMore && dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.requestData(false, loadedPages + 1, String.valueOf(tag.id));
                }
            }
        });
        if (firstPage != null) {
            loadedPages = 1;
            adapter.setData(new ArrayList<>(firstPage));
        } else {
            emptyView.setStatus(1);
            presenter.requestData(true, 1, String.valueOf(tag.id));
        }
    }

    @Override
    public void onDataLoaded(boolean refreshable, CircleTabItemSC result) {
        List<CircleTabItem> items = result.Data == null || result.Data.pageObject == null
                ? null : result.Data.pageObject.dataList;
        if (items != null && !items.isEmpty()) {
            loadedPages++;
            if (refreshable) {
                adapter.setData(items);
            } else {
                adapter.addData(items);
            }
        } else {
            noMore = true;
        }
        emptyView.setStatus(adapter.getDataList().isEmpty() ? 2 : 4);
        emptyView.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDataFailed(boolean refreshable, int error, String msg) {
        if (refreshable && adapter.getDataList().isEmpty()) {
            emptyView.setStatus(5);
        }
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showSuccess(String resultObj) {
    }

    @Override
    public void showFailure(int resultCode, String resultMsg) {
        showToast(resultMsg);
    }

    @Override
    public void onKeywordChanged(String id) {
        CircleTabItemUpdater.updatePraise(getActivity(), true, id, adapter, adapter.getDataList());
    }

    @Override
    public void showErrorMessage(String id) {
        CircleTabItemUpdater.updatePraise(getActivity(), false, id, adapter, adapter.getDataList());
    }

    @Override
    public void showEmptyMessage(String id) {
        CircleTabItemUpdater.deleteItem(getActivity(), id, adapter, adapter.getDataList());
    }

    @Override
    public void onTabItemLoaded(int position, CircleTabItemSC item) {
    }

    @Override
    public void onListLoadFailed(int errorCode, String errorMsg) {
    }

    @Override
    public void setPersonalCircleListData(int requestPage, PersonalCircleListSC data) {
    }

    @Override
    public void setPersonalCollectDynamicListData(int requestPage, PersonalCircleListSC data) {
    }

    @Override
    public void onFollowStateChanged(long userId, int followState) {
    }

    @Override
    public void onRefreshComplete() {
    }

    /** Lets go of the list's ads and players (the pager calls it when the special closes). */
    public void release() {
        presenter.detach();
        if (itemPresenter != null) {
            itemPresenter.detach();
        }
        if (adapter != null) {
            adapter.release();
        }
    }
}
