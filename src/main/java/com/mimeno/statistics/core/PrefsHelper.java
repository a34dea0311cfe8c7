package com.mimeno.statistics.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * The statistics module's preferences file: records waiting for upload, the server time
 * correction and its flags.
 */
public class PrefsHelper {

    private static final String NAME = "mimeno_statistics";

    private static Context appContext;

    /** Keeps the application context for the calls that get none. */
    public PrefsHelper(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences sp(Context context) {
        Context c = context != null ? context.getApplicationContext() : appContext;
        return c.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void putString2(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).commit();
    }

    public static Set<String> getStringSet(Context context, String key) {
        return sp(context).getStringSet(key, null);
    }

    public static void putStringSet2(Context context, String key, Set<String> value) {
        sp(context).edit().putStringSet(key, value).commit();
    }

    public static void remove2(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }

    public static Map<String, ?> getAll(Context context) {
        return sp(context).getAll();
    }
}
