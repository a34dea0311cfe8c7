/*
 * Sorts blacklist entries by userNamePinYin, with "#" values last and all other values in
 * String.compareTo order.
 */
package com.mimeno.common.friends.comparator;

import com.mimeno.cpa.entity.BlackListDataSC;

import java.util.Comparator;

public class BlackListComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByPinYin((BlackListDataSC.UserBlackList)o1,(BlackListDataSC.UserBlackList)o2);
    }

    /**
     * Both entries need a non-null userNamePinYin, because equals and compareTo are called on it.
     */
    public int compareByPinYin(BlackListDataSC.UserBlackList blackList1,BlackListDataSC.UserBlackList blackList2){
        // Example: the values "b", "#", "a" sort as a, b, #, and two "#" values compare equal.
        if (blackList2.userNamePinYin.equals("#")) {
            return blackList1.userNamePinYin.equals("#") ? 0 : -1;
        }
        if (blackList1.userNamePinYin.equals("#")) {
            return 1;
        }
        return blackList1.userNamePinYin.compareTo(blackList2.userNamePinYin);
    }
}
