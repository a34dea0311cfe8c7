package com.mimeno.app.redenvelope.ui.friend.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.friend.UserSearchSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.view.UserSearchView;
import com.mimeno.data.paging.PageCallback;

public class FriendSearchPresenter extends BasePresenter<UserSearchView> {

    private Context context;

    public FriendSearchPresenter(Context context) {
        this.context = context;
    }

    /**
     * type and key are forwarded as given, with no trimming or empty check on key.
     */
    public void searchUser(int type, String key) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                // When offline, the view gets -1 with the localized message and no search is sent.
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes.mimeno_network_not_available));
            }
            return;
        }

        RedEnvelopeRequests.searchUsers(type, key,new PageCallback(){
            public void onSuccess(Object o) {
                UserSearchSC sc = (UserSearchSC)o;
                // The whole response is serialized to the log on every success.
                DyLog.logDebug("jdoe", "searchUser=" + JsonHelper.getInstance().toJson(sc));
                // A null response or Data gives no callback, so the view hears neither a result
                // nor a failure.
                if (sc != null && sc.Data != null) {
                    if (mView != null) {
                        mView.onUserSearched(sc.Data);
                    }
                }
            }

            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
                DyLog.logDebug("jdoe", "searchUser--onFailure=" + strMsg);
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }
}
