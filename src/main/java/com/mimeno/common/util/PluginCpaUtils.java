/*
 * Fills request parameter maps with the CPA user's encryptMode from CpaOwnedSdk, carries account
 * values in the form that mode selects, and derives the password to send from a PluginCPAUserInfo.
 * When no password can be obtained, registered callbacks are notified with code 2214, either at
 * once or through MainHandler.postToMain.
 */
package com.mimeno.common.util;

import android.text.TextUtils;

import com.mimeno.app.market.util.CallbackRegistry;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.helper.Digester;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.Map;
import java.util.Set;

public final class PluginCpaUtils {

    public static void putEncryptedParams(Map<String, String> params, Map<String, String> unencrypted) {
        PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        final int encryptMode = cpaUserInfo.encryptMode;
        params.put("encryptMode", String.valueOf(encryptMode));
        Set<Map.Entry<String, String>> entries = unencrypted.entrySet();
        // In mode 1, each value is replaced under the same key by Digester.md5Hex of itself. Any
        // other mode copies the values as given. Keys already in params are overwritten in both
        // cases.
        if (encryptMode == 1) {
            for (Map.Entry<String, String> entry : entries) {
                params.put(entry.getKey(), Digester.md5Hex(entry.getValue()));
            }
        } else {
            for (Map.Entry<String, String> entry : entries) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void putParams(Map<String, String> dest, Map<String, String> src) {
        PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        final int encryptMode = cpaUserInfo.encryptMode;
        // Records the mode just as putEncryptedParams does, but always copies the values
        // unchanged.
        dest.put("encryptMode", String.valueOf(encryptMode));

        Set<Map.Entry<String, String>> entries = src.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            dest.put(entry.getKey(), entry.getValue());
        }
    }

    private static void notifyUnsafePassword(boolean async) {
        if (async) {
            MainHandler.postToMain(new Runnable() {
                @Override
                public void run() {
                    CallbackRegistry.getInstance().notifyCallbacks(2214, "帐号密码不安全,请重新登录");
                }
            });
        } else {
            CallbackRegistry.getInstance().notifyCallbacks(2214, "帐号密码不安全,请重新登录");
        }
    }

    public static String getPassword(boolean async, PluginCPAUserInfo userInfo) {
        // Mode 1 returns passEncrypt as stored. In any other mode, an empty cipherTextPwd or a
        // failed DesCipher decryption both notify the callbacks and return null, so callers must
        // handle null.
        if (userInfo.encryptMode == 1) {
            return userInfo.passEncrypt;
        } else {
            String originPwd = userInfo.cipherTextPwd;// 本来此时应该是密文
            if (TextUtils.isEmpty(originPwd)) {
                notifyUnsafePassword(async);
                return null;
            }
            try {
                return DesCipher.decryptDefault(originPwd);
            } catch (Exception e) {
                notifyUnsafePassword(async);
                return null;
            }
        }
    }
}
