/*
 * Finds a directory name for the app and caches it in a static field for later calls. It uses the
 * package name when the files directory path lacks the marker segment, and otherwise the name of
 * the directory just above the marker.
 */
package com.mimeno.app.market.business.shortcut.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class AppDirResolver {
    private static String cachedDirName = null;

    public static String getAppDirName(Context context) {
        if (!TextUtils.isEmpty(cachedDirName)) {
            return cachedDirName;
        }

        String pkg = context.getPackageName();
        String path = context.getFilesDir().getAbsolutePath();
        int idx = path.indexOf("app_apklroot");
        if (idx < 0) {
            cachedDirName = pkg;
            return pkg;
        }

        // drop "app_apklroot" and the separator before it, keep the parent directory's name
        path = path.substring(0, idx);
        // Example: "/x/host/app_apklroot/files" is cut to "/x/host/", then to "/x/host", whose
        // last name is "host".
        path = path.substring(0, path.length() - 1);
        String dirName = new File(path).getName();
        AppDirResolver.cachedDirName = dirName;
        return dirName;
    }
}
