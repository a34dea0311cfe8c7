/*
 * Shows the paged list of true-word rooms under a header with the user's anonymous identity, and
 * lets the user open a hosted room, join one, quick join or go create one. Loading needs a user
 * certificate in ImPrefsUtil; if none is stored, a user binding request saves one and then loads.
 * Presenter results return through the RoomListView callbacks, which feed pages to the adapter,
 * fill the header and open chat panels. A refresh listener on the shared ImEventDispatcher reloads
 * from page one whenever another screen, such as CreateRoomActivity, announces a change.
 */
package com.mimeno.im.ui.trueword.roomlist.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.ImUserInfoSC;
import com.mimeno.im.entity.trueword.QuickJoinBean;
import com.mimeno.im.entity.trueword.RoomItemBean;
import com.mimeno.im.entity.trueword.RoomListBean;
import com.mimeno.im.entity.trueword.RoomListTitleBean;
import com.mimeno.im.ui.trueword.roomlist.adapter.RoomListAdapter;
import com.mimeno.im.ui.trueword.roomlist.presenter.RoomListPresenter;
import com.mimeno.im.ui.trueword.roomlist.utils.ToastManager;
import com.mimeno.im.ui.trueword.roomlist.view.RoomListView;
import com.mimeno.im.util.ImEventDispatcher;
import com.mimeno.im.util.ImPrefsUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * Description: 真心话房间列表
 */

public class RoomListActivity extends DyBaseActivity implements View.OnClickListener, RoomListView {

    private LinearLayout titleLayout;//标题父布局
    private ImageView returnButton;//返回按钮
    private ImageView userIcon;//用户头像
    private TextView userNameView;//用户昵称

    private RefreshRecyclerView recyclerView7;
    private TextView createRoomTitle;//创建房间
    private TextView quickJoinTitle;//快速加入
    private LinearLayout createRoomLayout;//创建房间
    private LinearLayout quickJoinLayout;//快速加入

    private RoomListPresenter presenter;
    /**
     * Held in a field so onDestroy can unregister the same instance that setEvent added.
     */
    private ImEventDispatcher.RefreshListener roomListener;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_room_list;
    }

    @Override
    protected void findViews() {
        putPageStatisticsExtData("userId", CpaOwnedSdk.getCpaUserId());
        // The presenter is built first because setEvent, initData and the click handlers all call
        // it.
        presenter = new RoomListPresenter(this);
        presenter.attach(this);
        //标题栏
        titleLayout = (LinearLayout) findViewById(ImResource.ImId.trueword_room_list_title_ll);
        titleView = titleLayout;
        returnButton = (ImageView) findViewById(ImResource.ImId.trueword_room_list_title_return);
        userIcon = (ImageView) findViewById(ImResource.ImId.trueword_room_list_user_icon);
        userNameView = (TextView) findViewById(ImResource.ImId.trueword_room_list_user_name);

        //列表区域
        recyclerView7 = (RefreshRecyclerView) findViewById(ImResource.ImId.trueword_room_list_refresh_recyclerview);

        //底部操作栏
        createRoomLayout = (LinearLayout) findViewById(ImResource.ImId.room_list_bottom_create_ll);
        createRoomTitle = (TextView) findViewById(ImResource.ImId.trueword_room_list_create_room_title);
        quickJoinLayout = (LinearLayout) findViewById(ImResource.ImId.room_list_bottom_qucik_join_ll);
        quickJoinTitle = (TextView) findViewById(ImResource.ImId.room_list_bottom_qucik_join_title);

        //空状态
        LinearLayout.LayoutParams lps2 = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        lps2.width = ScreenUtil.getInstance(this).getScreenWidth();
        lps2.height = ScreenUtil.getInstance(this).getScreenHeight() / 2;
        emptyView.setLayoutParams(lps2);

        // setEvent attaches a child click listener to this adapter, so the adapter has to exist
        // before setEvent runs.
        resetAdapter();
    }

    @Override
    protected void setEvent() {
        returnButton.setOnClickListener(this);
        createRoomLayout.setOnClickListener(this);
        createRoomTitle.setOnClickListener(this);
        quickJoinLayout.setOnClickListener(this);
        quickJoinTitle.setOnClickListener(this);

        roomListener = new ImEventDispatcher.RefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and clears the rows before asking for the list again; the
                // refresh flag passed is false, so appendRooms counts rows from the adapter rather
                // than from this page alone.
                pageIndex = 1;
                adapter.clearData();
                presenter.loadRoomList(pageIndex, pageSize, false);
            }
        };
        ImEventDispatcher.getInstance().addRefreshListener(roomListener);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that ClickGuard reports as a fast click is ignored, so one double tap
                // cannot send two join requests.
                if (ClickGuard.isFastClick()){
                    return;
                }
                RoomItemBean bean = (RoomItemBean) RoomListActivity.this.adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // Hosts open their room directly; everyone else goes through the presenter's
                // joinRoom, whose success comes back in showJoinedRoom with the same position.
                if (view.getId() == ImResource.ImId.trueword_list_host_room) {//房主
                    openRoomChat(String.valueOf(bean.id), bean.groupName, bean.userId);
                } else if (view.getId() == ImResource.ImId.trueword_list_join_room) {//加入
                    presenter.joinRoom(CpaOwnedSdk.getCpaUserId(), bean, position);
                    // The join event is logged when the request is sent, not when it succeeds.
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("roomId", String.valueOf(bean.id));
                    StatisticsManager.get().onDyEvent(RoomListActivity.this, "Room_Join", map);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // 没有用户凭证时先绑定用户再加载列表
        if (!TextUtils.isEmpty(ImPrefsUtil.getSetting())) {
            loadRooms();
        } else {
            requestUserInfo();
        }
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }

    @Override
    protected void initUI() {
        ToastManager.getInstance().showToast("欢迎来到真心话,您已经入匿名模式，玩得开心!");
    }

    private void resetAdapter() {
        adapter = new RoomListAdapter();
        recyclerView7.setLayoutManager(new LinearLayoutManager(this));
        recyclerView7.setAdapter(adapter);
        // Loading more asks for the current pageIndex with the refresh flag false, so the new rows
        // are appended; pageIndex and pageSize are fields inherited from the base activity.
        recyclerView7.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                presenter.loadRoomList(pageIndex, pageSize, false);
            }
        });
    }

    private void requestUserInfo() {
        // Without a network connection this returns silently and leaves the list unloaded; nothing
        // here retries it.
        if (!isNetworkConnected()) {
            return;
        }
        HttpClientCommon.userBinding(new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // The callback data is cast to ImUserInfoSC, and handleUserInfo skips loading when
                // that object or its Data is null.
                handleUserInfo((ImUserInfoSC) data);
            }

            @Override
            public void onFailure(final Throwable error, final int errorCode, final String errorMsg,
                                  final boolean isNetError) {

                        // On failure only a toast appears: no certificate is stored and the list
                        // is not loaded.
                        toast(errorMsg);
            }
        });
    }

    private void handleUserInfo(ImUserInfoSC sc) {
        if (null != sc && null != sc.Data) {
            // The certificate is saved before loading, so later visits take the direct loadRooms
            // path in initData.
            ImPrefsUtil.setSetting(sc.Data.userCertificate);
            loadRooms();
        }
    }

    private void loadRooms() {
        // Header and first page are requested together, and the true flag marks this list response
        // as a refresh.
        presenter.loadHeader();
        presenter.loadRoomList(pageIndex, pageSize, true);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;

        if (v == returnButton) {//返回
            finish();
        } else if (v == createRoomLayout || v == createRoomTitle) {//创建房间
            Intent intent = new Intent(this, CreateRoomActivity.class);
            startActivity(intent);
            StatisticsManager.get().onDyEvent(this, "Room_Create");
        } else if (v == quickJoinLayout || v == quickJoinTitle) {//快速加入
            //设置不可点击
            quickJoinLayout.setClickable(false);
            quickJoinTitle.setClickable(false);
            // Both quick join views stay unclickable until showQuickJoin or showJoinFailure turns
            // them back on.
            presenter.quickJoin();
        }
    }

    @Override
    public void showRoomList(boolean isRefresh, RoomListBean bean) {
        if (bean != null) {
            appendRooms(isRefresh, bean);
        }
    }

    /**
     * A response whose dataList is null is ignored and leaves the adapter as it was.
     */
    private void appendRooms(boolean isRefresh, RoomListBean bean) {
        if (null != bean.dataList) {
            // The count includes this page; a refresh counts only this page. For example, 10 shown
            // rows plus a page of 10 against a totalData of 25 gives true.
            onPageLoaded(isRefresh, bean.dataList, (isRefresh ? 0 : adapter.getDataCount()) + bean.dataList.size() < bean.totalData);
        }
    }

    @Override
    public void showQuickJoin(final QuickJoinBean data) {
        if (data != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("roomId", String.valueOf(data.groupId));
            StatisticsManager.get().onDyEvent(this, "Room_QuickJoin", map);
            // Only a response with groupMain opens a chat; without it, or with null data, the
            // views are re-enabled right away below.
            if (null != data.groupMain) {
                openRoomChat(data.groupMain.groupId, data.groupName, data.userId);
                //刷新列表
                ImEventDispatcher.getInstance().notifyRefresh();
                // Re-enabling waits 1500 ms, so a tap right after the chat panel opens cannot
                // start a second quick join.
                BaseApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        quickJoinLayout.setClickable(true);
                        quickJoinTitle.setClickable(true);
                    }
                }, 1500);
                return;
            }
        }
        quickJoinLayout.setClickable(true);
        quickJoinTitle.setClickable(true);
    }

    @Override
    public void showRoomListTitle(RoomListTitleBean bean) {
        if (bean != null) {
            // A null icon shows the default avatar, while a null name leaves the name view as it
            // was.
            if (bean.icon != null) {
                ImageLoaderUtil.displayBitmapWithSize(this,
                        CdnUrlUtils.resolveUrl(bean.icon),
                        userIcon,
                        ImResource.Drawable2.user_circle_defalut_icon,
                        ImResource.Drawable2.user_circle_defalut_icon);
            } else {
                userIcon.setImageResource(ImResource.Drawable2.user_circle_defalut_icon);
            }

            if (bean.name != null) {
                userNameView.setText("[匿名] " + bean.name);
            }
        }
    }

    @Override
    public void showJoinedRoom(RoomItemBean data, int position) {
        openRoomChat(String.valueOf(data.id), data.groupName, data.userId);

        // The row is updated locally instead of reloading the list: the room is marked as the
        // user's own, its member count goes up by one, and only that position is redrawn.
        data.selfGroup = true;
        data.currMemberNumber++;
        adapter.notifyItemChanged(position);
    }

    private void openRoomChat(String groupId, String groupName, int userId) {
        // Every room opening on this screen goes through here: hosted rooms, joined rooms and
        // quick join.
        PageRouter.openChatPanelWithType(RoomListActivity.this, groupId, groupName, 2, String.valueOf(userId));
    }

    @Override
    public void showSuccess(String content) {
        toast(content);
    }

    @Override
    public void showFailure(int code, String failMsg) {
        toast(failMsg);
    }

    @Override
    public void showJoinFailure(int code, String failMsg) {
        //设置可点击
        quickJoinLayout.setClickable(true);
        quickJoinTitle.setClickable(true);
        toast(failMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        // Removal is needed because presenter is already null at this point, and the listener's
        // onRefresh would still call into it.
        ImEventDispatcher.getInstance().removeRefreshListener(roomListener);
    }
}
