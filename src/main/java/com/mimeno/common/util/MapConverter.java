/*
 * Converts, key by key and into new HashMaps, between maps of int arrays and maps of Integer
 * lists.
 */
package com.mimeno.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapConverter {

    /**
     * int[] -> List<Integer>
     * @param arrayMap map
     * @return 转化后的map
     */
    public static Map<String,List<Integer>> toIntegerListMap(Map<String, int[]> arrayMap) {
        Map<String, List<Integer>> listMap = new HashMap<>();
        // arrayMap itself must be non-null. A null array value becomes an empty list, so {"a":
        // null} yields {"a": []}.
        for (Map.Entry<String, int[]> entry : arrayMap.entrySet()) {
            int[] array = entry.getValue();
            List<Integer> list = new ArrayList<>();
            if (array != null) {
                for (int i : array) {
                    list.add(i);
                }
            }
            listMap.put(entry.getKey(), list);
        }
        return listMap;
    }

    /**
     * List<Integer> -> int[]
     * @param intMap map
     * @return 转化后的map
     */
    public static Map<String, int[]> toIntArrayMap(Map<String, List<Integer>> intMap) {
        // A null input map gives null, and a null list value stays a null array, so this direction
        // does not mirror the one above. For example, {"a": [1, 2]} gives {"a": int[]{1, 2}}, and
        // a null element inside a list fails when it is unboxed.
        Map<String, int[]> intArrayMap = null;
        if (intMap != null) {
            intArrayMap = new HashMap<>();
            for (Map.Entry<String, List<Integer>> entry : intMap.entrySet()) {
                List<Integer> intList = entry.getValue();
                int[] intArray = null;
                if (intList != null) {
                    int size = intList.size();
                    intArray = new int[size];
                    for (int i = 0; i < size; i++) {
                        intArray[i] = intList.get(i);
                    }
                }
                intArrayMap.put(entry.getKey(), intArray);
            }
        }
        return intArrayMap;
    }

}
