/*
 * Exposes the socket-can-login flag of the ImPreferences singleton as an on/off chat setting; both
 * methods go straight to that singleton.
 */
package com.mimeno.im.util;

import android.content.Context;

public class ChatSettingsUtil {
    public static void setSettingEnabled(Context context, boolean enabled) {
        ImPreferences.getInstance().setSocketCanLogin(enabled);
    }

    public static boolean isSettingEnabled(Context context) {
        return ImPreferences.getInstance().isSocketCanLogin();
    }
}
