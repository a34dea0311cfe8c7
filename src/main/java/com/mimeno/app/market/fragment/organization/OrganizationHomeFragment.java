/*
 * Builds an organization home screen with a collapsing header, a horizontal row of four shortcut
 * entries, and a paged list of chat rooms. Rooms are loaded through RoomListPagePresenter, whose
 * results come back through the RoomListDetailView methods. initData runs setupLists, which
 * attaches the presenter, finds the views and builds both adapters. It then runs bindEvents for
 * the click and IM refresh listeners, and loadUserInfo, which sets the avatar and triggers the
 * first load. Every load picks loadRoomList when logged in and loadRoomListBySort otherwise, with
 * a page size of 10. onDestroy detaches the presenter and removes the IM listener.
 */
package com.mimeno.app.market.fragment.organization;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.activity.TruewordFriendsActivity;
import com.mimeno.app.market.adapter.OrganizationRoomListAdapter;
import com.mimeno.app.market.adapter.OrganizationTopListDetailAdapter;
import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.OrganizationListBean;
import com.mimeno.app.market.listener.AppBarStateChangeListener;
import com.mimeno.app.market.myview.EasySwipeMenuLayout;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.dialog.MessageHomeMenuDialog;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.app.market.dialog.ShortcutDialog;
import com.mimeno.im.entity.trueword.RoomItemBean;
import com.mimeno.im.entity.trueword.RoomListBean;
import com.mimeno.im.ui.trueword.roomlist.presenter.RoomListPagePresenter;
import com.mimeno.im.ui.trueword.roomlist.view.RoomListDetailView;
import com.mimeno.im.util.ImEventDispatcher;
import com.mimeno.im.util.ImHelper;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 组织主页  主要是房间列表
 */
public class OrganizationHomeFragment extends DyBaseFragment
        implements View.OnClickListener, RoomListDetailView {

    private AppBarLayout appBar;
    private CollapsingToolbarLayout collapsingToolbar;
    private RecyclerView functionRecycler;
    private RelativeLayout headerLayout;

    private ImageView headImage;
    private LinearLayout searchLayout;
    private TextView searchText;
    private ImageView newImage;
    private OrganizationTopListDetailAdapter topListAdapter;

    /**
     * Refers to the same object as the inherited adapter field, kept with its concrete type for
     * getItem and notifyItemChanged.
     */
    private OrganizationRoomListAdapter roomListAdapter;
    private RoomListPagePresenter presenter;
    /**
     * Kept so that onDestroy can remove this exact listener from ImEventDispatcher.
     */
    private ImEventDispatcher.RefreshListener roomStatusListener;
    /**
     * Created on the first tap of the "more" entry and reused after that.
     */
    private ShortcutDialog moreDialog;

    /**
     * 顶部入口栏点击事件
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Taps that ClickGuard reports as too fast are dropped before any routing.
            if (ClickGuard.isFastClick()) return;
            OrganizationListBean mhomeListBean = (OrganizationListBean) adapter.getItem(position);
            if (mhomeListBean != null) {
            	// 实名制朋友
                if (mhomeListBean.organizationName == MarketResources.StringRes.orgnization_detail_list_trueword) {
                    PageRouter.openTruewordFriends(getContext());
                    StatisticsManager.get().onDyEvent(getContext(), "Organization_Tap_TrueWord");
                }// 热舞短视频
                else if (mhomeListBean.organizationName == MarketResources.StringRes.orgnization_detail_list_hot_video) {
                    if (LoginUtil.checkLogin(getContext())) {
                        PageRouter.openChatPanelWithFlag(getContext(), "", "", 2, 0, "", 0, 1);
                    }
                    StatisticsManager.get().onDyEvent(getContext(), "Organization_Tap_HotVideo");
                }// 女友聊天
                else if (mhomeListBean.organizationName == MarketResources.StringRes.orgnization_detail_list_girl_chat) {
                    if (LoginUtil.checkLogin(getContext())) {
                        PageRouter.openBeautyHome(getContext(), 0);
                    }
                    HashMap<String, String> extMap = new HashMap<String, String>();
                    extMap.put("typeTitle", "0");
                    StatisticsManager.get().onDyEvent(getContext(), "Organization_Tap_BeautyService", extMap);
                }// 更多
                 else if (mhomeListBean.organizationName == MarketResources.StringRes.orgnization_detail_list_more) {
                    if (moreDialog == null) {
                        moreDialog = new ShortcutDialog(getContext());
                    }
                    moreDialog.showDialog();
                }
            }
        }
    };

    @Override
    public View createView() {
        return inflateView(MarketResources.Layout2.mimeno_organization_fragment_home);
    }

    @Override
    protected void initData() {
        // The order matters. bindEvents uses headImage, topListAdapter and adapter, which
        // setupLists creates. loadUserInfo ends in loadData, which needs the presenter.
        setupLists();
        bindEvents();
        loadUserInfo();
    }

    private void setupLists() {
        presenter = new RoomListPagePresenter(getContext());
        presenter.attach(this);
        // The empty view is made to fill its parent in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        headerLayout = (RelativeLayout) findView(MarketResources.Id.mimeno_organization_home_title_rl);
        headImage = (ImageView) findView(MarketResources.Id.mimeno_organization_home_head_img);
        searchLayout = (LinearLayout) findView(MarketResources.Id.ll_search_dynamic);
        searchText = (TextView) findView(MarketResources.Id.tv_search);
        newImage = (ImageView) findView(MarketResources.Id.mimeno_organization_new_img);
        appBar = (AppBarLayout) findView(MarketResources.Id.app_bar_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findView(MarketResources.Id.collapsing_toolbar_layout);
        StatusBarUtil.fitStatusBar(getActivity(), headerLayout);
        functionRecycler = (RecyclerView) findView(MarketResources.Id.rv_organization_func_expanded);
        refreshView = (RefreshRecyclerView) findView(MarketResources.Id.room_list_detail_recycleview);
        // This must come after functionRecycler and refreshView are found, because it sets
        // adapters and listeners on both.
        unregisterTabReceiver();

        setupScrollListener(refreshView.getRecyclerView(), appBar);
    }

    @Override
    protected void onLogin() {
        // After login the avatar is reloaded, and with it the list through loadUserInfo.
        super.onLogin();
        loadUserInfo();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // The avatar is reset to the default icon first. loadData then chooses the presenter call
        // using LoginUtil.isLoggedIn.
        if (headImage != null) {
            headImage.setImageResource(CircleResources.ColorRes.user_circle_defalut_icon);
        }
        loadData();
    }

    private void unregisterTabReceiver() {
        // The names and icons are parallel arrays paired by index. The loop is bounded by the
        // names array, so the icons array must be at least as long.
        int[] orgnizationName = new int[]{MarketResources.StringRes.orgnization_detail_list_trueword,
                MarketResources.StringRes.orgnization_detail_list_hot_video,
                MarketResources.StringRes.orgnization_detail_list_girl_chat,
                MarketResources.StringRes.orgnization_detail_list_more};
        int[] orgnizationIcon = new int[]{MarketResources.DrawableRes.mimeno_orgnization_detail_list_trueword_icon,
                MarketResources.DrawableRes.mimeno_orgnization_detail_list_hot_video_icon,
                MarketResources.DrawableRes.mimeno_orgnization_detail_list_girl_chat_icon,
                MarketResources.DrawableRes.mimeno_orgnization_detail_list_more_icon};
        List<OrganizationListBean> organizationListBeanList = new ArrayList<>();
        for (int i = 0; i < orgnizationName.length; i++) {
            OrganizationListBean organizationListBean = new OrganizationListBean();
            organizationListBean.organizationName = orgnizationName[i];
            organizationListBean.organizationIcon = orgnizationIcon[i];
            organizationListBeanList.add(organizationListBean);
        }
        topListAdapter = new OrganizationTopListDetailAdapter(false);
        functionRecycler.setLayoutManager(RecyclerLayoutFactory.createHorizontalLayoutManager(getContext()));
        functionRecycler.setAdapter(topListAdapter);
        // Entries are added after setAdapter, so the row shows the four items in array order.
        topListAdapter.addData(organizationListBeanList);

        //房间列表
        adapter = roomListAdapter = new OrganizationRoomListAdapter();

        refreshView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
        refreshView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // Refresh resets to page 1 and passes true. Load more passes the current pageIndex
                // and false. Only the refresh paths in this class set pageIndex.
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
                if (LoginUtil.isLoggedIn()) {
                    presenter.loadRoomList(pageIndex, 10, false);
                } else {
                    presenter.loadRoomListBySort(pageIndex, 10, false);
                }
            }
        });
    }

    private void bindEvents() {
        headImage.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        newImage.setOnClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
            }
        });

        topListAdapter.setOnItemClickListener(itemClickListener);

        // An IM refresh event reloads the first page in the same way as pull-to-refresh.
        roomStatusListener = new ImEventDispatcher.RefreshListener() {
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

        ImEventDispatcher.getInstance().addRefreshListener(roomStatusListener);

        // Routes by the clicked child view. The host view opens the room directly. The join view
        // requires login, then asks the presenter to join and logs Room_Join with the room id. The
        // right view opens the friends screen and closes that row's swipe menu. The content view
        // opens the room when the user is already in the group, and joins it otherwise.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickGuard.isFastClick()) return;
                RoomItemBean bean = (RoomItemBean) roomListAdapter.getItem(position);
                if (bean != null) {
                    if (view.getId() == MarketResources.Id.trueword_list_host_room) {
                        openRoom(bean);
                    } else if (view.getId() == MarketResources.Id.trueword_list_join_room) {
                        if (LoginUtil.checkLogin(getContext())) {
                            presenter.joinRoom(CpaOwnedSdk.getCpaUserId(), bean, position);
                            HashMap<String, String> extMap = new HashMap<String, String>();
                            extMap.put("roomId", String.valueOf(bean.id));
                            StatisticsManager.get().onDyEvent(getActivity(), "Room_Join", extMap);
                        }
                    } else if (view.getId() == MarketResources.Id.right) {
                        startActivity(new Intent(getContext(), TruewordFriendsActivity.class));
                        EasySwipeMenuLayout esmlContentView = (EasySwipeMenuLayout) adapter.getViewByPosition(position, MarketResources.Id.es);
                        if (esmlContentView != null) {
                            esmlContentView.closeMenu();
                        }
                    } else if (view.getId() == MarketResources.Id.content) {
                        if (LoginUtil.checkLogin(getContext())) {
                            if (bean.selfGroup) {
                                openRoom(bean);
                            } else {
                                presenter.joinRoom(CpaOwnedSdk.getCpaUserId(), bean, position);
                            }
                        }
                    }
                }
            }
        });

        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                // Taps reload through loadData unless the status is 1. showFailure sets status 5,
                // so a tap after a failed load retries.
                if (emptyView.getStatus() != 1) {
                    loadData();
                }
            }
        });
    }

    /**
     * The avatar is loaded only when user info exists, its headPath is non-empty and headImage has
     * been found. loadData runs in every case.
     */
    private void loadUserInfo() {
        PluginCPAUserInfo info = CpaOwnedSdk.getPluginCPAUserInfo();
        if (info != null) {
            if (!TextUtils.isEmpty(info.headPath) && headImage != null) {
                ImageLoaderUtil.displayBitmapWithSize(getActivity(),
                        CdnUrlUtils.resolveUrl(info.headPath),
                        headImage,
                        CircleResources.ColorRes.user_circle_defalut_icon,
                        CircleResources.ColorRes.user_circle_defalut_icon);
            }
        }
        loadData();
    }

    /**
     * Calls the inherited loadData(true) overload, then requests page 1. The presenter request is
     * skipped when presenter is null, as it is after onDestroy.
     */
    public void loadData() {
        loadData(true);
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
    public void onClick(View v) {
        // The head image calls notifyControlProgress(1), the search bar opens search, and the new
        // image shows MessageHomeMenuDialog with argument 1.
        if (ClickGuard.isFastClick()) return;
        if (v.getId() == MarketResources.Id.mimeno_organization_home_head_img) {
            ListenerRegistry.getInstance().notifyControlProgress(1);
        } else if (v.getId() == MarketResources.Id.ll_search_dynamic) {
            PageRouter.openUnitySearch(getActivity());
        } else if (v.getId() == MarketResources.Id.mimeno_organization_new_img) {
            MessageHomeMenuDialog menuDialog = new MessageHomeMenuDialog(getActivity(), 1);
            menuDialog.show();
        }
    }

    @Override
    public void showRoomList(boolean isRefresh, RoomListBean roomListBean) {
        onDataLoaded(isRefresh,
                roomListBean == null ? null : roomListBean.dataList,
                roomListBean != null && (isRefresh ? 0 : adapter.getDataCount())
                        + (roomListBean.dataList == null ? 0 : roomListBean.dataList.size()) < roomListBean.totalData);
    }

    @Override
    public void showJoinedRoom(RoomItemBean item, int position) {
        openRoom(item);
        item.selfGroup = true;
        item.currMemberNumber++;
        roomListAdapter.notifyItemChanged(position);
    }

    public void openRoom(RoomItemBean roomItemBean) {
        // The room's own type is used unless ImHelper reports a private room chat, in which case
        // chat type 3 is passed instead.
        int chatType = roomItemBean.type;
        if (ImHelper.Companion.isPrivateRoomChat(roomItemBean.isPrivateChat, roomItemBean.type)) {
            chatType = 3;
        }
        PageRouter.openChatPanelWithType(getActivity(), String.valueOf(roomItemBean.id),
                roomItemBean.groupName, chatType, String.valueOf(roomItemBean.userId));
    }

    @Override
    public void showSuccess(String message) {
        showToast(message);
    }

    @Override
    public void showFailure(int code, String msg) {
        showToast(msg);
        onLoadComplete(true);
        if (adapter.getItemCount() == 0) {
            emptyView.setStatus(5);
            showEmpty();
        }
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter is detached and nulled so later loadData calls skip the request. The IM
		// listener is removed so IM refresh events no longer reach this fragment.
		if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        ImEventDispatcher.getInstance().removeRefreshListener(roomStatusListener);
	}
}
