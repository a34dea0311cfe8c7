/*
 * Fetches the SDK configuration from CpaOwnedSdk, parses its JSON into SdkConfig, copies the
 * encryption mode into the stored user info and reports the result to an optional callback.
 */
package com.mimeno.cpa.helper;

import android.text.TextUtils;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.openapi.SdkConfig;
import com.mimeno.cpa.entity.openapi.SdkConfigSC;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;

/**
 * @Description 管理sdk相关配置类
 */
public class SdkConfigManager {

    private static final String TAG = "d";

    private SdkConfigManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily.
     */
    private static class SingletonHolder {
        private static final SdkConfigManager INSTANCE = new SdkConfigManager();
    }

    public static SdkConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void fetchSdkConfig(final IOwnedCommonCallBack<SdkConfig> callBack) {
        CpaOwnedSdk.getSdkConfig(String.valueOf(1), new IOwnedCommonCallBack<SdkConfigSC>() {
            @Override
            public void onSuccess(SdkConfigSC sc) {
                handleConfig(sc);
            }

            @Override
            public void onCancel(Throwable t, int errorCode, String msg, boolean needToast) {
                if(callBack != null) {
                    callBack.onCancel(t, errorCode, msg, needToast);
                }
            }

            public void handleConfig(SdkConfigSC sc) {
                // A missing response, data block or config JSON is reported as onCancel with a
                // null cause, code 0, an empty message and no toast.
                if (sc == null || sc.Data == null || TextUtils.isEmpty(sc.Data.configJson)) {
                    if(callBack != null) {
                        callBack.onCancel(null, 0, "", false);
                    }
                    return;
                }
                SdkConfig config = JsonHelper.getInstance().fromJsonClass(sc.Data.configJson, SdkConfig.class);
                if (config != null) {
                    // The user info is saved with the new encryptMode before onSuccess runs, so
                    // the stored value is already updated when the caller hears of success.
                    PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                    if (pluginCPAUserInfo != null) {
                        pluginCPAUserInfo.encryptMode = config.spEncrypt;
                        UserInfoStore.getInstance().saveUserInfo(pluginCPAUserInfo);
                    }
                    if(callBack != null) {
                        callBack.onSuccess(config);
                    }
                } else if (callBack != null) {
                    callBack.onCancel(null, 0, "", false);
                }
            }
        });
    }

}
