/*
 * Reads the version code and name of the archive mimenoPayRes.zip in the app's files directory by
 * parsing it as a package archive, caching each value in a static field.
 */
package com.mimeno.cpa.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

public class PayResVersionUtil {
    /**
     * -1 means not yet read; it stays -1 while the archive is missing or unparseable, so each call
     * retries.
     */
    private static int cachedVersionCode = -1;
    /**
     * Empty means not yet read; a null or empty versionName keeps it empty, so the archive is read
     * again next time.
     */
    private static String cachedVersionName = "";

    public static int getPayResVersionCode(Context context) {
        File payResFile = new File(context.getFilesDir(), "mimenoPayRes.zip");
        try {
            if (cachedVersionCode == -1) {
                PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(payResFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    cachedVersionCode = packageInfo.versionCode;
                }
            }

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Once set, the value is returned without rereading the file.
        return cachedVersionCode;
    }

    public static String getPayResVersionName(Context context) {
        File payResFile = new File(context.getFilesDir(), "mimenoPayRes.zip");
        try {
            if (TextUtils.isEmpty(cachedVersionName)) {
                PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(payResFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    cachedVersionName = packageInfo.versionName;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return cachedVersionName;
    }

}
