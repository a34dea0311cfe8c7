/*
 * Looks up a package's user-visible label through PackageManager. It returns null when the manager
 * is missing, the package isn't installed or its info is null.
 */
package com.mimeno.app.market.business.shortcut.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppLabelUtils {
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }

            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            if (pi == null) {
                return null;
            }
            return pm.getApplicationLabel(pi.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
        }

        return null;
    }
}
