/*
 * Orders contact entries by catalog string, putting every entry whose catalog is # after all
 * others and sorting the rest by String.compareTo.
 */
package com.mimeno.app.redenvelope.util;

import com.mimeno.app.redenvelope.entity.friend.SyncContactsListBean;

import java.util.Comparator;

public class SyncContactsComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast, so only SyncContactsListBean items can be sorted with it.
        SyncContactsListBean syncContactsListBean1 = (SyncContactsListBean) o1;
        SyncContactsListBean syncContactsListBean2 = (SyncContactsListBean) o2;
        return compareCatalog(syncContactsListBean1, syncContactsListBean2);
    }

    /**
     * A against # gives -1, # against B gives 1, two # give 0, A against B is negative; catalogs
     * must be non-null.
     */
    public int compareCatalog(SyncContactsListBean syncContactsListBean1, SyncContactsListBean syncContactsListBean2) {
        if (syncContactsListBean1.catalog.equals("#") && syncContactsListBean2.catalog.equals("#")) {
            return 0;
        } else if (syncContactsListBean2.catalog.equals("#")) {
            return -1;
        } else if (syncContactsListBean1.catalog.equals("#")) {
            return 1;
        } else {
            return syncContactsListBean1.catalog.compareTo(syncContactsListBean2.catalog);
        }

    }

}
