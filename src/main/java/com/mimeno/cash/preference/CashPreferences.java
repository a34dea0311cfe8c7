/*
 * Process-wide preferences store for cash data, backed by BasePreferences under its own file name,
 * with a version check run in init.
 */
package com.mimeno.cash.preference;

import android.content.SharedPreferences;

import com.mimeno.common.util.BasePreferences;

public final class CashPreferences extends BasePreferences {

    /**
     * Holder idiom: the instance is built on the first getInstance call, through JVM class
     * initialization, with no explicit locking.
     */
    private static final class InstanceHolder {
        private static final CashPreferences instance = new CashPreferences();
    }

    private CashPreferences() {
        super("mimeno_dycash_pref_file");
    }

    public static CashPreferences getInstance() {
        return CashPreferences.InstanceHolder.instance;
    }

    @Override
    protected void init() {
        int version = 1;
        // A missing key defaults to the current version, so a fresh store is not cleared; a reset
        // happens only when the stored value is below 1.
        int curVersion = preferences.getInt("key_preferences_version", version);
        // Clear stored values when the saved preference version is older than the current one
        if (curVersion < version) {
            // The values are cleared before the version is written, so the new version key is not
            // wiped along with the rest.
            clearAll();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("key_preferences_version", version);
            editor.apply();
        }
    }

}
