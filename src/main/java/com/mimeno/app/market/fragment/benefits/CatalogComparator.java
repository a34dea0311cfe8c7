/*
 * Orders hot-gift entries by their catalog letter for the sorted list and side-bar index, with
 * every "#" entry placed after all lettered entries.
 */
package com.mimeno.app.market.fragment.benefits;

import com.mimeno.app.market.entity.AllHotGiftsListSC;

import java.util.Comparator;

public class CatalogComparator implements Comparator {
    @Override
    public int compare(Object o, Object o2) {
        return compareCatalog((AllHotGiftsListSC.AllHotGiftsListData) o, (AllHotGiftsListSC.AllHotGiftsListData) o2);
    }

    public int compareCatalog(AllHotGiftsListSC.AllHotGiftsListData ahd1, AllHotGiftsListSC.AllHotGiftsListData ahd2) {
        // Two "#" entries compare equal, so the stable Collections.sort keeps their incoming
        // order; catalog must be non-null on both sides.
        if (ahd1.catalog.equals("#") && ahd2.catalog.equals("#")) {
            return 0;
        } else if (ahd2.catalog.equals("#")) {
            return -1;
        } else if (ahd1.catalog.equals("#")) {
            return 1;
        } else {
            return ahd1.catalog.compareTo(ahd2.catalog); //升序排列
        }
    }
}
