/*
 * Performs the game-user login that follows a successful password login and caches the returned
 * game user in StoreGameUserDatas. On success the callback receives the bean that was passed in,
 * not the server reply, even when the reply has no Data and nothing is saved. On failure the
 * callback is cancelled first and the exception is logged afterwards.
 */
package com.mimeno.cpa.openapi;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.entity.openapi.CPAUserLoginSC;
import com.mimeno.cpa.login.api.CpaApiClient;
import com.mimeno.cpa.openapi.middleware.callback.MLoginCallBack;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.data.paging.PageCallback;

public final class CpaStatisticsSDK {
    public static void startGameUserLogin(PluginCPAUserDataBean userInfo, MLoginCallBack loginCallBack) {
        toGameUserLogin(userInfo, loginCallBack);
    }

    private static void toGameUserLogin(final PluginCPAUserDataBean userInfo, final MLoginCallBack loginCallBack) {

        CpaApiClient.gameUserLogin(new PageCallback<CPAUserLoginSC>() {
            @Override
            public void onSuccess(CPAUserLoginSC mCPAUserLoginSC) {
                // A reply without Data skips the save, so any game user stored earlier stays in
                // place.
                if (mCPAUserLoginSC != null && mCPAUserLoginSC.Data != null) {
                    StoreGameUserDatas.getInstance().saveGameUserInfo(mCPAUserLoginSC.Data);
                }

                if(loginCallBack!=null){
                    loginCallBack.onSuccess(userInfo);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if(loginCallBack!=null){
                    loginCallBack.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
                DyLog.logException("CpaStatisticsSDK::toGameUserLogin", throwable);
            }
        });
    }
}
