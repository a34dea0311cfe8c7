/*
 * Sends a create-room request and reports its result to the attached RoomTypeView. createRoom
 * first checks connectivity, then a submitting flag that drops repeat calls until the request's
 * callback clears it. On success the reply goes to showRoomType and a statistics event is
 * recorded. On failure the error is logged, the passed submit button is made clickable again, and
 * the code and message go to showFailure.
 */
package com.mimeno.im.ui.trueword.roomlist.presenter;

import android.content.Context;
import android.widget.Button;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.ui.trueword.roomlist.view.RoomTypeView;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * 心声 找红包-创建房间
 */

public class CreateRoomPresenter extends BasePresenter<RoomTypeView> {

    private Context context;

    public CreateRoomPresenter(Context context) {
        this.context = context;
    }

    /**
     * True while a create request is in flight, so a second createRoom call made during that time
     * returns without sending anything. The flag is cleared only inside the request callback.
     */
    private boolean submitting = false;

    public void createRoom(String groupName, int groupType, String groupBgImg, String introduce,
                           int creatUserCount, String password, final int type, final Button btnSubmit) {
        // When offline, the view gets code -1 with the network string, and submitting stays false
        // so a later call can try again.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }

        if (submitting)
            return;

        submitting = true;

        ImRequests.createGroup2(
                groupName,
                groupType,
                groupBgImg,
                introduce,
                creatUserCount,
                password,
                type,
                new PageCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The reply is cast to GroupManagementSC; a reply of any other type would
                        // throw ClassCastException here.
                        GroupManagementSC sc = (GroupManagementSC) result;
                        onCreated(sc);
                    }

                    public void onCreated(GroupManagementSC sc) {
                        submitting = false;
                        if (mView != null) {
                            mView.showRoomType(sc);
                        }
                        // The statistics event is recorded even when no view is attached.
                        StatisticsManager.get().onDyEvent(context, "Room_ClickCreate");
                    }

                    @Override
                    public void onFailure(Throwable error, int code, String message, boolean silent) {
                        DyLog.logDebug("dev_tester","创建房间失败=="+code + message);
                        submitting = false;
                        // Only the failure path makes the button clickable again; on success the
                        // button is left as the caller set it.
                        btnSubmit.setClickable(true);
                        if (mView != null) {
                            mView.showFailure(code, message);
                        }
                    }
                }
        );
    }

}
