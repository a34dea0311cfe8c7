/*
 * Runs a room-list screen with a header, a paged list, quick join and joining a chosen room, all
 * reporting to one RoomListView. Header and list have separate flags, so both can load at once,
 * while a second call of the same kind is dropped until its callback clears the flag. joinRoom has
 * its own joining flag and uses the shared loading dialog; quickJoin shows the dialog too but has
 * no flag. When offline, the header, list and quick-join calls report code -1 through showFailure,
 * while joinRoom shows a toast. Header failures are only logged.
 */
package com.mimeno.im.ui.trueword.roomlist.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.QuickJoinBean;
import com.mimeno.im.entity.trueword.QuickJoinSC;
import com.mimeno.im.entity.trueword.RoomItemBean;
import com.mimeno.im.entity.trueword.RoomListBean;
import com.mimeno.im.entity.trueword.RoomListBeanSC;
import com.mimeno.im.entity.trueword.RoomListTitleBean;
import com.mimeno.im.entity.trueword.RoomListTitleBeanSC;
import com.mimeno.im.ui.trueword.roomlist.view.RoomListView;
import com.mimeno.im.util.config.ImRequests;

/**
 * 心声-找红包【红包群】
 */

public class RoomListPresenter extends BasePresenter<RoomListView> {
    /**
     * Used to read the network string and as the context for the loading dialog.
     */
    private Context context;

    public RoomListPresenter(Context context) {
        this.context = context;
    }

    /**
     * loadingList guards only loadRoomList and loadingHeader only loadHeader. So one refresh can
     * start both requests together, but not two of either kind.
     */
    private boolean loadingList = false;
    private boolean loadingHeader = false;

    /**
     * Fetches title data for the header; overlapping calls are dropped by loadingHeader.
     */
    public void loadHeader() {
        // When offline, the view gets code -1 with the network string, and loadingHeader is not
        // set.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        if (loadingHeader)
            return;

        loadingHeader = true;

        ImRequests.getRoomListTitles(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                RoomListTitleBeanSC roomListBeanSC = (RoomListTitleBeanSC) result;
                onHeaderLoaded(roomListBeanSC);
            }

            public void onHeaderLoaded(RoomListTitleBeanSC roomListTitleBeanSC) {
                // Cleared before the view is told, so a reload started from showRoomListTitle is
                // not dropped.
                loadingHeader = false;
                RoomListTitleBean data = roomListTitleBeanSC.Data;
                // Data is passed on even when it is null.
                if (mView != null) {
                    mView.showRoomListTitle(data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean silent) {
                // The flag is cleared and the failure only logged, so the view is not told and the
                // header keeps its earlier content.
                loadingHeader = false;
                DyLog.logDebug("dev_tester","获取房间列表头部匿名信息失败=="+message+code);
            }
        });
    }

    /**
     * pageNo and pageSize are sent as given. refresh is final so the callback can pass it on to
     * showRoomList.
     */
    public void loadRoomList(int pageNo, int pageSize, final boolean refresh) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        // A list request already in flight makes this call return with no request and no view
        // callback.
        if (loadingList)
            return;

        loadingList = true;

        ImRequests.getRoomList(pageNo, pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                RoomListBeanSC roomListBeanSC = (RoomListBeanSC) result;
                onRoomListLoaded(roomListBeanSC);
            }

            public void onRoomListLoaded(RoomListBeanSC roomListBeanSC) {
                // Cleared first so that a next-page call made from showRoomList is not dropped.
                loadingList = false;
                RoomListBean data = roomListBeanSC.Data;
                // Data goes to the view even when it is null.
                if (mView != null) {
                    mView.showRoomList(refresh, data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean silent) {
                // The failure is logged and then reported to the view, after the flag is cleared.
                DyLog.logDebug("dev_tester","获取房间列表信息失败=="+code + message);
                loadingList = false;
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });

    }

    /**
     * No in-flight flag is checked, so each call sends its own request and shows the dialog again.
     */
    public void quickJoin() {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        // The dialog is shown before the request and dismissed in both callbacks, so it covers the
        // whole wait.
        LoadingDialogManager.getInstance().show(context);
        ImRequests.quickJoinGroup(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                QuickJoinSC quickJoinSC = (QuickJoinSC) result;
                onQuickJoined(quickJoinSC);
            }

            public void onQuickJoined(QuickJoinSC quickJoinSC) {
                // The dialog is dismissed before the view gets the reply, on success as on
                // failure.
                LoadingDialogManager.getInstance().dismiss();
                QuickJoinBean data = quickJoinSC.Data;
                if (mView != null) {
                    mView.showQuickJoin(data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean silent) {
                DyLog.logDebug("dev_tester","快速加入房间失败=="+message+silent);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // Quick-join failures go to showJoinFailure, keeping them apart from load
                    // errors sent to showFailure.
                    mView.showJoinFailure(code, message);
                }
            }
        });
    }

    /**
     * Guards joinRoom only and is separate from both load flags, so a join can run while the list
     * or header loads.
     */
    private boolean joining = false;

    /**
     * room and position are captured so the view can be told which row was joined; the room id is
     * sent as text, for example 42 as "42".
     */
    public void joinRoom(String keyword, final RoomItemBean room, final int position) {
        if (!NetworkUtil.isNetworkAvailable()) {
            // When offline, a toast is shown instead of a view callback, and joining stays false
            // so the user can try again.
            ToastUtil.getInstance().showToast(ImResource.ImString.mimeno_network_not_available);
            return;
        }

        // A join already in flight makes this call return without a request or a dialog.
        if (joining)
            return;

        joining = true;

        LoadingDialogManager.getInstance().show(context);

        ImRequests.joinGroupByInvite(keyword, String.valueOf(room.id), new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiError apiResult = (ApiError) result;
                onJoined(apiResult);
            }

            public void onJoined(ApiError apiResult) {
                // The flag is cleared and the dialog dismissed before the view gets the joined
                // room.
                joining = false;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showJoinedRoom(room, position);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean silent) {
                joining = false;
                LoadingDialogManager.getInstance().dismiss();
                // The server message is shown as a toast, and the view receives no callback for a
                // failed join.
                ToastUtil.getInstance().showToast(message);
            }
        });
    }
}
