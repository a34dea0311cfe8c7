/*
 * Keeps recent-item histories in CirclePrefs under caller-chosen keys, in two forms. The first is
 * a comma-joined string of keywords stored oldest first: addRecentItem appends to it,
 * getRecentList reads it newest first, and removeRecentItem rewrites it. The second is a string
 * set of JSON-serialized CircleContentServicesBean entries, ordered by createTime when read and
 * trimmed to the newest entries once full. updateRecentService gives a matching set entry a fresh
 * createTime so that it sorts to the front again.
 */
package com.mimeno.app.market.util;

import android.text.TextUtils;

import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.common.entity.CircleContentServicesBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RecentListUtils {

    /**
     * 保存最近搜索关键字，最多size个，最近搜索条目用string保存，用逗号分隔，最新搜索的在流尾部
     *
     * @param size
     * @param kw
     * @param saveKey
     */
    public static void addRecentItem(int size, String kw, String saveKey) {

        // Empty or null keywords are ignored, so no blank entry is stored.
        if(TextUtils.isEmpty(kw)){
            return;
        }

        String krwordSp = loadRecentString(saveKey);
        if (TextUtils.isEmpty(krwordSp)) {
            // save directly
            saveRecentString(saveKey, kw);
        } else {
            // Any earlier copy of kw is dropped first, so a repeated keyword moves to the end
            // instead of appearing twice.
            String[] split = krwordSp.split(",");
            ArrayList<String> list = new ArrayList<>();
            for (String s : split) {
                if (!TextUtils.equals(s,kw)){
                    list.add(s);
                }
            }
            List<String> dlist = new ArrayList<>();

            // With size 3 and stored "a,b,c", adding "d" drops the oldest "a" and saves "b,c,d".
            // Adding "b" instead removes the old "b", leaves "a,c" below the limit, and saves
            // "a,c,b".
            if (list.size() < size) {
                dlist.addAll(list);
            } else {
                for (int i = 1; i < list.size(); i++) {
                    dlist.add(list.get(i));
                }
            }

            dlist.add(kw);
            // Joins with commas and no trailing separator, which is the format getRecentList
            // splits.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dlist.size(); i++) {
                if (i == dlist.size() - 1) {
                    sb.append(dlist.get(i));
                } else {
                    sb.append(dlist.get(i)).append(",");
                }
            }
            saveRecentString(saveKey, sb.toString());
        }
    }

    /**
     * 获取最近搜索关键字列表
     *
     * @param saveKey
     */
    public static List<String> getRecentList(String saveKey) {
        // The string is stored oldest first, so reversing puts the most recent keyword at index 0;
        // a missing key loads as "" and yields an empty list.
        List<String> result = new ArrayList<>();
        String krwordSp = loadRecentString(saveKey);
        if (!TextUtils.isEmpty(krwordSp)) {
            result.addAll(Arrays.asList(krwordSp.split(",")));
            Collections.reverse(result);
            return result;
        }
        return result;
    }

    /**
     * 移除指定条目
     *
     * @param kw
     * @param saveKey
     */
    public static void removeRecentItem(String kw, String saveKey) {
        // Works on the newest-first list and removes the first equal entry. It then reverses back
        // to oldest first before saving, so the stored order is kept. An empty history is written
        // back as an empty string.
        List<String> list = getRecentList(saveKey);
        if (list.contains(kw)) {
            list.remove(kw);
        }
        Collections.reverse(list);

        final int size = list.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(list.get(i));
            if (i < size - 1) {
                sb.append(",");
            }
        }

        saveRecentString(saveKey, sb.toString());
    }

    public static void saveRecentString(String saveKey, String krwordSp) {
        CirclePrefs.getInstance().put(saveKey, krwordSp);
    }

    private static String loadRecentString(String saveKey) {
        return CirclePrefs.getInstance().getOrDefault(saveKey, "");
    }

    public static void saveRecentSet(String saveKey, Set<String> krwordSp) {
        CirclePrefs.getInstance().put(saveKey, krwordSp);
    }

    /**
     * A missing key yields a new empty HashSet, so callers can add to the result.
     */
    private static Set<String> loadRecentSet(String saveKey) {
        return CirclePrefs.getInstance().getOrDefault(saveKey, new HashSet<String>());
    }

    public static void addRecentSetItem(int size, String kw, String saveKey) {

        if (TextUtils.isEmpty(kw)) {
            return;
        }

        // Entries are JSON strings, so the set keeps out only exact duplicates; the same service
        // serialized with a different createTime counts as a new entry.
        Set<String> krwordSp = loadRecentSet(saveKey);
        Set<String> dlist = new HashSet<>();
        // An empty stored set simply gets kw added and is saved as it is.
        if (krwordSp == null || krwordSp.size() <= 0) {
            if (krwordSp != null) {
                krwordSp.add(kw);
            }

            // save directly
            saveRecentSet(saveKey, krwordSp);
        } else {
            krwordSp.add(kw);
            // If the set is still below the limit after adding kw, all of it is kept. Otherwise
            // the non-empty entries are parsed and sorted by createTime, newest first, and the
            // first size of them are saved; with size 5 and six entries, the oldest one is
            // dropped.
            if (krwordSp.size() < size) {
                dlist.addAll(krwordSp);
            } else {
                List<String> list = new ArrayList<>();
                for (String item : krwordSp) {
                    if (!TextUtils.isEmpty(item)) {
                        list.add(item);
                    }
                }
                Collections.sort(list, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByCreateTime(((String) o1), (String) o2);
                    }

                    public int compareByCreateTime(String s1, String s2) {
                        CircleContentServicesBean l1 = JsonHelper.getInstance().fromJsonClass(s1, CircleContentServicesBean.class);
                        CircleContentServicesBean l2 = JsonHelper.getInstance().fromJsonClass(s2, CircleContentServicesBean.class);
                        // This gives descending order: the entry with the larger createTime
                        // compares as smaller and sorts first.
                        return l1.createTime == l2.createTime ?
                                0 : l2.createTime < l1.createTime ?
                                -1 : 1;
                    }
                });
                for (int i = 0; i < size; i++) {
                    dlist.add(list.get(i));
                }
            }
            saveRecentSet(saveKey, dlist);
        }
    }

    /**
     * Returns the non-empty entries newest first by createTime, parsing both JSON strings on every
     * comparison; an empty set gives an empty list.
     */
    public static List<String> getSortedRecentSet(String saveKey) {
        List<String> list = new ArrayList<>();
        Set<String> krwordSp = loadRecentSet(saveKey);
        if (krwordSp.size() > 0) {
            for (String item : krwordSp) {
                if (!TextUtils.isEmpty(item)) {
                    list.add(item);
                }
            }

            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByCreateTime(((String) o1), (String) o2);
                }

                public int compareByCreateTime(String s1, String s2) {
                    CircleContentServicesBean l1 = JsonHelper.getInstance().fromJsonClass(s1, CircleContentServicesBean.class);
                    CircleContentServicesBean l2 = JsonHelper.getInstance().fromJsonClass(s2, CircleContentServicesBean.class);
                    return l1.createTime == l2.createTime ?
                            0 : l2.createTime < l1.createTime ?
                            -1 : 1;
                }
            });
        }

        return list;
    }

    /**
     * Rebuilds the set, replacing an entry whose serviceTypeId, param and serviceName all equal
     * the given bean's (with both strings non-empty) by the bean re-serialized with the current
     * time, which also sets the caller's bean createTime. Other non-empty entries are copied
     * unchanged, a bean with no match is not added, and nothing is saved when the stored set is
     * empty.
     */
    public static void updateRecentService(String saveKey, CircleContentServicesBean servicesBean) {

        if (servicesBean == null) {
            return;
        }

        Set<String> krwordSp = loadRecentSet(saveKey);
        Set<String> dlist = new HashSet<>();
        if (krwordSp.size() > 0) {
            for (String item : krwordSp) {
                if (!TextUtils.isEmpty(item)) {
                    CircleContentServicesBean l2 = JsonHelper.getInstance().fromJsonClass(item, CircleContentServicesBean.class);
                    if (l2.serviceTypeId == servicesBean.serviceTypeId) {
                        if (!TextUtils.isEmpty(servicesBean.param) && !TextUtils.isEmpty(l2.param) &&
                                l2.param.equals(servicesBean.param)) {

                            if (!TextUtils.isEmpty(servicesBean.serviceName) && !TextUtils.isEmpty(l2.serviceName) &&
                                    l2.serviceName.equals(servicesBean.serviceName)) {
                                servicesBean.createTime = System.currentTimeMillis();
                                dlist.add(JsonHelper.getInstance().toJson(servicesBean));
                            } else {
                                dlist.add(item);
                            }
                        } else {
                            dlist.add(item);
                        }
                    } else {
                        dlist.add(item);
                    }

                }
            }
            saveRecentSet(saveKey, dlist);
        }
    }

    /**
     * Clears the set form by storing an empty set under the key.
     */
    public static void clearRecent(String saveKey) {
        saveRecentSet(saveKey, new HashSet<String>());
    }
}
