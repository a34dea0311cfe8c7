/*
 * Static, lazily cached configuration: a device description built from build properties, and API
 * settings read from the application manifest's meta-data. Both caches live in static fields, so
 * the first successful read is reused for the rest of the process.
 */
package com.mimeno.game.config;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;

public class GameConfig {

    public static int configVersion = 1;
    /**
     * Cache for getDeviceInfo; an empty value means it has not been built yet.
     */
    private static String deviceInfo = "";
    private static MetaInfo metaInfo;

    public static String getDeviceInfo() {
        if (TextUtils.isEmpty(deviceInfo)) {
            // Joins manufacturer, model and SDK level with underscores, then turns dots and spaces
            // into underscores, e.g. "Maker", "Model 1.5" and 28 give "Maker_Model_1_5_28".
            deviceInfo = Build.MANUFACTURER + "_" +
                    Build.MODEL + "_" +
                    Build.VERSION.SDK_INT;
            deviceInfo = deviceInfo.replace(".", "_");
            deviceInfo = deviceInfo.replace(" ", "_");
        }
        return deviceInfo;
    }

    /**
     * Returns null if the manifest has no meta-data or the package lookup fails. Nothing is cached
     * in those cases, so later calls try again.
     */
    public static MetaInfo getMetaInfo(Context context) {
        if (metaInfo != null) {
            return metaInfo;
        } else {
            try {
                if (!(context instanceof Application)) {
                    context = context.getApplicationContext();
                }
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    metaInfo = new MetaInfo();
                    // A key missing from the meta-data sets its field to null, replacing the
                    // empty-string default.
                    metaInfo.channelSid = metaData.getString("com.mimeno.game.api.CHANNEL_SID");
                    metaInfo.versionId = metaData.getString("com.mimeno.game.api.VERSION_ID");
                    metaInfo.appId = metaData.getString("com.mimeno.game.api.APP_ID");
                    metaInfo.gameId = metaData.getString("com.mimeno.game.api.GAME_ID");
                    metaInfo.acceptId = metaData.getString("com.mimeno.game.api.ACCEPT_ID");
                    metaInfo.appKey = metaData.getString("com.mimeno.game.api.APP_KEY");
                    metaInfo.appSecret = metaData.getString("com.mimeno.game.APP_SECRET");
                }
            } catch (PackageManager.NameNotFoundException e) {
                DyLog.logException("saibao", e);
            }
            return metaInfo;
        }
    }

    /**
     * Identifiers and keys for the game API, read from the manifest. Each field starts as an empty
     * string.
     */
    public static class MetaInfo {
        public String appId = "";
        public String channelSid = "";
        public String versionId = "";
        public String gameId = "";
        public String acceptId = "";
        public String appKey = "";
        public String appSecret = "";
    }
}
