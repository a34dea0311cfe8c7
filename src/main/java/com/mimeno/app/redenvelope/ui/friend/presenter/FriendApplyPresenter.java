package com.mimeno.app.redenvelope.ui.friend.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyDataSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.view.FriendApplyDataView;
import com.mimeno.data.paging.PageCallback;

public class FriendApplyPresenter extends BasePresenter<FriendApplyDataView> {

    private Context context;

    public FriendApplyPresenter(Context context) {
        this.context = context;
    }

    public void loadGrabFriendApplies() {
        // When offline, the localized message goes out with code -1 and nothing is requested.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes.mimeno_network_not_available));
            }
            return;
        }

        RedEnvelopeRequests.getGrabFriendApplies(new PageCallback(){
            public void onSuccess(Object o) {
                FriendApplyDataSC sc = (FriendApplyDataSC)o;
                // The view is told only when both the response and Data are non-null. Otherwise no
                // callback follows.
                if (sc != null && sc.Data != null) {
                    if (mView != null) {
                        mView.onApplyDataLoaded(sc.Data);
                    }
                }
            }

            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
                DyLog.logDebug("jdoe", "getGrabFriendApplyData--onFailure=" + strMsg);
                if (mView != null) {
                    // Only errorNo reaches the view here. strMsg is logged and replaced by an
                    // empty string.
                    mView.showFailure(errorNo, "");
                }
            }
        });
    }
}
