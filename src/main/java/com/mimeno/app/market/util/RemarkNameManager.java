/*
 * Caches users' remark names by user id, in memory and in private SharedPreferences under a key
 * tied to the current user. fetchRemarkNames requests the server list; a non-empty result replaces
 * the cache, is persisted, and triggers a listener notification and a friends sync.
 * loadRemarkNames refills the cache from prefs. Lookups read only memory, and after a failed fetch
 * each lookup starts a new fetch without waiting for it.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.RemarkNameSC;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.common.service.SyncFriendsService;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;

import java.util.HashMap;
import java.util.Map;

public class RemarkNameManager {
    private SharedPreferences prefs;
    private Map<String, String> remarkNames;

    public static RemarkNameManager getInstance() {
        return RemarkNameManagerHolder.instance;
    }

    private static class RemarkNameManagerHolder {
        private static final RemarkNameManager instance = new RemarkNameManager();
    }

    // 0: 加载中, 1: 加载成功, 2: 加载失败
    private int remarkLoadState = 0;

    private RemarkNameManager() {
        prefs = BaseApplication.getInstance().getSharedPreferences("remark_name_config", Context.MODE_PRIVATE);
        remarkNames = new HashMap<>();
    }

    /**
     * An empty server map is ignored, so a blank response never wipes the cache; otherwise the
     * cache is replaced wholesale and the same map is written as JSON under the current user's
     * key.
     */
    private void saveRemarkMap(Map<String, String> remarkMap) {
        if (remarkNames == null || remarkMap.isEmpty()) {
            return;
        }

        if (!remarkNames.isEmpty()) {
            remarkNames.clear();
        }
        remarkNames.putAll(remarkMap);
        prefs.edit().putString("remark_name_json_data_" + CpaOwnedSdk.getCpaUserId(),
                JsonHelper.getInstance().toJson(remarkMap)).apply();
        syncRemarkMap(remarkMap);
    }

    /**
     * Updates memory and syncs only this one entry; prefs are left as they are.
     */
    public void setRemarkName(String userId, String remarkName) {
        if (remarkNames != null) {
            remarkNames.put(userId, remarkName);
            Map<String, String> map = new HashMap<>();
            map.put(userId, remarkName);
            syncRemarkMap(map);
        }
    }

    /**
     * Listeners are notified first, and then the map is sent as JSON to the friends sync with type
     * 2.
     */
    private void syncRemarkMap(Map<String, String> remarkMap) {
        //触发有更新的通知
        ListenerRegistry.getInstance().notifyUpdate();

        Context context = BaseApplication.getInstance();

        String remarkNameMap = JsonHelper.getInstance().toJson(remarkMap);
        //同步备注数据
        SyncFriendsService.startSync(context, 2, remarkNameMap);
    }

    public String getRemarkName(String userId, String defRemarkName) {
        return resolveRemarkName(userId, defRemarkName, true);
    }

    /**
     * With cache false the default is returned as is, and an empty stored remark counts as none.
     * For example, with remarks {"42":"Ann"}, user 42 gives Ann and user 7 gives defRemarkName.
     */
    public String resolveRemarkName(String userId, String defRemarkName, boolean cache) {
        if (!cache) {
            return defRemarkName;
        }
        if (remarkLoadState == 2) {
            fetchRemarkNames();
        }
        String remarkName = null;
        if (remarkNames != null && remarkNames.containsKey(userId)) {
            remarkName = remarkNames.get(userId);
        }
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        }
        return defRemarkName;
    }

    /** In a group with a label (an anonymous one) a member keeps the name given, with no remark looked up. */
    public String resolveRemarkName(String userId, String defRemarkName, String groupLabel) {
        // An empty or null label passes cache as true, so a remark is looked up; any non-empty
        // label skips the lookup.
        return resolveRemarkName(userId, defRemarkName, TextUtils.isEmpty(groupLabel));
    }

    public String firstNonEmpty(String name, String defName) {
        if (TextUtils.isEmpty(name))
            return defName;
        else
            return name;
    }

    /**
     * The cache is cleared before reading, so an absent or empty entry for the current user leaves
     * it empty.
     */
    public void loadRemarkNames() {
        if (remarkNames == null) {
            return;
        }
        if (!remarkNames.isEmpty()) {
            remarkNames.clear();
        }
        String json = prefs.getString("remark_name_json_data_" + CpaOwnedSdk.getCpaUserId(), "");
        if (!TextUtils.isEmpty(json)) {
            Map<String, String> data = JsonHelper.getInstance().fromJson(json, new TypeReference<Map<String, String>>() {
            });
            remarkNames.putAll(data);
        }
    }

    /**
     * Does nothing while logged out. The state is set to 0 when a fetch starts, 1 only when the
     * response carries data, and 2 on failure. A success with null Data leaves the state at 0, so
     * lookups start no new fetch.
     */
    public void fetchRemarkNames() {
        if (LoginUtil.isLoggedIn()) {
            remarkLoadState = 0;
            HttpClientCommon.getUserRemarkNameList(new PageCallback() {

                @Override
                public void onSuccess(Object data) {
                    handleRemarkList((RemarkNameSC) data);
                }

                public void handleRemarkList(RemarkNameSC data) {
                    if (data.Data != null) {
                        remarkLoadState = 1;
                        saveRemarkMap(data.Data);
                    }
                }

                @Override
                public void onFailure(Throwable t, int code, String msg, boolean queued) {
                    remarkLoadState = 2;
                }
            });
        }
    }
}
