/*
 * Persists one PluginCPAUserInfo in the app's SharedPreferences as Java-serialized bytes encoded
 * in Base64, and keeps the last saved record in memory. saveUserInfo serializes it under
 * third_userinfo, loadUserInfo returns the memory copy or decodes the stored string, and
 * updateFromUserData copies profile fields from a UserInfoSC record into the loaded one and saves
 * it. One instance exists per process, created on the first getInstance call.
 */
package com.mimeno.cpa.helper;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.user.UserInfoSC;
import com.mimeno.cpa.entity.PluginCPAUserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class UserInfoStore {
    private static final String TAG = "q";
    /**
     * Set only by a successful saveUserInfo; loadUserInfo does not fill it, so until a save
     * happens each load deserializes again.
     */
    private PluginCPAUserInfo userInfo = null;
    private SharedPreferences preferences = null;

    private UserInfoStore() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        preferences = BaseApplication.getInstance().getSharedPreferences("mimeno_login_config", 0);
    }

    /**
     * The holder class is initialized on first access, which gives lazy, thread-safe creation of
     * the single instance through class loading.
     */
    private static class InstanceHolder {
        private static final UserInfoStore INSTANCE = new UserInfoStore();
    }

    public static UserInfoStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null record is ignored, leaving both the stored string and the memory copy unchanged.
     */
    public final void saveUserInfo(PluginCPAUserInfo paramUserInfo) {
        if (null == paramUserInfo) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(bos);
            // The record must be Serializable, or writeObject throws an IOException and nothing is
            // stored.
            out.writeObject(paramUserInfo);
            byte[] buff = bos.toByteArray();
            // Base64.DEFAULT inserts line breaks, and the matching decode in loadUserInfo accepts
            // them.
            byte[] encoded = Base64.encode(buff, Base64.DEFAULT);
            String userCodeStr = new String(encoded);
            editor.putString("third_userinfo", userCodeStr);
            // apply writes to disk asynchronously, and the memory copy is set right after, so
            // later loads within the process see the new record at once.
            editor.apply();
            this.userInfo = paramUserInfo;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.flush();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public final PluginCPAUserInfo loadUserInfo() {
        if (null != this.userInfo) {
            return this.userInfo;
        } else {
            String userInfoBase64Str = preferences.getString("third_userinfo", "");
            if (TextUtils.isEmpty(userInfoBase64Str)) {
                return null;
            }
            // The text is decoded with the same DEFAULT flags used when saving.
            byte[] userInfoBytes = Base64.decode(userInfoBase64Str.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bis = new ByteArrayInputStream(userInfoBytes);
            // Decoding an empty result leaves no bytes to read, so null is returned before an
            // ObjectInputStream is created.
            if (bis.available() == 0) {
                return null;
            }

            ObjectInputStream in = null;

            try {
                in = new ObjectInputStream(bis);
                // Any failure while reading or casting is caught, and the method falls through to
                // return null.
                PluginCPAUserInfo res = (PluginCPAUserInfo) in.readObject();
                return res;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }

    public void updateFromUserData(UserInfoSC.UserInfoData userData) {

        // Nothing happens when no record is stored; the nine fields copied here are overwritten,
        // and all other fields, such as userCard, keep their values.
        PluginCPAUserInfo userInfo = loadUserInfo();
        if(userInfo != null) {
            userInfo.headPath = userData.headPath;
            userInfo.mobile = userData.mobile;
            userInfo.nickname = userData.nickname;
            userInfo.idiograph = userData.idiograph;
            userInfo.sex = userData.sex;
            userInfo.userIdcard = userData.userIdcard;
            userInfo.userRealname = userData.userRealname;
            userInfo.attentionNum = userData.attentionNum;
            userInfo.fansNum = userData.fansNum;
            saveUserInfo(userInfo);
        }
    }

}
