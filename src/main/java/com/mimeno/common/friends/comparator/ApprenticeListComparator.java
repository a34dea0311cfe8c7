/*
 * Orders apprentice entries by their catalog string, putting every "#" entry after all the others
 * and comparing the rest with String.compareTo. Both arguments must be ApprenticeListData with a
 * non-null catalog, or the cast or the equals call throws.
 */
package com.mimeno.common.friends.comparator;

import com.mimeno.im.entity.ApprenticeSC;

import java.util.Comparator;

/**
 * Description:徒弟列表按拼音排序
 */
public class ApprenticeListComparator implements Comparator{

    @Override
    public int compare(Object o1, Object o2) {
        return compareByCatalog((ApprenticeSC.ApprenticeListData) o1, (ApprenticeSC.ApprenticeListData) o2);
    }

    public int compareByCatalog(ApprenticeSC.ApprenticeListData data1, ApprenticeSC.ApprenticeListData data2) {
        if (data2.catalog.equals("#")) {
            return data1.catalog.equals("#") ? 0 : -1;
        }
        if (data1.catalog.equals("#")) {
            return 1;
        }
        return data1.catalog.compareTo(data2.catalog);
    }
}
