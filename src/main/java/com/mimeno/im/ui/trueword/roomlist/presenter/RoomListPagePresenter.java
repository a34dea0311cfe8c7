/*
 * Drives a paged room list for a RoomListDetailView and joins a chosen room. loadRoomList and
 * loadRoomListBySort call different endpoints, the plain list and the recommended list. They share
 * the loadingList flag and deliver to the same showRoomList, so a call to either while one is in
 * flight is dropped. joinRoom has its own joining flag and shows the loading dialog while its
 * request runs. On success it hands back the same room and position it was given, while offline
 * and failed joins show a toast instead of calling the view.
 */
package com.mimeno.im.ui.trueword.roomlist.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.RoomItemBean;
import com.mimeno.im.entity.trueword.RoomListBean;
import com.mimeno.im.entity.trueword.RoomListBeanSC;
import com.mimeno.im.ui.trueword.roomlist.view.RoomListDetailView;
import com.mimeno.im.util.config.ImRequests;

public class RoomListPagePresenter extends BasePresenter<RoomListDetailView> {
    private Context context;

    public RoomListPagePresenter(Context context) {
        this.context = context;
    }

    /**
     * True while either list request runs, and cleared only in their callbacks.
     */
    private boolean loadingList = false;

    /**
     * pageNo and pageSize are sent as given. refresh is final so the callback can pass it on to
     * showRoomList.
     */
    public void loadRoomList(int pageNo, int pageSize, final boolean refresh) {
        // When offline, the view gets code -1 with the network string, and loadingList stays
        // false.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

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
                loadingList = false;
                RoomListBean data = roomListBeanSC.Data;
                // Data goes to the view even when it is null.
                if (mView != null) {
                    mView.showRoomList(refresh, data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean silent) {
                // Cleared before the view is told, so a retry from showFailure is not dropped.
                loadingList = false;
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }

    /**
     * Guards joinRoom only and is separate from loadingList, so a join can run while a page loads.
     */
    private boolean joining = false;

    /**
     * room and position are captured so the view can be told which row was joined.
     */
    public void joinRoom(String keyword, final RoomItemBean room, final int position) {
        if (!NetworkUtil.isNetworkAvailable()) {
            // When offline this shows a toast instead of calling the view, and joining stays
            // false.
            ToastUtil.getInstance().showToast(ImResource.ImString.mimeno_network_not_available);
            return;
        }

        if (joining)
            return;

        joining = true;

        LoadingDialogManager.getInstance().show(context);

        // The room id is sent as text; for example, id 42 becomes "42", with keyword as the first
        // argument.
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


    /**
     * Follows the same steps as loadRoomList but calls the recommended-list endpoint. Because
     * loadingList is shared, switching lists while a page is loading drops the new call.
     */
    public void loadRoomListBySort(int pageNo, int pageSize, final boolean refresh) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        if (loadingList)
            return;

        loadingList = true;

        ImRequests.getRecommendRoomList(pageNo, pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                RoomListBeanSC roomListBeanSC = (RoomListBeanSC) result;
                onRoomListLoaded(roomListBeanSC);
            }

            public void onRoomListLoaded(RoomListBeanSC roomListBeanSC) {
                loadingList = false;
                // The reply goes through the same Data field and showRoomList as the plain list.
                RoomListBean data = roomListBeanSC.Data;
                if (mView != null) {
                    mView.showRoomList(refresh, data);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean silent) {
                // Cleared before the view is told, as in loadRoomList.
                loadingList = false;
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });

    }

}
