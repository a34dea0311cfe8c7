/*
 * Stores circle-related settings and records in one SharedPreferences file, through the put,
 * getOrDefault and removeKey methods of BasePreferences. Most keys are built by String.format with
 * the id returned by CpaOwnedSdk.getCpaUserId at call time. Each user therefore reads and writes
 * its own slot, and a change of user moves every call to another set of values. Callers get the
 * single instance from getInstance. Strings, booleans and ints are stored directly, while the
 * read-position map and the forward-count record are kept as JSON strings.
 */
package com.mimeno.app.circle.playback;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.util.BasePreferences;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子相关数据的本地存储
 */
public final class CirclePrefs extends BasePreferences {

    /**
     * Private, so the holder below is the only place an instance is made. The file name is passed
     * up to BasePreferences.
     */
    private CirclePrefs() {
        super("mimeno_circle_pref_file");
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization runs once.
     */
    private static final class SingletonHolder {
        private static final CirclePrefs INSTANCE = new CirclePrefs();
    }

    public static CirclePrefs getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    protected void init() {
        // A missing version reads as 1, so clearAll runs only when a stored version below 1
        // exists. Version 1 is written afterwards so the wipe does not repeat.
        int version = preferences.getInt("key_preferences_version", 1);
        if (version < 1) {
            clearAll();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("key_preferences_version", 1);
            editor.apply();
        }
    }

    /**
     * 设置频道选中数据
     */
    public void setSelectedChannelData(String data) {
        // The key includes the current user id, so data set under one account is not seen by
        // another.
        put(String.format("circle_channel_data_selected_%s",CpaOwnedSdk.getCpaUserId()), data);
    }

    /**
     * 获取频道选中数据
     */
    public String getSelectedChannelData() {
        return getOrDefault(String.format("circle_channel_data_selected_%s",CpaOwnedSdk.getCpaUserId()), "");
    }

    /**
     * 设置频道未选中数据
     */
    public void setUnselectedChannelData(String data) {
        put(String.format("circle_channel_data_unselected_%s",CpaOwnedSdk.getCpaUserId()), data);
    }

    /**
     * 获取频道未选中数据
     */
    public String getUnselectedChannelData() {
        return getOrDefault(String.format("circle_channel_data_unselected_%s",CpaOwnedSdk.getCpaUserId()), "");
    }

    /**
     * 是否已经播放过圈子视频
     */
    public boolean isHavePlayedCircleVideo(){
        return getOrDefault(String.format("have_play_circle_video_%s",CpaOwnedSdk.getCpaUserId()),false);
    }
    /**
     * 设置已经播放过圈子视频
     */
    public void setHavePlayedCircleVideo(boolean isHavePlayed){
        put(String.format("have_play_circle_video_%s",CpaOwnedSdk.getCpaUserId()),isHavePlayed);
    }

    /**
     * 设置小功能列表显示项
     */
    public void setCircleFunctionList(String list) {
        put(String.format("key_circle_function_list_%s",CpaOwnedSdk.getCpaUserId()), list);
    }

    /**
     * 获取小功能列表显示项
     */
    public String getCircleFunctionList() {
        // The default is null here, not the empty string used by the channel getters, so callers
        // must handle null.
        return getOrDefault(String.format("key_circle_function_list_%s",CpaOwnedSdk.getCpaUserId()), null);
    }


    /**
     * 存储圈子最后的id
     * @param lastId
     */
    public void setCircleLastArticle(String lastId){
        put(String.format("circle_last_article_%s",CpaOwnedSdk.getCpaUserId()),lastId);
    }

    public void setMusicMode(boolean isMusicMode){
        put(String.format("music_mode_%s",CpaOwnedSdk.getCpaUserId()),isMusicMode);
    }

    public boolean isMusicMode(){
        // Defaults to false until setMusicMode stores a value for this user.
        return getOrDefault(String.format("music_mode_%s",CpaOwnedSdk.getCpaUserId()),false);
    }

    /**
     * 设置圈子详情是否自动播放音乐
     *
     * @param autoPlay 是否自动播放音乐
     */
    public void setCircleDetailAutoPlayMusic(boolean autoPlay) {
        put(String.format("circle_dynamicdetail_auto_play_music_%s", CpaOwnedSdk.getCpaUserId()), autoPlay);
    }

    /**
     * 圈子详情是否自动播放音乐
     *
     * @return true 自动播放，否则为 false 不自动播放
     */
    public boolean isCircleDetailAutoPlayMusic() {
        // Defaults to true, so auto play stays on until set to false.
        return getOrDefault(String.format("circle_dynamicdetail_auto_play_music_%s", CpaOwnedSdk.getCpaUserId()), true);
    }

    /**
     * 小功能列表上次显示项
     *
     * @param lastUrl lastUrl
     */
    public void setCircleFunctionLast(String lastUrl) {
        put(String.format("key_circle_function_last_%s", CpaOwnedSdk.getCpaUserId()), lastUrl);
    }

    /**
     * 小功能列表上次显示项
     *
     * @return lastUrl
     */
    public String getCircleFunctionLast() {
        // Like getCircleFunctionList, this returns null rather than an empty string when nothing
        // is stored.
        return getOrDefault(String.format("key_circle_function_last_%s", CpaOwnedSdk.getCpaUserId()), null);
    }

    /**
     * 设置搜索唤醒上次热门记录项
     */
    public void setSearchAwakenHotRecord(String hotListRecord) {
        // The format string has no %s, so the user id argument is ignored and this key is the same
        // for all users. The same holds for the user name key below.
        put(String.format("_search_awaken_hot_record", CpaOwnedSdk.getCpaUserId()), hotListRecord);
    }

    /**
     * 获取搜索唤醒上次热门记录
     */
    public String getSearchAwakenHotRecord() {
        return getOrDefault(String.format("_search_awaken_hot_record", CpaOwnedSdk.getCpaUserId()), "");
    }

    /**
     * 保存搜索唤醒上次记录用户名
     *
     * @param userName 保存搜索唤醒上次记录用户名
     */
    public void setSearchAwakenUserName(String userName) {
        put(String.format("_search_awaken_user_name", CpaOwnedSdk.getCpaUserId()), userName);
    }

    /**
     * 获取保存搜索唤醒上次记录用户名
     *
     * @return 用户名
     */
    public String getSearchAwakenUserName() {
        return getOrDefault(String.format("_search_awaken_user_name", CpaOwnedSdk.getCpaUserId()), "");
    }

    /**
     * 记录匿名搜索次数
     */
    public void incrementAnonymityRecord() {
        // Read-modify-write: it takes the current count, which starts at 0, and stores it plus
        // one, so the first call stores 1.
        put(String.format("key_search_anonymity_record_%s", CpaOwnedSdk.getCpaUserId()), getAnonymityRecord() + 1);
    }

    /**
     * 获取匿名搜索记录次数
     *
     * @return 匿名搜索记录次数
     */
    public int getAnonymityRecord() {
        return getOrDefault(String.format("key_search_anonymity_record_%s", CpaOwnedSdk.getCpaUserId()), 0);
    }

    /**
     * 标记该条圈子已读
     *
     * @param pagePosition 该条圈子在 viewpager 位置
     * @param dynamicId    该条圈子 id
     */
    public void markDynamicDetailRead(int pagePosition, @NonNull String dynamicId) {
        // The whole map is read, changed and written back as JSON under one per-user key. A
        // dynamicId already present has its position replaced.
        String recordKey = String.format("key_circle_dynamicdetail_read_%s", CpaOwnedSdk.getCpaUserId());
        String json = getOrDefault(recordKey, null);
        Map<String, Integer> readMap = new HashMap<>();
        // An empty or missing record starts a fresh map.
        if (!TextUtils.isEmpty(json)) {
            readMap = JsonHelper.getInstance().fromJson(json, new TypeReference<Map<String, Integer>>() {
            });
        }
        readMap.put(dynamicId, pagePosition);
        put(recordKey, JsonHelper.getInstance().toJson(readMap));
    }

    /**
     * 清除圈子已读记录
     */
    public void clearDynamicDetailRead() {
        // Removes the whole map for the current user, not a single entry.
        removeKey(String.format("key_circle_dynamicdetail_read_%s", CpaOwnedSdk.getCpaUserId()));
    }

    /**
     * 获取该条圈子已读记录的位置
     *
     * @param dynamicId 该条圈子 id
     * @return 已读记录的位置，没有记录时为 0
     */
    public int getDynamicDetailReadCount(@NonNull String dynamicId) {
        String json = getOrDefault(String.format("key_circle_dynamicdetail_read_%s", CpaOwnedSdk.getCpaUserId()), null);
        if (TextUtils.isEmpty(json)) {
            return 0;
        } else {
            Map<String, Integer> readMap = JsonHelper.getInstance().fromJson(json, new TypeReference<Map<String, Integer>>() {
            });
            // A missing id yields 0, the same as no record at all, so a stored position of 0
            // cannot be told apart from no entry.
            return null != readMap.get(dynamicId) ? readMap.get(dynamicId) : 0;
        }
    }

    /**
     * 设置圈子动态编辑的内容
     */
    public void setPublishAssembleContent(String content) {
        put(String.format("key_circle_publish_assemble_content_%s",CpaOwnedSdk.getCpaUserId()), content);
    }

    /**
     * 获取圈子动态编辑的内容
     */
    public String getPublishAssembleContent() {
        return getOrDefault(String.format("key_circle_publish_assemble_content_%s",CpaOwnedSdk.getCpaUserId()), "");
    }

    /**
     * 获取用户上架转发输入框文字次数
     */
    public int getClassroomReadUploadFormat() {
        // The counter defaults to 0. incrementClassroomReadUploadFormat adds one per call, and
        // resetClassroomReadUploadFormat writes 0 back.
        return getOrDefault(String.format("key_classroom_read_upload_format_%s", CpaOwnedSdk.getCpaUserId()), 0);
    }

    /**
     * 设置用户上传转发输入框文字的次数
     */
    public void incrementClassroomReadUploadFormat() {
        put(String.format("key_classroom_read_upload_format_%s", CpaOwnedSdk.getCpaUserId()), getClassroomReadUploadFormat() + 1);
    }

    /**
     * 清空转发输入框次数
     */
    public void resetClassroomReadUploadFormat(){
        put(String.format("key_classroom_read_upload_format_%s", CpaOwnedSdk.getCpaUserId()), 0);
    }

    /**
     * 设置最近一次转发原因输入次数的时间
     *
     * @param uploadDayFormat 时间的标准格式
     */
    public void setClassroomReadUploadDayFormat(int uploadDayFormat) {
        put(String.format("key_classroom_read_upload_day_format_%s", CpaOwnedSdk.getCpaUserId()), uploadDayFormat);
    }

    /**
     * 获取最近一次转发原因输入次数的时间
     */
    public int getClassroomReadUploadDayFormat() {
        // Returns -1 when no day value has been stored for this user.
        return getOrDefault(String.format("key_classroom_read_upload_day_format_%s", CpaOwnedSdk.getCpaUserId()), -1);
    }

    /**
     * 检验转发规则
     */
    public boolean isCheckTips(){
        // Read by CircleInspectUtil.isContentOverLimit, where true alone makes that method return
        // true.
        return getOrDefault(String.format("isCheck_Tips_%s",CpaOwnedSdk.getCpaUserId()),false);
    }

    /**
     * 设置检验转发规则
     */
    public void setCheckTips(boolean isCheck){
        put(String.format("isCheck_Tips_%s",CpaOwnedSdk.getCpaUserId()),isCheck);
    }

    /**
     * 设置圈子被多次转发的文章Id
     */
    public void setForwardMoreTimesContent(String content) {
        // CircleInspectUtil.recordPublish stores the whole JSON count record here, and both of its
        // check methods read it back.
        put(String.format("key_circle_forward_more_times_content_%s",CpaOwnedSdk.getCpaUserId()), content);
    }

    /**
     * 获取圈子被多次转发的文章Id
     */
    public String getForwardMoreTimesContent() {
        // The empty-string default is what CircleInspectUtil reads as no record, so publishing is
        // allowed.
        return getOrDefault(String.format("key_circle_forward_more_times_content_%s",CpaOwnedSdk.getCpaUserId()), "");
    }

    /**
     * 检验多次转发规则
     */
    public boolean isCheckTipsTimes() {
        // A separate flag from isCheckTips with its own key; it defaults to false.
        return getOrDefault(String.format("isCheck_Tips_times_%s", CpaOwnedSdk.getCpaUserId()), false);
    }

    /**
     * 设置检验多次转发规则
     */
    public void setCheckTipsTimes(boolean isCheck) {
        put(String.format("isCheck_Tips_times_%s", CpaOwnedSdk.getCpaUserId()), isCheck);
    }

}
