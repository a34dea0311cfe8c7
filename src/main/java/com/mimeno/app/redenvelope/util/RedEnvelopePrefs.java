/*
 * Stores red-envelope feature state in one preference file through BasePreferences: counts, flags,
 * cached JSON strings, a comma-joined list of rain ids and a JSON map of pending entries. Most
 * keys end with the id from CpaOwnedSdk.getCpaUserId(), so each account reads and writes its own
 * copy, and switching accounts changes what every getter sees. The etc info, red shower, activity
 * type and server time diff keys carry no suffix and are shared by all accounts. The id is read
 * again on each call and never cached here.
 */
package com.mimeno.app.redenvelope.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mimeno.common.util.BasePreferences;
import com.mimeno.common.util.JsonUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Singleton whose one instance is built by InstanceHolder; the private constructor keeps other
 * code from making a second one.
 */
public final class RedEnvelopePrefs extends BasePreferences {
  private RedEnvelopePrefs() {
    // Every key below lives in this one named preference file.
    super("mimeno_red_envelope_pref_file");
  }

  public static RedEnvelopePrefs getInstance() {
    // The nested holder is initialised by the JVM only on first access, so the instance is created
    // lazily and once, without explicit locking.
    return InstanceHolder.instance;
  }

  private static final class InstanceHolder {
    private static final RedEnvelopePrefs instance = new RedEnvelopePrefs();
  }

  /**
   * Reads the stored version, taking 1 when none is stored, so a fresh file is left as is; only a
   * stored value below 1 makes it wipe the file and record 1.
   */
  @Override protected void init() {
    int version = preferences.getInt("key_preferences_version", 1);
    if (version < 1) {
      clearAll();
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("key_preferences_version", 1);
      editor.apply();
    }
  }

  // ==========================================================
  // 已领取过的红包个数
  // ==========================================================
  public void setReceivedRedEnvelopeCount(String receivedRedEnvelopeCountStr) {
    String receivedRedEnvelopeCount =
        String.format("received_red_envelope_count_%s", CpaOwnedSdk.getCpaUserId());
    put(receivedRedEnvelopeCount, receivedRedEnvelopeCountStr);
  }

  public String getReceivedRedEnvelopeCount() {
    String receivedRedEnvelopeCount =
        String.format("received_red_envelope_count_%s", CpaOwnedSdk.getCpaUserId());
    // Returns the raw stored value cast to String; the setter above writes Strings to this key,
    // unlike the int counts below.
    return (String) get(receivedRedEnvelopeCount);
  }

  /**
   * 是否已经领取过红包 是否已经领取过红包
   *
   * @return 是否已经领取过红包
   */
  public boolean hasReceivedRedEnvelope() {
    String haveReceivedRedEnvelope =
        String.format("have_received_red_envelope_%s", CpaOwnedSdk.getCpaUserId());
    // False for an account that has never set this flag.
    return getOrDefault(haveReceivedRedEnvelope, false);
  }

  public void setHasReceivedRedEnvelope(boolean hasReceived) {
    String haveReceivedRedEnvelope =
        String.format("have_received_red_envelope_%s", CpaOwnedSdk.getCpaUserId());
    put(haveReceivedRedEnvelope, hasReceived);
  }

  /**
   * 设置红包个数 设置红包个数
   *
   * @param count
   */
  public void setRedEnvelopeCount(int count) {
    // This per-account key is written here, read with default 0 and deleted by
    // clearRedEnvelopeCount.
    String redEnvelopeCount = String.format("red_envelope_count_%s", CpaOwnedSdk.getCpaUserId());
    put(redEnvelopeCount, count);
  }

  public int getRedEnvelopeCount() {
    String redEnvelopeCount = String.format("red_envelope_count_%s", CpaOwnedSdk.getCpaUserId());
    return getOrDefault(redEnvelopeCount, 0);
  }

  public void clearRedEnvelopeCount() {
    String redEnvelopeCount = String.format("red_envelope_count_%s", CpaOwnedSdk.getCpaUserId());
    // Removing the key instead of writing 0 still makes getRedEnvelopeCount return 0, through its
    // default.
    removeKey(redEnvelopeCount);
  }

  /**
   * 设置NPC红包个数
   *
   * @param count
   */
  public void setNpcRedEnvelopeCount(int count) {
    // Key shared only by the NPC setter, getter and clear method; it is separate from the plain
    // red envelope count.
    String newFullFriendRedEnvelopeCount =
        String.format("npc_red_envelope_count_%s", CpaOwnedSdk.getCpaUserId());
    put(newFullFriendRedEnvelopeCount, count);
  }

  public int getNpcRedEnvelopeCount() {
    String newFullFriendRedEnvelopeCount =
        String.format("npc_red_envelope_count_%s", CpaOwnedSdk.getCpaUserId());
    return getOrDefault(newFullFriendRedEnvelopeCount, 0);
  }

  public void clearNpcRedEnvelopeCount() {
    String newFullFriendRedEnvelopeCount =
        String.format("npc_red_envelope_count_%s", CpaOwnedSdk.getCpaUserId());
    removeKey(newFullFriendRedEnvelopeCount);
  }

  /**
   * 本地通讯录数据
   */
  public void setPhoneBookData(String phoneBookDataStr) {
    String phoneBookDataKey = String.format("phone_book_data_%s", CpaOwnedSdk.getCpaUserId());
    put(phoneBookDataKey, phoneBookDataStr);
  }

  public String getPhoneBookData() {
    String phoneBookDataKey = String.format("phone_book_data_%s", CpaOwnedSdk.getCpaUserId());
    // Empty string, not null, when no phone book data was saved for this account.
    return getOrDefault(phoneBookDataKey, "");
  }

  public boolean hasPhoneBook() {
    // A flag key apart from phone_book_data_, so the flag and the data are set independently.
    String phoneBookKey = String.format("phone_book_%s", CpaOwnedSdk.getCpaUserId());
    return getOrDefault(phoneBookKey, false);
  }

  public void setPhoneBook(boolean hasPhoneBook) {
    String phoneBookKey = String.format("phone_book_%s", CpaOwnedSdk.getCpaUserId());
    put(phoneBookKey, hasPhoneBook);
  }

  /**
   * 是否已显示过升级弹框
   *
   * @return
   */
  public boolean hasShownUpgradeDialog() {
    String hasShownUpgradeDialog =
        String.format("have_show_upgrade_dialog_%s", CpaOwnedSdk.getCpaUserId());
    // False until setShownUpgradeDialog(true) has run for the current account.
    return getOrDefault(hasShownUpgradeDialog, false);
  }

  public void setShownUpgradeDialog(boolean shownUpgradeDialog) {
    String hasShownUpgradeDialog =
        String.format("have_show_upgrade_dialog_%s", CpaOwnedSdk.getCpaUserId());
    put(hasShownUpgradeDialog, shownUpgradeDialog);
  }

  /**
   * 钱包红点，默认 -1
   */
  public void setWalletBabble(int babble) {
    String walletBabbleKey = String.format("key_preferences_wallet_babble_%s", CpaOwnedSdk.getCpaUserId());
    put(walletBabbleKey, babble);
  }

  public int getWalletBabble() {
    String walletBabbleKey = String.format("key_preferences_wallet_babble_%s", CpaOwnedSdk.getCpaUserId());
    return getOrDefault(walletBabbleKey, -1);
  }

  public void setWalletInfo(String json) {
    String walletInfoKey = String.format("key_preferences_wallet_info_%s", CpaOwnedSdk.getCpaUserId());
    put(walletInfoKey, json);
  }

  public String getWalletInfo() {
    String walletInfoKey = String.format("key_preferences_wallet_info_%s", CpaOwnedSdk.getCpaUserId());
    // Callers get null, not an empty string, when no wallet JSON is stored for this account.
    return getOrDefault(walletInfoKey, null);
  }

  public void setEtcInfo(String json) {
    // No user id suffix, so the etc info JSON is shared by all accounts on the device.
    put("key_preferences_etc_info", json);
  }

  public String getEtcInfo() {
    return getOrDefault("key_preferences_etc_info", null);
  }

  public void setBuffInfo(String buffInfo) {
    String buffInsoKey = String.format("key_preferences_buff_info_format_%s", CpaOwnedSdk.getCpaUserId());
    put(buffInsoKey, buffInfo);
  }

  public String getBuffInfo() {
    String buffInsoKey = String.format("key_preferences_buff_info_format_%s", CpaOwnedSdk.getCpaUserId());
    // Null when this account has no buff info.
    return getOrDefault(buffInsoKey, null);
  }

  public String getRedShower() {
    // Shared across accounts and also written by setActivityId, so this returns whichever of the
    // two wrote last.
    return getOrDefault("key_preferences_red_shower", null);
  }

  public void setRedShower(String json) {
    put("key_preferences_red_shower", json);
  }

  /**
   * 获取已记录的红包雨ID，以逗号分隔
   *
   * @return
   */
  public String getRedShowerStockIds() {
    String starId = String.format("key_preferences_red_shower_stock_id_format_%s", CpaOwnedSdk.getCpaUserId());
    // Empty string when nothing is recorded; e.g. after appending "a1" then "b2" it returns
    // "a1,b2".
    return getOrDefault(starId, "");
  }

  public void appendRedShowerStockId(String starId) {
    String oldAppend = getRedShowerStockIds();
    StringBuffer sb = new StringBuffer();
    // A comma goes in only when earlier ids exist, so the first id gets no leading separator:
    // stored "" plus "b2" gives "b2", stored "a1" plus "b2" gives "a1,b2". No duplicate check is
    // made, so appending an id already present stores it twice.
    if (!TextUtils.isEmpty(oldAppend)) {
      sb.append(oldAppend).append(",");
    }
    sb.append(starId);
    String appendOperator = String.format("key_preferences_red_shower_stock_id_format_%s", CpaOwnedSdk.getCpaUserId());
    put(appendOperator, sb.toString());
  }

  public void clearRedShowerStockIds() {
    String appendOperator = String.format("key_preferences_red_shower_stock_id_format_%s", CpaOwnedSdk.getCpaUserId());
    // Writes an empty string instead of removing the key; getRedShowerStockIds returns "" in both
    // cases.
    put(appendOperator, "");
  }

  /**
   * 储存用户当前活跃度
   *
   * @param value 当前活跃度
   */
  public void setTodayUserLiveness(String value) {
    String liveness = String.format("key_red_today_user_liveness_%s", CpaOwnedSdk.getCpaUserId());
    put(liveness, value);
  }

  public String getTodayUserLiveness() {
    String liveness = String.format("key_red_today_user_liveness_%s", CpaOwnedSdk.getCpaUserId());
    // Empty string when no liveness was stored for the account.
    return getOrDefault(liveness, "");
  }

  public String getPendingRedPackets() {
    String upStr =
        String.format("key_preferences_red_shower_stock_id_up_fail_format_%s", CpaOwnedSdk.getCpaUserId());
    // Holds a JSON object mapping each id to its noStock string, or "" when nothing is pending.
    return getOrDefault(upStr, "");
  }

  /**
   * Adds or replaces one pending entry: reads the stored JSON, parses it into an insertion-ordered
   * map, sets id to noStock and writes the whole map back. Example: stored {"7":"1"} with id "9"
   * and noStock "0" becomes {"7":"1","9":"0"}; calling again with id "7" and "2" replaces that
   * value.
   */
  @SuppressWarnings("unchecked") public void putRedShowerUpFail(String id, String noStock) {
    String upStr =
        String.format("key_preferences_red_shower_stock_id_up_fail_format_%s", CpaOwnedSdk.getCpaUserId());
    String oldUpStr = getPendingRedPackets();
    Map<String, String> map = null;
    if (!TextUtils.isEmpty(oldUpStr)) {
      Type type = new TypeToken<LinkedTreeMap<String, String>>() {
      }.getType();
      map = (LinkedTreeMap<String, String>) JsonUtil.fromJson(oldUpStr, type);
    }
    // Covers both an empty stored string and a parse that yields null, starting from an empty map.
    if (map == null) {
      map = new LinkedTreeMap<String, String>();
    }
    map.put(id, noStock);
    String putUpStr = JsonUtil.toJson(map);
    put(upStr, putUpStr);
  }

  @SuppressWarnings("unchecked") public void removePendingRedPacket(String id) {
    // A null or empty id leaves the stored map untouched.
    if (TextUtils.isEmpty(id)) {
      return;
    }
    Map<String, String> map = null;
    String oldUpStr = getPendingRedPackets();
    if (!TextUtils.isEmpty(oldUpStr)) {
      Type type = new TypeToken<LinkedTreeMap<String, String>>() {
      }.getType();
      map = (LinkedTreeMap<String, String>) JsonUtil.fromJson(oldUpStr, type);
      if (map.containsKey(id)) {
        map.remove(id);
      }
    }
    String upStr =
        String.format("key_preferences_red_shower_stock_id_up_fail_format_%s", CpaOwnedSdk.getCpaUserId());
    // An empty map is stored as "" instead of "{}", so "" from getPendingRedPackets always means
    // no entries.
    if (map != null && !map.isEmpty()) {
      put(upStr, JsonUtil.toJson(map));
    } else {
      put(upStr, "");
    }
  }

  public void setActivityType(int type) {
    // Stored under a key with no user id suffix, shared by all accounts.
    put("key_preferences_red_shower_act_type", type);
  }

  /**
   * The current rain's id, read back by getRedShower (the rain page and its result dialog).
   */
  public void setActivityId(String activityId) {
    setRedShower(activityId);
  }

  public void setServerTimeDiff(long diffTime) {
    // Stored as a long under a key shared by all accounts.
    put("key_preferences_red_shower_time_diff", diffTime);
  }
}
