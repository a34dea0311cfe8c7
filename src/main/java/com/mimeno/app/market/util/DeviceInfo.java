package com.mimeno.app.market.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Identifiers of this device, as the request parameters carry them.
 */
public class DeviceInfo {

    private static final String PREFS = "mimeno_device_info";
    private static final String KEY_DEVICE_ID = "generated_device_id";

    private static String generatedId;

    /**
     * The device id: the IMEI where the system gives it, else the id generated for this install.
     */
    public static String getDeviceId(Context context) {
        String imei = getImei(context);
        return TextUtils.isEmpty(imei) ? getGeneratedDeviceId(context) : imei;
    }

    /**
     * The IMEI, "" since apps may no longer read it (Android 10 and later).
     */
    public static String getImei(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A random id made on first use and kept in preferences, so it stays the same for this
     * install.
     */
    public static synchronized String getGeneratedDeviceId(Context context) {
        if (generatedId != null) {
            return generatedId;
        }
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        generatedId = id;
        return id;
    }
}
