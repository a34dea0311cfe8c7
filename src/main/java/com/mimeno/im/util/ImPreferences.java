/*
 * Keeps IM settings and per-group chat state in one SharedPreferences file behind a single lazily
 * created instance. Each accessor formats its key from a fixed prefix, the CPA user id read at
 * call time and, for group state, a group id. It then calls BasePreferences' put, get,
 * getOrDefault or removeKey. The default passed to getOrDefault is what a caller gets until the
 * key is written. init compares a stored version number with latestVersion and clears the file
 * when the stored one is older.
 */
package com.mimeno.im.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mimeno.common.util.BasePreferences;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

/**
 * All values live in the "mimeno_im_pref_file" file. Most keys end with the current CPA user id,
 * so each account keeps its own values.
 */
public final class ImPreferences extends BasePreferences {

    /**
     * Private, so the holder's instance is the only one. The name passed up selects the
     * preferences file.
     */
    private ImPreferences() {
        super("mimeno_im_pref_file");
    }

    /**
     * The holder class loads on the first call, and class initialisation runs only once, so one
     * instance is created even when threads race.
     */
    public static ImPreferences getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected void init() {
        // check preferences version, if app is upgraded and the version updated, clear all the shared preferences
        int version = preferences.getInt("key_preferences_version", 1);
        // A missing stored version reads as 1. Raising latestVersion to 2 would clear every
        // install still holding 1 and then write 2.
        final int latestVersion = 1;
        if (version < latestVersion) {
            clearAll();
            SharedPreferences.Editor editor = preferences.edit();
            // Writing latestVersion after the clear keeps the next start from clearing again.
            // apply updates memory at once and saves to disk in the background.
            editor.putInt("key_preferences_version", latestVersion);
            editor.apply();
        }
    }

    /**
     * 查询对方真心话回复筹码
     */
    public boolean isCheckTipsEnabled() {
        // 默认打开查看筹码提醒
        return getOrDefault(String.format("isCheckTips_%s", CpaOwnedSdk.getCpaUserId()), true);
    }

    /**
     * 设置查询对方真心话回复筹码
     */
    public void setCheckTipsEnabled(boolean enabled) {
        // For user id 42 the key is isCheckTips_42. isCheckTipsEnabled reads the same key and
        // returns true until this stores false.
        put(String.format("isCheckTips_%s", CpaOwnedSdk.getCpaUserId()), enabled);
    }

    /**
     * Keyed by the userId passed in rather than the current account, so another user's value can
     * be read or written.
     */
    public String getCheckTips(String userId) {
        return (String) get(String.format("isCheckTips_%s" ,userId));
    }

    public void setCheckTips(String str ,String userId) {
        put(String.format("isCheckTips_%s" ,userId), str);
    }

    /**
     * 是否消耗筹码开关
     */
    public void setAutoConsume(boolean enabled) {
        // Paired with isAutoConsume, which reads the same per-user key and returns true when
        // nothing has been stored.
        put(String.format("isAutoConsume_%s", CpaOwnedSdk.getCpaUserId()), enabled);
    }

    public boolean isAutoConsume() {
        // 默认打开消耗筹码开关
        return getOrDefault(String.format("isAutoConsume_%s", CpaOwnedSdk.getCpaUserId()), true);
    }

    /**
     * 是否赠送筹码开关
     */
    public void setAutoGive(boolean enabled) {
        put(String.format("isAutoGive_%s", CpaOwnedSdk.getCpaUserId()), enabled);
    }

    public boolean isAutoGive() {
        // 默认打开赠送筹码开关
        return getOrDefault(String.format("isAutoGive_%s", CpaOwnedSdk.getCpaUserId()), true);
    }

    /**
     * 真心话 是否已经播放过上港旁白
     */
    public void setTrueWordsPlayed(boolean enabled) {
        put(String.format("have_play_true_words_%s",CpaOwnedSdk.getCpaUserId()), enabled);
    }

    public boolean isTrueWordsPlayed() {
        // Defaults to false, so each account reads false until setTrueWordsPlayed(true) is called
        // for it.
        return getOrDefault(String.format("have_play_true_words_%s" , CpaOwnedSdk.getCpaUserId()), false);
    }

    /**
     * IM 会话凭证 (userCertificate)
     */
    public String getSession() {
        // The value from get is cast to String, so anything kept under this key must be a String.
        // ImPrefsUtil reads and writes the session through this pair.
        return (String) get(String.format("im_session_%s", CpaOwnedSdk.getCpaUserId()));
    }

    public void setSession(String session) {
        // One edit, not put's remove and put: a request built meanwhile on a network thread (the
        // room list's retry while the chat tab binds too) would find no session and be refused.
        preferences.edit().putString(String.format("im_session_%s", CpaOwnedSdk.getCpaUserId()), session).apply();
    }

    /**
     * 首页消息数
     */
    public String getMsgCount(){
        // Counts are kept as Strings, not numbers; for user id 42 this reads msgcount_42.
        return (String) get(String.format("msgcount_%s",CpaOwnedSdk.getCpaUserId()));
    }

    public void setMsgCount(String count){
        put(String.format("msgcount_%s",CpaOwnedSdk.getCpaUserId()), count);
    }

    public String getTrueWordsMsgCount() {
        return (String) get(String.format("truewordsmsgcount_%s",CpaOwnedSdk.getCpaUserId()));
    }

    public void setTrueWordsMsgCount(String count) {
        put(String.format("truewordsmsgcount_%s",CpaOwnedSdk.getCpaUserId()), count);
    }

    /**
     * 指令：true_words_open_red_packet 消息数
     */
    public String getTrueWordsOpenRedCount() {
        return (String) get(String.format("truewordsopenredcount_%s",CpaOwnedSdk.getCpaUserId()));
    }

    public void setTrueWordsOpenRedCount(String count) {
        put(String.format("truewordsopenredcount_%s",CpaOwnedSdk.getCpaUserId()), count);
    }

    /**
     * 是否是异常掉线登录的(不参与短TOKEN登录操作)
     */
    public void setSocketCanLogin(boolean enable) {
        put(String.format("SOCKET_IS_CAN_LOGIN_NAME_%s", CpaOwnedSdk.getCpaUserId()), enable);
    }

    /**
     * Defaults to true, so an account that never called setSocketCanLogin reads true.
     */
    public boolean isSocketCanLogin() {
        return getOrDefault(String.format("SOCKET_IS_CAN_LOGIN_NAME_%s", CpaOwnedSdk.getCpaUserId()), true);
    }

    /**
     * 是否为浮窗样式聊天界面
     */
    public void setDialogWindow(boolean enable) {
        put(String.format("isDialogWindow_%s", CpaOwnedSdk.getCpaUserId()), enable);
    }

    public boolean isDialogWindow() {
        // Reads false until setDialogWindow(true) is stored for the account.
        return getOrDefault(String.format("isDialogWindow_%s", CpaOwnedSdk.getCpaUserId()), false);
    }

    /**
     * 真心话送祝福
     */
    public void setGiveBlessing(String userId, String groupId, String object) {
        // An empty or null userId falls back to the current user. setGiveBlessing with an empty
        // userId and group g1 writes give_blessing_ plus the current id plus _g1, and
        // getGiveBlessing("g1") reads that entry back. A value written for user 42 is read only
        // while 42 is the current user.
        put(String.format("give_blessing_%s_%s", TextUtils.isEmpty(userId) ? CpaOwnedSdk.getCpaUserId() : userId, groupId), object);
    }

    public String getGiveBlessing(String groupId) {
        // Returns an empty string when nothing is stored for this user and group.
        return getOrDefault(String.format("give_blessing_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), "");
    }

    public void clearGiveBlessing(String groupId) {
        // Removes only the current user's entry for the group; entries written under another
        // explicit userId remain.
        removeKey(String.format("give_blessing_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId));
    }

    /**
     * 真心话要祝福
     */
    public void setRequestBlessing(String userId, String groupId, String object) {
        // Same userId fallback and key shape as setGiveBlessing, under the request_blessing
        // prefix. Its getter and clear method always use the current user.
        put(String.format("request_blessing_%s_%s", TextUtils.isEmpty(userId) ? CpaOwnedSdk.getCpaUserId() : userId, groupId), object);
    }

    public String getRequestBlessing(String groupId) {
        return getOrDefault(String.format("request_blessing_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), "");
    }

    public void clearRequestBlessing(String groupId) {
        removeKey(String.format("request_blessing_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId));
    }

    /**
     * 真心话 招募宣言
     */
    public void setInviteRecruit(String userId, String groupId, String object) {
        put(String.format("invite_recruit_%s_%s", TextUtils.isEmpty(userId) ? CpaOwnedSdk.getCpaUserId() : userId, groupId), object);
    }

    public String getInviteRecruit(String groupId) {
        return getOrDefault(String.format("invite_recruit_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), "");
    }

    public void clearInviteRecruit(String groupId) {
        removeKey(String.format("invite_recruit_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId));
    }

    /**
     * 真心话 交换电话
     */
    public void setExchangeNumber(String userId, String groupId, String object) {
        // Same userId fallback. getExchangeNumber and clearExchangeNumber reach the value only
        // while its owner is the current user.
        put(String.format("exchange_number_%s_%s", TextUtils.isEmpty(userId) ? CpaOwnedSdk.getCpaUserId() : userId, groupId), object);
    }

    public String getExchangeNumber(String groupId) {
        return getOrDefault(String.format("exchange_number_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), "");
    }

    public void clearExchangeNumber(String groupId) {
        removeKey(String.format("exchange_number_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId));
    }

    /**
     * 1v1 匿名聊天状态
     */
    public void setAnonymityChat(String userId, String groupId, String object) {
        // The 1v1 state uses the anonymity_chat prefix and the group variant uses
        // group_anonymity_chat, so the two never share a key.
        put(String.format("anonymity_chat_%s_%s", TextUtils.isEmpty(userId) ? CpaOwnedSdk.getCpaUserId() : userId, groupId), object);
    }

    public String getAnonymityChat(String groupId) {
        return getOrDefault(String.format("anonymity_chat_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), "");
    }

    public void clearAnonymityChat(String groupId) {
        removeKey(String.format("anonymity_chat_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId));
    }

    /**
     * 真心话匿名聊天状态
     */
    public void setGroupAnonymityChat(String userId, String groupId, String object) {
        put(String.format("group_anonymity_chat_%s_%s", TextUtils.isEmpty(userId) ? CpaOwnedSdk.getCpaUserId() :
                userId, groupId), object);
    }

    public String getGroupAnonymityChat(String groupId) {
        return getOrDefault(String.format("group_anonymity_chat_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), "");
    }

    public void clearGroupAnonymityChat(String groupId) {
        removeKey(String.format("group_anonymity_chat_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId));
    }

    /**
     * Unlike the setters above, it takes no userId and always writes under the current user.
     */
    public void setTaskRedEnvelope(String groupId, String state) {
        put(String.format("task_red_envelope_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), state);
    }

    /**
     * 获取任务红包状态
     */
    public String getTaskRedEnvelope(String groupId) {
        return getOrDefault(String.format("task_red_envelope_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), "");
    }

    /**
     * 聊天输入框草稿
     */
    public void setChatDraft(String groupId, String object) {
        // One draft per user and group; getChatDraft returns an empty string for a group that has
        // none.
        put(String.format("chat_draft_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), object);
    }

    public String getChatDraft(String groupId) {
        return getOrDefault(String.format("chat_draft_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), "");
    }

    /**
     * 真心话状态
     */
    public void setTrueWords(String groupId, String object) {
        put(String.format("true_words_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), object);
    }

    public String getTrueWords(String groupId) {
        return getOrDefault(String.format("true_words_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), "");
    }

    /**
     * 资讯详情页激励视频
     */
    public void setNewsDetailAdRewarded(boolean rewarded) {
        put(String.format("news_detail_ad_reward_%s", CpaOwnedSdk.getCpaUserId()), rewarded);
    }

    public boolean isNewsDetailAdRewarded() {
        return getOrDefault(String.format("news_detail_ad_reward_%s", CpaOwnedSdk.getCpaUserId()), true);
    }

    /**
     * 增值服务引导标签
     */
    public void setValueAddedServices(boolean state) {
        // The setter and isValueAddedServices must keep the identical value_added_servicess_
        // prefix to share the entry. An unset entry reads as true.
        put(String.format("value_added_servicess_%s", CpaOwnedSdk.getCpaUserId()), state);
    }

    public boolean isValueAddedServices() {
        return getOrDefault(String.format("value_added_servicess_%s", CpaOwnedSdk.getCpaUserId()), true);
    }

    /**
     * 当前时间减去已存储的与服务器之间的时间差
     */
    public long getServerTimeGap() {
        // time_diff is not scoped by user. With nothing stored, the default 0 makes the result the
        // raw current time in milliseconds; with 1500 stored, the result is now minus 1500.
        long time = getInstance().getOrDefault("time_diff", 0L);
        return System.currentTimeMillis() - time;
    }

    /**
     * 导师群公告
     */
    public void setMentoringGroup(String groupId, boolean state) {
        put(String.format("mentoring_group_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), state);
    }

    public boolean isMentoringGroup(String groupId) {
        return getOrDefault(String.format("mentoring_group_%s_%s", CpaOwnedSdk.getCpaUserId(), groupId), true);
    }

    /**
     * What a chat table last received that its row should point out (1: the user was @mentioned,
     * 2: a true-words question, 3: a true-words answer), per table name.
     */
    public void setMsgState(String tableName, int state) {
        // The key holds only the table name, not the user id: msg_state_ plus the table name,
        // shared by every account on the device.
        put(String.format("msg_state_%s", tableName), state);
    }

    private static final class InstanceHolder {
        private static final ImPreferences instance = new ImPreferences();
    }
}
