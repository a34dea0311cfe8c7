/*
 * Keeps one GameUserInfo per process, persisted by Java serialization as a Base64 string in a
 * private shared-preference file. The single instance is created lazily through the holder class
 * on the first getInstance call, and creating it opens the preference file through the application
 * instance. Saves write to preferences and cache the object in memory. Reads return the cached
 * object if there is one, and otherwise decode it from preferences.
 */
package com.mimeno.cpa.openapi.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.cpa.entity.openapi.GameUserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class StoreGameUserDatas {
    /**
     * Set only by a successful save; getGameUserInfo declares its own local of the same name, so
     * reads made before any save decode from preferences every time.
     */
    private GameUserInfo mGameUserInfo;
    private static final String TAG = "StoreGameUserDatas";
    private SharedPreferences
            mSharedPreferences = BaseApplication.getInstance().getSharedPreferences(SharedPreferencesUtils.
            GAME_USERINFO, 0);

    private StoreGameUserDatas(){}

    private static class LazyHolder{
        private static final StoreGameUserDatas INSTANCE = new StoreGameUserDatas();
    }

    public static StoreGameUserDatas getInstance(){
        return LazyHolder.INSTANCE;
    }

    public final void saveGameUserInfo(GameUserInfo pGameUserInfo){
        // Null input is ignored, which leaves both the stored string and the cache unchanged.
        if(pGameUserInfo == null) return;
        ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream mObjectOutputStream = null;
        try {
            mObjectOutputStream = new ObjectOutputStream(mByteArrayOutputStream);
            mObjectOutputStream.writeObject(pGameUserInfo);
            String userinfoStr = new String(Base64.encode(mByteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            // apply writes asynchronously; the cache is updated next, so later reads see the new
            // object at once. On an IOException the cache keeps its old value.
            mSharedPreferences.edit().putString(SharedPreferencesUtils.KEY_USERINFO, userinfoStr).apply();
            mGameUserInfo = pGameUserInfo;
        }catch (IOException e){
            e.printStackTrace();
        }finally{
            try {
                if(mObjectOutputStream != null)mObjectOutputStream.flush();
                if(mObjectOutputStream != null)mObjectOutputStream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public final GameUserInfo getGameUserInfo(){
        if(mGameUserInfo != null) return mGameUserInfo;
        String
                userInfoStr = mSharedPreferences.getString(SharedPreferencesUtils.KEY_USERINFO, "");
        ObjectInputStream mObjectInputStream = null;
        GameUserInfo mGameUserInfo = null;
        if(!TextUtils.isEmpty(userInfoStr)) {
            byte[] base64DecodeBytes = Base64.decode(userInfoStr.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream mByteArrayInputStream = new ByteArrayInputStream(base64DecodeBytes);
            int available = mByteArrayInputStream.available();
            // An empty decoded payload returns a fresh empty GameUserInfo without any attempt to
            // deserialize.
            if (available == 0) return new GameUserInfo();
            try {
                mObjectInputStream = new ObjectInputStream(mByteArrayInputStream);
                mGameUserInfo = (GameUserInfo) mObjectInputStream.readObject();
            } catch (Exception e) {
                e.printStackTrace();
                // Any decode or cast failure gives an empty GameUserInfo rather than null.
                mGameUserInfo = new GameUserInfo();
            } finally {
                try {
                    if (mObjectInputStream != null) mObjectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Callers never get null: a missing or empty stored string also ends with an empty
        // GameUserInfo.
        return mGameUserInfo == null ? new GameUserInfo() : mGameUserInfo;
    }
}
