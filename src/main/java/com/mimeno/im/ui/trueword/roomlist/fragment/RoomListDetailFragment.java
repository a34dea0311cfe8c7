/*
 * Shows a paged pull-to-refresh list of rooms and lets the user open or join a room. A presenter
 * loads each page with a page size of 10. It uses loadRoomList when logged in and
 * loadRoomListBySort otherwise, and answers through showRoomList, showJoinedRoom and the toast
 * methods. The same first-page reload is started by pull-to-refresh, by a listener registered with
 * ImEventDispatcher, and by registerTabReceiver. Page-view statistics run only while the fragment
 * is both resumed and visible to the user.
 */
package com.mimeno.im.ui.trueword.roomlist.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource.ImId;
import com.mimeno.im.ImResource.ImLayout;
import com.mimeno.im.entity.trueword.RoomItemBean;
import com.mimeno.im.entity.trueword.RoomListBean;
import com.mimeno.im.ui.trueword.roomlist.adapter.RoomListAdapter;
import com.mimeno.im.ui.trueword.roomlist.presenter.RoomListPagePresenter;
import com.mimeno.im.ui.trueword.roomlist.view.RoomListDetailView;
import com.mimeno.im.util.ImEventDispatcher;
import com.mimeno.im.util.ImEventDispatcher.RefreshListener;
import com.mimeno.im.util.ImHelper;
import com.mimeno.im.util.ImPrefsUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class RoomListDetailFragment extends DyBaseFragment implements RoomListDetailView {
    private RoomListPagePresenter presenter;
    private RoomListAdapter adapter;
    private String userId;
    /**
     * Kept in a field so onDestroy can remove the same instance that initClickListeners added to
     * ImEventDispatcher.
     */
    private RefreshListener roomUpdateListener;

    @Override
    public View createView() {
        return inflateView(ImLayout.mimeno_im_fragment_room_list_detail);
    }

    @Override
    protected void initData() {
        userId = ImPrefsUtil.getSetting();
        // Must run before initClickListeners, because it creates the presenter and the adapter
        // that the click listeners are set on.
        unregisterTabReceiver();
        initClickListeners();
    }

    private void unregisterTabReceiver() {
        // Attaching hands this fragment to the presenter as its RoomListDetailView; onDestroy
        // detaches it and clears the field.
        presenter = new RoomListPagePresenter(getActivity());
        presenter.attach(this);
        LinearLayout.LayoutParams emptyParam= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(emptyParam);
        refreshView = (RefreshRecyclerView) findView(ImId.tab_room_list_detail_recycleview);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The base class field and the typed field here refer to the same adapter instance, so
        // both act on one list.
        super.adapter = adapter = new RoomListAdapter();
        refreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshView.setAdapter(adapter);
        refreshView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Pull-to-refresh restarts from page 1 and passes true, which showRoomList treats
                // as a refresh that counts only the new page.
                pageIndex = 1;
                if (LoginUtil.isLoggedIn()) {
                    presenter.loadRoomList(pageIndex, 10, true);
                } else {
                    presenter.loadRoomListBySort(pageIndex, 10, true);
                }
            }
        });
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Load-more keeps pageIndex as it stands and passes false, so showRoomList adds
                // the rows already shown when deciding whether more pages remain.
                if (LoginUtil.isLoggedIn()) {
                    presenter.loadRoomList(pageIndex, 10, false);
                } else {
                    presenter.loadRoomListBySort(pageIndex, 10, false);
                }
            }
        });
    }

    private void initClickListeners() {
        // Runs when a refresh is dispatched through ImEventDispatcher and reloads page 1 the same
        // way pull-to-refresh does.
        roomUpdateListener = new RefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                if (LoginUtil.isLoggedIn()) {
                    presenter.loadRoomList(pageIndex, 10, true);
                } else {
                    presenter.loadRoomListBySort(pageIndex, 10, true);
                }
            }
        };
        ImEventDispatcher.getInstance().addRefreshListener(roomUpdateListener);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that ClickGuard reports as too close to the previous one.
                if (ClickGuard.isFastClick()) return;
                // Reads the row through the fragment's own adapter field, not the callback
                // parameter, and stops if no item is found at that position.
                RoomItemBean temp = RoomListDetailFragment.this.adapter.getItem(position);
                if (temp == null) return;
                // The host-room button opens the room with no login check, while the join button
                // requires login first.
                if (view.getId() == ImId.trueword_list_host_room) {
                    openRoom(temp);
                } else if (view.getId() == ImId.trueword_list_join_room) {
                    if (!LoginUtil.checkLogin(getContext())) return;
                    presenter.joinRoom(CpaOwnedSdk.getCpaUserId(), temp, position);
                    // The Room_Join statistics event carries the room id as a string and is logged
                    // whenever the join request is made.
                    HashMap<String, String>map = new HashMap();
                    map.put("roomId", String.valueOf(temp.id));
                    StatisticsManager.get().onDyEvent(getActivity(), "Room_Join",map);
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickGuard.isFastClick()) return;
                // Tapping the row itself requires login before anything else; a room already
                // joined (selfGroup) opens directly, any other triggers a join.
                if (!LoginUtil.checkLogin(getContext())) return;
                RoomItemBean temp = RoomListDetailFragment.this.adapter.getItem(position);
                if (temp == null) return;
                if (temp.selfGroup) {
                    //已经在群里了,直接进群
                    openRoom(temp);
                    return;
                }
                // The position travels with the request so showJoinedRoom can redraw the same row.
                presenter.joinRoom(CpaOwnedSdk.getCpaUserId(), temp, position);

            }
        });
    }

    /**
     * 从第一页重新加载列表
     */
    public void registerTabReceiver() {
        // Does nothing until initData has created the presenter, or after onDestroy has cleared
        // it.
        if (presenter != null) {
            pageIndex = 1;
            if (LoginUtil.isLoggedIn()) {
                presenter.loadRoomList(pageIndex, 10, true);
            } else {
                presenter.loadRoomListBySort(pageIndex, 10, true);
            }
        }
    }

    @Override
    public void showRoomList(boolean isRefresh, RoomListBean bean) {
        // hasMore compares the rows shown once this page is added with totalData. For example,
        // 20 rows and totalData 25 gives true. A null bean passes a null list and no more pages.
        onDataLoaded(isRefresh, bean == null ? null : bean.dataList, bean == null ? false : (isRefresh ? 0 : adapter.getDataCount()) + (bean.dataList == null ? 0 : bean.dataList.size()) < bean.totalData);
    }

    @Override
    public void showJoinedRoom(RoomItemBean bean, int position) {
        // Opens the room first, then marks the row as joined and counts the user as one more
        // member; selfGroup set here makes later row taps open the room instead of joining again.
        openRoom(bean);
        bean.selfGroup = true;
        bean.currMemberNumber = bean.currMemberNumber + 1;
        // Only that row is redrawn, so position must still index the same item in the adapter.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void showFailure(int errorCode, String msg) {
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page start is reported here only when visible; setUserVisibleHint covers visibility
        // changes while resumed, so each start and end pair spans a time that is both resumed and
        // visible.
        if (getUserVisibleHint()) {
            trackPageState(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPageState(false, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the presenter makes registerTabReceiver a no-op from now on.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        // Removes the listener added in initClickListeners so dispatched refreshes no longer reach
        // this fragment.
        ImEventDispatcher.getInstance().removeRefreshListener(roomUpdateListener);
    }

    public void openRoom(RoomItemBean roomItemBean) {
        int groupType = roomItemBean.type;
        // When ImHelper reports a private room, the bean's type is replaced with group type 3;
        // otherwise it is passed unchanged, along with the room id and the bean's userId as
        // strings.
        if (ImHelper.Companion.isPrivateRoom(roomItemBean.isPrivateChat, roomItemBean.type)) {
            //私密房间
            groupType = 3;
        }
        PageRouter.startGroupChat(getActivity(), String.valueOf(roomItemBean.id), roomItemBean.groupName, groupType, String.valueOf(roomItemBean.userId));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only reports while resumed; before that, onResume picks up the current visibility
        // instead.
        if (isResumed()) {
            trackPageState(isVisibleToUser, true);
        }
    }

    /**
     * visible chooses between a page start and a page end, both keyed by this class's name.
     */
    public void trackPageState(boolean visible, boolean isVisibleToUser) {
        if (visible) {
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
    }
}
