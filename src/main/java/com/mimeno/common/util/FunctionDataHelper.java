/*
 * Builds the two lists of function entries, shown and hidden, that callers read and edit, and
 * persists them as JSON in CirclePrefs. load, run by the constructor and by reload, uses the
 * stored list when the JSON and its stored version are both present and the version is not below
 * this class's version, splitting entries by status. Otherwise it builds defaults from three
 * parallel arrays and writes them back. When the PackageVerifier check passes, entries with
 * function id 6 are left out in both paths, and save writes the combined list together with the
 * current version.
 */
package com.mimeno.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.entity.FunctionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能列表数据的Helper
 */
public class FunctionDataHelper {
    private static FunctionDataHelper INSTANCE = new FunctionDataHelper();
    private String version = "1.3";
    /**
     * The getters return these lists directly, so changes callers make to them are what save
     * writes.
     */
    private List<FunctionEntity> existList = new ArrayList<>();
    private List<FunctionEntity> nonExistList = new ArrayList<>();
    private String[] functionNames = new String[]{"浏览器", "添加桌面", "开启通知", "版本更新", "知识币", "活跃度","游戏","影视","美女"};
    private int[] iconIds = {ResourceIds.DrawableRes.mimeno_common_function_browser,
            ResourceIds.DrawableRes.mimeno_common_function_desktop,
            ResourceIds.DrawableRes.mimeno_common_notify_switch,
            ResourceIds.DrawableRes.mimeno_common_function_update,
            ResourceIds.DrawableRes.mimeno_common_stockpkg,
            ResourceIds.DrawableRes.mimeno_common_liveness,
            ResourceIds.DrawableRes.mimeno_common_game,
            ResourceIds.DrawableRes.mimeno_common_film_donate,
            ResourceIds.DrawableRes.mimeno_common_makefriends
            };
    /**
     * Parallel to functionNames and iconIds: index i of each array describes the same entry, so
     * all three must keep the same length and order.
     */
    private int[] functionIds = new int[]{13, 11, 1, 12, 2, 3,4,6,5};

    public static FunctionDataHelper getInstance() {
        return INSTANCE;
    }

    private FunctionDataHelper() {
        load();
    }

    private void load() {
        boolean filter = PackageVerifier.Companion.isVerified(BaseApplication.getInstance());
        String json = CirclePrefs.getInstance().getCircleFunctionList();
        String last = CirclePrefs.getInstance().getCircleFunctionLast();
        DyLog.logDebug("FunctionDataHelper","version:"+last+", json:"+ json);
        existList.clear();
        nonExistList.clear();
        // 读取本地所有数据
        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(last) && (TextUtils.isEmpty(last) || !(Double.parseDouble(last) < Double.parseDouble(version)))) {
            List<FunctionEntity> datas = JsonHelper.getInstance().fromJson(json, new TypeReference<List<FunctionEntity>>() {
            });
            for (FunctionEntity entity : datas) {
                if (filter && entity.getFunction() == 6) continue;
                if (entity.getStatus() == 1) {
                    existList.add(entity);
                } else {
                    nonExistList.add(entity);
                }
            }
            // The stored path writes nothing back.
            return;
        }
        String[] functionNames = this.functionNames;
        int[] iconIds = this.iconIds;
        int[] functionIds = this.functionIds;
        // Outside the APK root dir, all three arrays pass through SerializeUtil.truncate with the
        // same argument, which keeps them aligned.
        if (!ApkStorage.isInApklRootDir(ContextHolder.getContext())) {
            functionNames = SerializeUtil.truncate(functionNames, 1);
            iconIds = SerializeUtil.truncate(iconIds,  1);
            functionIds = SerializeUtil.truncate(functionIds, 1);
        }
        for (int i = 0; i < functionNames.length; i++) {
            int id = functionIds[i];

            if (filter && id == 6) continue;
            FunctionEntity entity = new FunctionEntity();
            entity.setName(functionNames[i]);
            // The entry stores the full resource name from Resources.getResourceName, so entries
            // refer to icons by name rather than by id.
            entity.setDrawableName(getResourceName2(ContextHolder.getContext(), iconIds[i]));
            DyLog.logDebug("FunctionDataHelper",entity.getDrawableName());
            // Position is the array index, so a skipped id 6 leaves a gap in the positions.
            entity.setPosition(i);
            entity.setFunction(id);
            // 默认显示前4个
            if (i < 4) {
                entity.setStatus(1);
                existList.add(entity);
            } else {
                entity.setStatus(2);
                nonExistList.add(entity);
            }

        }
        //保存数据
        List<FunctionEntity> entities = new ArrayList<>();
        entities.addAll(existList);
        entities.addAll(nonExistList);
        String jsonStr = JsonHelper.getInstance().toJson(entities);
        // Unlike save, this stores only the list and not the version.
        CirclePrefs.getInstance().setCircleFunctionList(jsonStr);
    }

    /**
     * 获取状态为显示的功能列表
     *
     * @return 数据源
     */
    public List<FunctionEntity> getExistList() {
        DyLog.logDebug("FunctionDataHelper","getExistList");
        return existList;
    }

    /**
     * 获取其余功能列表
     *
     * @return 数据源
     */
    public List<FunctionEntity> getNonExistList() {
        return nonExistList;
    }

    /**
     * 保存功能列表及版本
     */
    public void save() {
        List<FunctionEntity> entities = new ArrayList<>();
        entities.addAll(existList);
        entities.addAll(nonExistList);
        CirclePrefs.getInstance().setCircleFunctionList(JsonHelper.getInstance().toJson(entities));
        CirclePrefs.getInstance().setCircleFunctionLast(version);
    }

    public String getResourceName2(Context context, int resID) {
        Resources resources = context.getResources();
        return resources.getResourceName(resID);
    }


    public void reload(){
        load();

    }

}
