/*
 * Keeps a single process-wide map from int ids to booleans, created lazily through the holder
 * class the first time getInstance is called. Ids that were never set read as false.
 */
package com.mimeno.app.market.util;

import android.util.SparseBooleanArray;

public class FlagStore {

    private SparseBooleanArray flags = new SparseBooleanArray();

    private FlagStore() {
    }

    public static FlagStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setFlag(int flagId, boolean checked) {
        flags.put(flagId, checked);
    }

    public boolean getFlag(int flagId) {
        return flags.get(flagId, false);
    }

    private static class InstanceHolder {
        private static final FlagStore INSTANCE = new FlagStore();
    }
}
