/*
 * Holds process-wide static search state: tags selected by integer key, an active flag, the
 * current search text, and a general string key-value store. Values stay until callers clear or
 * replace them.
 */
package com.mimeno.app.market.util;

import com.mimeno.browser.config.BrowserConfig;
import com.mimeno.common.entity.UnitySearchTagEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局对象util, 重要数据请务必不要轻易设置public static, 初始化或者销毁的时候请务必动态把全局变量置空, 防止内存泄漏!!!!
 */
public class GlobalState {

    public static Map<Integer, UnitySearchTagEntity.DataBean> selectedTags = new HashMap<>();

    public static boolean active = false;

    //当前搜索关键字
    private static String currentText;

    //通用key-value,请在合适的使用场景请记得清除此属性
    private static Map<String, String> keyValueStore = new HashMap<>();

    public static String getCurrentText() {
        return currentText;
    }

    /**
     * Mirrors the text into BrowserConfig so both places hold the same value.
     */
    public static void setCurrentText(String currentText) {
        GlobalState.currentText = currentText;
        BrowserConfig.setCurrentText(currentText);
    }

    /**
     * Returns an empty string while the store is empty, but null for a missing key once any entry
     * exists.
     */
    public static String getValue(String key) {

        if (!keyValueStore.isEmpty()) {
            return keyValueStore.get(key);
        } else {
            return "";
        }
    }

    public static void putValue(String key, String value) {
        keyValueStore.put(key, value);
    }

    public static void clearValues() {
        keyValueStore.clear();
    }
}
