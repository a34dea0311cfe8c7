/*
 * Stores app settings in the SharedPreferences file "mimeno_common_pref_file" through the get, put
 * and getOrDefault helpers of BasePreferences, exposed as one lazily created instance. Most keys
 * are built with String.format and end in the current CPA user id from CpaOwnedSdk, so such a
 * setting keeps a separate value for each signed-in user. Keys without that suffix are shared by
 * everyone on the device. Contact match results are kept as one JSON object under a single key and
 * rewritten whole on each save.
 */
package com.mimeno.common.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

/**
 * 全局通用Pref缓存。
 */
public final class CommonPrefs extends BasePreferences {

    /**
     * The holder class is loaded on the first getInstance call, so the instance and its preference
     * file are created then, and only once.
     */
    private static final class InstanceHolder {
        private static final CommonPrefs INSTANCE = new CommonPrefs();
    }

    private CommonPrefs() {
        super("mimeno_common_pref_file");
    }

    public static CommonPrefs getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    protected void init() {
        // The stored version is read with a default of 1, so a fresh file is not cleared. Only a
        // stored value below 1 wipes every key and then records version 1.
        if (preferences.getInt("key_preferences_version", 1) < 1) {
            clearAll();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("key_preferences_version", 1);
            editor.apply();
        }
    }

    public boolean isShowRedAtContactsTab() {
        // Keyed by user id: with user id 42 the key is isShowRed_at_Message_Home_Tab_Contacts_42.
        // Returns false until a value is stored.
        return getOrDefault(String.format("isShowRed_at_Message_Home_Tab_Contacts_%s", CpaOwnedSdk.getCpaUserId()), false);
    }

    public void setApplyCount(int count) {
        // The key spelling "applay" must stay as it is, or counts saved earlier are no longer
        // found.
        put(String.format("applay_count_%s", CpaOwnedSdk.getCpaUserId()), count);
    }

    public int getApplyCount() {
        return getOrDefault(String.format("applay_count_%s", CpaOwnedSdk.getCpaUserId()), 0);
    }

    public boolean isFloatLockPermissionOpen(String pkg) {
        // Keyed by both user id and package name, so each package has its own flag for each user.
        return getOrDefault(String.format("is_open_float_lock_permission_%s_%s", CpaOwnedSdk.getCpaUserId(), pkg), false);
    }

    public void setFloatLockPermissionOpen(String pkg, boolean open) {
        put(String.format("is_open_float_lock_permission_%s_%s", CpaOwnedSdk.getCpaUserId(), pkg), open);
    }

    public int getPluginVersionCode(String pkg) {
        // Not scoped to a user: there is one version code per package for the whole device, and -1
        // means none has been recorded.
        return getOrDefault(String.format("plugin_versioncode_%s", pkg), -1);
    }

    public void setPluginVersionCode(String pkg, int versionCode) {
        put(String.format("plugin_versioncode_%s", pkg), versionCode);
    }

    public int getMusicPlayModel() {
        return getOrDefault(String.format("music_play_model_%s", CpaOwnedSdk.getCpaUserId()), 1);
    }

    public void setMusicPlayModel(int model) {
        put(String.format("music_play_model_%s", CpaOwnedSdk.getCpaUserId()), model);
    }

    public void setClickFloatBallGuide(boolean clickFloatBallGuide) {
        put(String.format("click_float_ball_guide_%s", CpaOwnedSdk.getCpaUserId()), clickFloatBallGuide);
    }

    public String getMasterMoney() {
        return getOrDefault("key_master_money", null);
    }

    public void setMasterMoney(String android) {
        put("key_master_money", android);
    }

    /** Ids of the dynamics praised since the last circle tab load, sent with the next one. */
    public String getFavortIds() {
        // Gives an empty string when nothing is stored.
        return getOrDefault("key_favort_ids", "");
    }

    public void setFavortIds(String favortIds) {
        put("key_favort_ids", favortIds);
    }


    public boolean isIncomeViewShown() {
        return getOrDefault("_income_view_show",false);
    }

    public void setIncomeViewShown(boolean isShown) {
        put("_income_view_show", isShown);
    }

    public int getHomePartnerState() {
        return getOrDefault(String.format("_home_partner_state_%s", CpaOwnedSdk.getCpaUserId()), 0);
    }

    public void setHomePartnerState(int state) {
        put(String.format("_home_partner_state_%s", CpaOwnedSdk.getCpaUserId()), state);
    }

    public int getHomePartnerNumber() {
        return getOrDefault(String.format("_home_partner_number_%s", CpaOwnedSdk.getCpaUserId()), 0);
    }

    public void setHomePartnerNumber(int number) {
        put(String.format("_home_partner_number_%s", CpaOwnedSdk.getCpaUserId()), number);
    }

    /**
     * 获取tab是否为编辑模式
     */
    public boolean isTabEdit() {
        // Defaults to true, so edit mode counts as on until false is stored.
        return getOrDefault("_tab_is_edit", true);
    }

    public void setTabSpreadCircleId(String circleId) {
        put(String.format("_tab_spreadCircleId", CpaOwnedSdk.getCpaUserId()), circleId);
    }

    public String getTabSpreadCircleId() {
        return getOrDefault(String.format("_tab_spreadCircleId", CpaOwnedSdk.getCpaUserId()), "");
    }

    /**
     * 当前用户是否存在评论或转发或发布内容
     */
    public boolean isCommentOrForwardOrPublish() {
        // Defaults to true when nothing is stored for the current user.
        return getOrDefault(String.format("comment_or_forward_or_publish_%s", CpaOwnedSdk.getCpaUserId()), true);
    }

    /**
     * 设置当前用户是否存在评论或转发或发布内容
     */
    public void setCommentOrForwardOrPublish(boolean value) {
        put(String.format("comment_or_forward_or_publish_%s", CpaOwnedSdk.getCpaUserId()), value);
    }

    /**
     * 缓存联系人匹配结果
     *
     * @param contact 联系人
     * @param isMatch 为true代表匹配成功
     */
    public void saveContactMatch(String contact, boolean isMatch) {
        // The whole map is read, changed and written back: the stored JSON is parsed, the one
        // contact is set, and the full map is serialized again. With {"a":true} stored,
        // saveContactMatch("b", false) stores {"a":true,"b":false}, and saving "a" again replaces
        // its value.
        String contactsMatch = getContactsMatchJson();
        LinkedTreeMap<String, Boolean> matchMap = null;
        if (!TextUtils.isEmpty(contactsMatch)) {
            matchMap = (LinkedTreeMap<String, Boolean>) JsonUtil.fromJson(contactsMatch, new TypeToken<LinkedTreeMap<String, Boolean>>() {
            }.getType());
        }
        // Covers both the case where no JSON is stored and JSON that parses to null.
        if (matchMap == null) {
            matchMap = new LinkedTreeMap<>();
        }
        matchMap.put(contact, isMatch);
        put("key_contacts_match", JsonUtil.toJson(matchMap));
    }

    public String getContactsMatchJson() {
        return (String) get("key_contacts_match");
    }

    public Boolean getContactMatch(String contact) {
        String contactsMatch = getContactsMatchJson();
        if (!TextUtils.isEmpty(contactsMatch)) {
            LinkedTreeMap<String, Boolean> matchMap = (LinkedTreeMap<String, Boolean>) JsonUtil.fromJson(contactsMatch, new TypeToken<LinkedTreeMap<String, Boolean>>() {
            }.getType());
            if (matchMap != null) {
                // A contact missing from a parsed map gives null here, not true, so callers can
                // see three outcomes: true, false and null.
                return matchMap.get(contact);
            }
        }
        // With nothing stored, or a map that parses to null, every contact counts as matched.
        return true;
    }


    public long getEnergyTimeDiff(){
        return getOrDefault("key_energy_time_diff",0L);
    }

    public String getEnergyInfo(){
        return getOrDefault(String.format("key_energy_info_%s", CpaOwnedSdk.getCpaUserId()), "");
    }

    public void setFirstInstall(boolean firstInstall) {
        put("is_first_install", firstInstall);
    }

    public boolean isFirstInstall() {
       return getOrDefault("is_first_install", true);
    }

    public void setSaveCash(double saveCash) {
        put("save_cash", saveCash);
    }

   public double getSaveCash() {
       return getOrDefault("save_cash", 0);
    }

    public void setDuteAccount(String account) {
        put("key_dute_account", account);
    }

    public String getDuteAccount() {
        // These account getters use get with a cast rather than getOrDefault, so they supply no
        // default of their own.
        return (String) get("key_dute_account");
    }

    public void setDutePassword(String pwd) {
        put("key_dute_password", pwd);
    }

    public String getDutePassword() {
        return (String) get("key_dute_password");
    }

    public void setDuteUserInfo(String android) {
        put("key_dute_user_info", android);
    }

    public String getDuteUserInfo() {
        return (String) get("key_dute_user_info");
    }

    public void setDuteStartImage(String url) {
        put("key_dute_start_image", url);
    }

    public String getDuteStartImage() {
        return (String) get("key_dute_start_image");
    }

    /**
     * The version of the live-player libraries that were unpacked, kept under the key the caller
     * gives ("liveLibVersion"), which the players read back with getString.
     */
    public void setLiveLibVersion(String key, String version) {
        put(key, version);
    }

    public String getString(String key) {
        // Generic reader for keys chosen by callers, such as the key passed to setLiveLibVersion.
        return (String) get(key);
    }
}
