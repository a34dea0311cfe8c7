/*
 * Serves the head of a room list. loadHeader fetches title data for showRoomListTitle, and
 * quickJoin asks the server to place the user in a room and passes the reply to showQuickJoin.
 * loadHeader is guarded by a loading flag so overlapping calls are dropped, and its failures are
 * only logged, never shown. quickJoin has no such guard: it shows the shared loading dialog on the
 * stored context and dismisses it in both callbacks, reporting failures through showJoinFailure.
 */
package com.mimeno.im.ui.trueword.roomlist.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.QuickJoinBean;
import com.mimeno.im.entity.trueword.QuickJoinSC;
import com.mimeno.im.entity.trueword.RoomListTitleBean;
import com.mimeno.im.entity.trueword.RoomListTitleBeanSC;
import com.mimeno.im.ui.trueword.roomlist.view.QuickJoinView;
import com.mimeno.im.util.config.ImRequests;

/**
 * 房间列表头部的Presenter，主要用来加载匿名信息和快速加入
 */

public class RoomListHeaderPresenter extends BasePresenter<QuickJoinView> {

    /**
     * Used to read the network string and as the context for the loading dialog.
     */
    private Context context;

    public RoomListHeaderPresenter(Context context) {
        this.context = context;
    }

    /**
     * Guards loadHeader only; quickJoin never reads it.
     */
    private boolean loading = false;

    public void loadHeader() {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        // A second loadHeader call while one is in flight returns here and sends no request.
        if (loading)
            return;

        loading = true;

        ImRequests.getRoomListTitles(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                RoomListTitleBeanSC roomListBeanSC = (RoomListTitleBeanSC) result;
                onHeaderLoaded(roomListBeanSC);
            }

            public void onHeaderLoaded(RoomListTitleBeanSC roomListTitleBeanSC) {
                loading = false;
                RoomListTitleBean data = roomListTitleBeanSC.Data;
                if (mView != null) {
                    // Data is passed on even when it is null.
                    mView.showRoomListTitle(data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean silent) {
                // The flag is cleared but the view gets no callback, so the header keeps what it
                // showed before.
                loading = false;
                DyLog.logDebug("dev_tester","获取房间列表头部匿名信息失败=="+message+code);
            }
        });
    }

    /**
     * Every call shows the dialog and sends a request, so two quick taps send two requests. Each
     * reply then dismisses the dialog.
     */
    public void quickJoin() {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        // The dialog is shown before the request and closed in both callbacks, so it covers the
        // whole wait.
        LoadingDialogManager.getInstance().show(context);
        ImRequests.quickJoinGroup(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                QuickJoinSC quickJoinSC = (QuickJoinSC) result;
                onQuickJoined(quickJoinSC);
            }

            public void onQuickJoined(QuickJoinSC quickJoinSC) {
                // The dialog is dismissed before the view is told, on both the success path and
                // the failure path.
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
                    // Join failures go to showJoinFailure, not showFailure, which keeps them apart
                    // from offline and load errors.
                    mView.showJoinFailure(code, message);
                }
            }
        });
    }
}
