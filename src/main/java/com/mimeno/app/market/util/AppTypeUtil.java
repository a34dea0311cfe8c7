/*
 * Works out which build type the app runs as by reading a string from the application's manifest
 * meta-data. isPureApp builds on getAppType, and both keep their answer in static fields for the
 * rest of the process.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppTypeUtil {
    private static Boolean isPureApp;
    private static String appType = "";

    /**
     * Synchronized so the first resolution happens once under the class lock; afterwards the
     * cached Boolean is returned without asking the package manager again.
     */
    public static synchronized boolean isPureApp(Context context){
        if (isPureApp == null){
            isPureApp = resolvePureApp(context);
        }
        return isPureApp;
    }

    private static boolean resolvePureApp(Context context){
        if ("TYPE_PURE_APP".equals(getAppType(context))){
            return true;
        }
        return false;
    }

    public static String getAppType(Context context){
        if (TextUtils.isEmpty(appType)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    appType = appInfo.metaData.getString("com.mimeno.game.api.APP_TYPE");
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

            // This one fallback covers a missing key, a non-string value, a missing bundle and the
            // caught lookup failure, so after the first call appType is never empty and later
            // calls skip the lookup.
            if (TextUtils.isEmpty(appType)) {
                appType = "TYPE_PROMOTE_SDK";
            }
        }
        return appType;
    }
}
