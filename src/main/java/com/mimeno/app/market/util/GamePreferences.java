/*
 * A single process-wide preferences store under the name mimeno_game_pref_file, built on
 * BasePreferences; the holder class creates it on the first getInstance call, which class
 * initialization makes thread-safe.
 */
package com.mimeno.app.market.util;

import android.content.SharedPreferences;

import com.mimeno.common.util.BasePreferences;

public final class GamePreferences extends BasePreferences{

    private GamePreferences(){
        super("mimeno_game_pref_file");
    }


    private static final class GamePreferencesHolder{
        private static final GamePreferences instance=new GamePreferences();
    }

    public static GamePreferences getInstance(){
        return GamePreferencesHolder.instance;
    }


    @Override
    protected void init() {
        // A stored version below 1 wipes every entry and stores 1. A missing key reads as 1, so a
        // fresh store is left as it is.
        float curPrefVersion = preferences.getInt("key_preferences_version", 1);
        if (curPrefVersion < 1) {
            clearAll();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("key_preferences_version", 1);
            editor.apply();
        }
    }



}
