/*
 * Sorts FriendsListBean items by catalog with "#" last; the presenter fills catalog on each item
 * just before sorting with this class.
 */
package com.mimeno.common.friends.comparator;

import com.mimeno.common.entity.FriendsListBean;

import java.util.Comparator;

/**
 * Description:按字母排序
 */
public class FriendsListComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByCatalog((FriendsListBean) o1, (FriendsListBean) o2);
    }
    
    /**
     * Returns -1 when only the second catalog is "#", 1 when only the first is, 0 when both are,
     * and otherwise the String.compareTo result.
     */
    public int compareByCatalog(FriendsListBean friendsList1, FriendsListBean friendsList2) {
        if (friendsList2.catalog.equals("#")) {
            return friendsList1.catalog.equals("#") ? 0 : -1;
        }
        if (friendsList1.catalog.equals("#")) {
            return 1;
        }
        return friendsList1.catalog.compareTo(friendsList2.catalog);
    }
}
