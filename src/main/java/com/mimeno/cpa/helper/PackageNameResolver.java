/*
 * Works out and caches a name for the running app: normally the context's package name, but when
 * the files directory path contains app_apklroot, the name of the directory just before that
 * segment. The result is kept in a public static field and returned on later calls whatever
 * context is passed.
 */
package com.mimeno.cpa.helper;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;

import java.io.File;

public class PackageNameResolver {
    public static String cachedPackage = "";

    public static String resolveAppName(Context context) {

        // Once set, the cached value is returned without looking at the new context.
        if (!TextUtils.isEmpty(cachedPackage)) {
            return cachedPackage;
        }

        String packageName = context.getPackageName();

        String filesPath = context.getFilesDir().getAbsolutePath();
        int index = filesPath.indexOf("app_apklroot");
        if (index < 0) {
            cachedPackage = packageName;
        } else {
            // 取 app_apklroot 之前的目录名
            filesPath = filesPath.substring(0, index);
            // Drops the separator before the segment, so /data/x/app_apklroot/files becomes
            // /data/x, whose name is x.
            filesPath = filesPath.substring(0, filesPath.length() - 1);

            File dir = new File(filesPath);

            DyLog.logDebug("magic", dir.getName());
            cachedPackage = dir.getName();
        }

        return cachedPackage;
    }

}
