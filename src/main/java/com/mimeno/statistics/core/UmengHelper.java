package com.mimeno.statistics.core;

import android.content.Context;
import android.text.TextUtils;

/**
 * The channel key of the analytics SDK (channel_appId from the game's meta data). No analytics
 * SDK is in this build, so the key is only kept.
 */
public class UmengHelper {

    private static String channelKey;

    public static void init(Context context, String key) {
        channelKey = key;
        StatisticsLogger.debug("umeng key " + (TextUtils.isEmpty(key) ? "(none)" : key));
    }

    public static String getChannelKey() {
        return channelKey;
    }
}
