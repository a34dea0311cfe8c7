package com.mimeno.app.market.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space on the external storage, where games are downloaded.
 */
public class StorageUtil {

    /** Free bytes on the external storage; 0 when it is not mounted. */
    public static long getAvailableBytes() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }

    /** Free space on the external storage, in MB, as text. */
    public static String getAvailableSdSize() {
        return String.valueOf(getAvailableBytes() / (1024 * 1024));
    }

    /** Whether the external storage has room for a file of the given size in bytes. */
    public static boolean hasEnoughSpace(long size) {
        return getAvailableBytes() > size;
    }
}
