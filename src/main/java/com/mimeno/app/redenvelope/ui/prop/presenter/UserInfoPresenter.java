/*
 * Fetches a user's info and passes it to three places: the UserInfoView, a stored red-dot state
 * and the position popups. A missing network is reported before any request is sent.
 */
package com.mimeno.app.redenvelope.ui.prop.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.ui.prop.view.UserInfoView;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.data.paging.PageCallback;

/**
 * 用户信息presenter
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    private Context context;

    public UserInfoPresenter(Context context) {
        this.context = context;
    }

    public void loadUserInfo(int userId) {
        // Without a network no request is made, and the view gets code -1 with a localized
        // message.
        if(!NetworkUtil.isNetworkAvailable()){
            if(mView != null){
                mView.showFailure(-1,context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        RedEnvelopeRequests.getUserInfo(userId, new PageCallback<UserInfoSC>() {
            @Override
            public void onSuccess(UserInfoSC data) {
                DyLog.logDebug("saibao","getUserInfo="+JsonHelper.getInstance().toJson(data));
                // Only a response carrying userInfo counts. The view call is guarded by mView, but
                // saving the red-dot JSON under red_envelope_red_point and showing the popups run
                // even when no view is set. A null allRedDot leaves the stored value as it was.
                if (data != null && data.Data != null && data.Data.userInfo != null) {
                    if (mView != null) {
                        mView.showUserInfo(data);
                    }
                    if (data.Data.allRedDot != null) {
                        RedEnvelopePrefs.getInstance().put("red_envelope_red_point",
                                (Object) JsonHelper.getInstance().toJson(data.Data.allRedDot));
                    }
                    RedEnvelopeDialogs.showPositionPopups(context, data);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String desc, boolean flag) {
                // The failure is logged with its code and passed through to the view unchanged.
                DyLog.logDebug("saibao","getUserInfo--onFailure="+desc + ">>>errorNo=" + code);
                if (mView != null) {
                    mView.showFailure(code, desc);
                }
            }
        });
    }
}
