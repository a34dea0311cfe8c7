package com.mimeno.app.redenvelope.ui.usercash;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.data.paging.PageCallback;

public class UserCashPresenter extends BasePresenter<UserCashView> {

    private Context context;

    public UserCashPresenter(Context context) {
        this.context = context;
    }

    /**
     * Same as loadUserInfo.
     */
    public void refreshUserData(int userId) {
        loadUserInfo(userId);
    }

    public void loadUserInfo(int userId) {
        // When offline, no request is sent. The view gets code -1 with the localized message.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes.mimeno_network_not_available));
            }
            return;
        }

        RedEnvelopeRequests.getUserInfo(userId,new PageCallback(){
            public void onSuccess(Object o) {
                UserInfoSC sc = (UserInfoSC)o;
                DyLog.logDebug("asmith", "getUserInfo=" + JsonHelper.getInstance().toJson(sc));
                // A null response or null Data ends here without any view callback, success or
                // failure.
                if (sc == null || sc.Data == null) {
                    return;
                }

                // The store is updated before either view callback runs.
                UserDataStore.getInstance().mergeUserInfo(sc.Data.userInfo);

                if (mView != null) {
                    mView.onUserInfoLoaded(sc);
                }

                UserCashInfo cashInfo = new UserCashInfo();
                // Only userAllCash is copied, and other UserCashInfo fields keep their defaults.
                cashInfo.userAllCash = sc.Data.userInfo.userAllCash;
                UserDataStore.getInstance().mergeUserCashInfo(cashInfo);

                if (mView != null) {
                    mView.onCashInfoLoaded();
                }

                // The red-dot JSON is written only when present. Otherwise the previously stored
                // value stays.
                if(sc.Data.allRedDot!=null){
                    RedEnvelopePrefs.getInstance().put("red_envelope_red_point", (Object) JsonHelper.getInstance().toJson(sc.Data.allRedDot));
                }

                // Popups use the presenter context, so they are shown even when no view is
                // attached.
                RedEnvelopeDialogs.showPositionPopups(context,sc);
            }

            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
                DyLog.logDebug("asmith", "getUserInfo--onFailure=" + strMsg + ">>>errorNo=" + errorNo);
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

}//end class
