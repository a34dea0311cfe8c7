/*
 * Persists a UserInfo and a UserCashInfo by Java serialization, Base64-encoding the bytes into a
 * string in a separate preference file for each. Each save also keeps the object as an in-memory
 * cache that later getters return directly; loading from storage does not fill the cache. Getters
 * never return null: an empty or unreadable entry yields a new default object. The merge methods
 * and setUserCertificates read the current object, change some fields and save it back, so when a
 * cache exists they change that cached instance in place.
 */
package com.mimeno.app.redenvelope.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 存储数据
 */

public class UserDataStore {
  private final static String TAG = "t";
  /**
   * Set only by a successful saveUserInfo; while null, getUserInfo decodes from userInfoPrefs.
   */
  private UserInfo userInfo = null;
  private SharedPreferences userInfoPrefs;
  // 用户现金信息
  private UserCashInfo userCashInfo = null;
  /**
   * A file apart from userInfoPrefs, so the two objects are stored independently.
   */
  private SharedPreferences cashInfoPrefs;

  /**
   * BaseApplication.getInstance() must already return the running application, because both
   * preference files are opened here on the first getInstance call.
   */
  private UserDataStore() {
    userInfoPrefs =
        BaseApplication.getInstance().getSharedPreferences("re_userinfo_config", Context.MODE_PRIVATE);
    cashInfoPrefs =
        BaseApplication.getInstance().getSharedPreferences("re_user_cash_info_config", Context.MODE_PRIVATE);
  }

  private static class InstanceHolder {
    /**
     * Initialised by the JVM on first access of the holder, so the store is built once, lazily and
     * without locking.
     */
    private static final UserDataStore instance = new UserDataStore();
  }

  public static UserDataStore getInstance() {
    return InstanceHolder.instance;
  }

  public void saveUserInfo(UserInfo p) {
    // A null argument is ignored, leaving both the stored value and the cache as they were.
    if (p == null) {
      return;
    }
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    ObjectOutputStream os = null;
    try {
      os = new ObjectOutputStream(bos);
      os.writeObject(p);
      // Base64.DEFAULT output may contain line breaks; getUserInfo decodes with the same flag,
      // which accepts them.
      String userInfoStr = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
      userInfoPrefs.edit().putString("re_userinfo_config_key", userInfoStr).apply();
      // Reached only after writeObject succeeded; an IOException earlier leaves the preferences
      // and cache untouched. apply() updates the in-memory preferences at once and writes to disk
      // in the background.
      userInfo = p;
    } catch (IOException e) {
      DyLog.logErrorWith("StoreUserDatas", "saveUserInfo", e);
    } finally {
      try {
        if (os != null) os.flush();
        if (os != null) os.close();
      } catch (IOException e) {
        DyLog.logErrorWith("StoreUserDatas", "saveUserInfo", e);
      }

    }
  }

  public UserInfo getUserInfo() {
    if (userInfo != null) {
      return userInfo;
    }
    String userInfoStr = userInfoPrefs.getString("re_userinfo_config_key", "");
    byte[] base64 = Base64.decode(userInfoStr.getBytes(), Base64.DEFAULT);
    ByteArrayInputStream bios = new ByteArrayInputStream(base64);
    // The default "" decodes to zero bytes, so a store never saved returns a new UserInfo here
    // without building an ObjectInputStream.
    if (bios.available() == 0) {
      return new UserInfo();
    }
    UserInfo t = null;
    ObjectInputStream in = null;
    try {
      in = new ObjectInputStream(bios);
      // The inner catch covers readObject and the cast, such as an unknown or mismatched class;
      // the outer one covers bytes whose header is not valid serialization data. Either way t
      // stays null.
      try {
        t = (UserInfo) in.readObject();
      } catch (Exception t1) {
        DyLog.logErrorWith("StoreUserDatas", "getUserInfo", t1);
      }
    } catch (Exception t1) {
      DyLog.logErrorWith("StoreUserDatas", "getUserInfo", t1);
    } finally {
      try {
        if (in != null) in.close();
      } catch (IOException e) {
        DyLog.logErrorWith("StoreUserDatas", "getUserInfo", e);
      }
    }
    // The decoded object is returned but not cached, so each call before a save decodes again and
    // gives a different instance.
    return t == null ? new UserInfo() : t;
  }


  public void mergeUserInfo(UserInfo userInfo) {
    // May be the cached instance, which this method then changes in place.
    UserInfo tempUserInfo = getUserInfo();
    // 读取旧数据进行合并
    if (!TextUtils.isEmpty(userInfo.appKey)) tempUserInfo.appKey = userInfo.appKey;
    // Like appKey above, strings are copied only when non-empty and buffObject only when non-null,
    // so blanks in the update keep old values; the remaining fields are copied unconditionally.
    // Example: an update with userName "" and a new userId keeps the stored name but takes the new
    // id.
    if (!TextUtils.isEmpty(userInfo.bindingSn)) tempUserInfo.bindingSn = userInfo.bindingSn;
    if (userInfo.buffObject != null) tempUserInfo.buffObject = userInfo.buffObject;

    // Copied whatever its value, so a default value in the update replaces the stored one.
    tempUserInfo.currentMoney = userInfo.currentMoney;
    tempUserInfo.currentExperience = userInfo.currentExperience;
    tempUserInfo.everyExperience = userInfo.everyExperience;
    tempUserInfo.goldenCoin = userInfo.goldenCoin;
    tempUserInfo.levelStep = userInfo.levelStep;
    tempUserInfo.platId = userInfo.platId;
    tempUserInfo.allPlatformCoin = userInfo.allPlatformCoin;

    tempUserInfo.rechargeMoney = userInfo.rechargeMoney;
    if (!TextUtils.isEmpty(userInfo.userIcon)) tempUserInfo.userIcon = userInfo.userIcon;
    tempUserInfo.userId = userInfo.userId;
    if (!TextUtils.isEmpty(userInfo.userName)) tempUserInfo.userName = userInfo.userName;
    if (!TextUtils.isEmpty(userInfo.userPhone)) {
      tempUserInfo.userPhone = userInfo.userPhone;
    }
    tempUserInfo.vipLevel = userInfo.vipLevel;
    tempUserInfo.wealthValue = userInfo.wealthValue;
    if (!TextUtils.isEmpty(userInfo.userIdentity)) {
      tempUserInfo.userIdentity = userInfo.userIdentity;
    }
    tempUserInfo.lat = userInfo.lat;
    tempUserInfo.lng = userInfo.lng;
    if (!TextUtils.isEmpty(userInfo.userCertificate)) {
      tempUserInfo.userCertificate = userInfo.userCertificate;
    }
    // 保存数据
    saveUserInfo(tempUserInfo);
  }

  private void saveUserCashInfo(UserCashInfo r) {
    // Null is ignored, leaving stored data and cache unchanged.
    if (r == null) {
      return;
    }
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    ObjectOutputStream os = null;
    try {
      os = new ObjectOutputStream(bos);
      os.writeObject(r);
      String userInfoStr = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
      cashInfoPrefs.edit().putString("re_user_cash_info_config_key", userInfoStr).apply();
      userCashInfo = r;
    } catch (IOException e) {
      DyLog.logErrorWith("StoreUserDatas", "saveUserCashInfo", e);
    } finally {
      try {
        if (os != null) os.flush();
        if (os != null) os.close();
      } catch (IOException e) {
        DyLog.logErrorWith("StoreUserDatas", "saveUserCashInfo", e);
      }

    }
  }

  public UserCashInfo getUserCashInfo() {
    if (userCashInfo != null) {
      return userCashInfo;
    }
    String userInfoStr = cashInfoPrefs.getString("re_user_cash_info_config_key", "");
    byte[] base64 = Base64.decode(userInfoStr.getBytes(), Base64.DEFAULT);
    ByteArrayInputStream bios = new ByteArrayInputStream(base64);
    // A cash entry never saved decodes to zero bytes and yields a new UserCashInfo.
    if (bios.available() == 0) {
      return new UserCashInfo();
    }
    UserCashInfo t = null;
    ObjectInputStream in = null;
    try {
      in = new ObjectInputStream(bios);
      try {
        t = (UserCashInfo) in.readObject();
      } catch (Exception t1) {
        DyLog.logErrorWith("StoreUserDatas", "getUserCashInfo", t1);
      }
    } catch (Exception t1) {
      DyLog.logErrorWith("StoreUserDatas", "getUserCashInfo", t1);
    } finally {
      try {
        if (in != null) in.close();
      } catch (IOException e) {
        DyLog.logErrorWith("StoreUserDatas", "getUserCashInfo", e);
      }
    }
    // Returned without caching, as in getUserInfo.
    return t == null ? new UserCashInfo() : t;
  }

  public void mergeUserCashInfo(UserCashInfo r) {
    UserCashInfo tempUserCashInfo = getUserCashInfo();
    // 读取旧数据进行合并
    tempUserCashInfo.userAllCash = r.userAllCash;
    if (!TextUtils.isEmpty(r.userCertificate)) {
      tempUserCashInfo.userCertificate = r.userCertificate;
    }
    // 保存数据
    saveUserCashInfo(tempUserCashInfo);
  }

  /**
   * 设置用户userInfo和cashInfo证书
   *
   * @param userCertificate 证书将设置到userInfo中
   * @param cashCertificate 证书将设置到cashInfo中
   */
  public void setUserCertificates(String userCertificate, String cashCertificate) {
    // Unlike the merge methods, both certificates are written as given, so null or empty replaces
    // the stored value; user info is saved before cash info.
    UserInfo info = getUserInfo();
    info.userCertificate = userCertificate;
    saveUserInfo(info);
    UserCashInfo cashInfo = getUserCashInfo();
    cashInfo.userCertificate = cashCertificate;
    saveUserCashInfo(cashInfo);
  }

}
