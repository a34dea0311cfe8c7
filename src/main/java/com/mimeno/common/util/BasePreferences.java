/*
 * Wraps one private SharedPreferences file, chosen by the subclass's tag, with untyped put and get
 * helpers. put picks the typed editor call from the value's runtime class, while get and
 * getOrDefault read from getAll() and cast unchecked to the caller's type. Session strings go
 * through the same helpers under a key that includes the id from CpaOwnedSdk.getCpaUserId().
 */
package com.mimeno.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.Set;

public abstract class BasePreferences {

    protected final SharedPreferences preferences;

    protected BasePreferences(String tag) {
        preferences = BaseApplication.getInstance().getSharedPreferences(tag, Context.MODE_PRIVATE);
        // Called from the base constructor, so a subclass's init() runs before the subclass's own
        // field initializers and constructor body.
        init();
    }

    protected abstract void init();

    public void clearAll() {
        preferences.edit().clear().apply();
    }

    public void removeKey(@NonNull String key) {
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply();
        }
    }

    public void put(@NonNull String key, Object value) {
        // Removing first drops any value of another type stored under this key; a null value only
        // removes the key, since no branch below matches null.
        removeKey(key);

        if (value instanceof Boolean) {
            preferences.edit().putBoolean(key, (boolean) value).apply();
        } else if (value instanceof Integer) {
            preferences.edit().putInt(key, (int) value).apply();
        } else if (value instanceof Float) {
            preferences.edit().putFloat(key, (float) value).apply();
        } else if (value instanceof Long) {
            preferences.edit().putLong(key, (long) value).apply();
        } else if (value instanceof String) {
            preferences.edit().putString(key, (String) value).apply();
        } else if (value instanceof Enum) {
            // Enums are saved by toString(), so get later returns a String, not the enum constant.
            preferences.edit().putString(key, value.toString()).apply();
        } else if (value instanceof Set) {
            preferences.edit().putStringSet(key, (Set<String>) value).apply();
        } else if (value != null) {
            throw new RuntimeException("Attempting to save non-primitive preference");
        }
    }


    public <T> T get(@NonNull String key) {
        return (T) preferences.getAll().get(key);
    }

    public <T> T getOrDefault(@NonNull String key, T defaultValue) {
        T t = (T) preferences.getAll().get(key);
        return t == null ? defaultValue : t;
    }

    public String getSession() {
        String userId = CpaOwnedSdk.getCpaUserId();
        String session = (String) get(String.format("session_%s", userId));
        return session;
    }

    public void setSession(String session) {
        String userId = CpaOwnedSdk.getCpaUserId();
        put(String.format("session_%s", userId), session);
    }
}
