/*
 * Reports whether a package may install launcher shortcuts by running three checks in a fixed
 * order. First, the package must request the install-shortcut permission. Second, a static boolean
 * flag read by reflection from a vendor permission class must be true. Third, a per-package value
 * stored in secure settings is mapped to a code. queryShortcutPermission returns -1 when the
 * package info, its permission list or that permission is missing, 0 when the flag is off, and
 * otherwise the settings-derived code. checkPermission turns 0, 1 and 2 into ENABLE, DISABLE and
 * QUERY, and anything else into UNKNOW.
 */
package com.mimeno.app.market.business.shortcut.perm;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;

import java.lang.reflect.Field;

public class AppOpsPermissionChecker extends PermissionChecker2 {
    /**
     * Reads the secure setting keyed as package name + "_op_" + op number, with 2 as the default
     * when the key is absent. A stored 3 becomes 1, a stored 4 becomes 0, and any other value
     * leaves 2. Example: package "a.b" with op 59 reads key "a.b_op_59".
     */
    private int queryAppOps(Context context, int requestedOp, String packageName) {
        int result = 2;

        context.getSystemService(Context.APP_OPS_SERVICE);
        ContentResolver resolver = context.getContentResolver();

        int value = Settings.Secure.getInt(resolver, packageName + "_op_" + requestedOp, 2);

        if (value == 3) {
            result = 1;
        } else if (value == 4) {
            result = 0;
        }

        return result;
    }

    /**
     * The result is true only when the static field holds Boolean true. A missing class or field,
     * a null value or a non-Boolean value all end in false.
     */
    public static boolean isMeizuShortcutSupported() {
        try {
            Class<?> clazz = Class.forName("meizu.security.FlymePermissionManager");
            Field field = clazz.getDeclaredField("SUPPORT_SHORTCUT_PERMISSION");
            field.setAccessible(true);

            Object obj = field.get(clazz);
            if (obj == null) {
                return false;
            } else if (obj instanceof Boolean) {
                return (Boolean) obj;
            }
        } catch (Throwable e) {
            e.printStackTrace();

        }
        return false;
    }

    public static boolean containsPermission(String[] permissions, String permission) {
        boolean ret = false;
        // Null or empty inputs give false rather than throwing.
        if (TextUtils.isEmpty(permission) || permissions == null || permissions.length <= 0) {
            return ret;
        }

        for (String perm : permissions) {
            // The test checks whether the wanted permission contains each non-empty entry as a
            // substring. Empty entries are skipped because every string contains the empty string.
            if (!TextUtils.isEmpty(perm) && permission.contains(perm)) {
                ret = true;
                return ret;
            }
        }

        return ret;
    }

    public int queryShortcutPermission(Context context, String packageName, int requestedOp) {
        try {
            // GET_PERMISSIONS is needed so requestedPermissions is filled in. An unknown package
            // throws NameNotFoundException, which the catch below turns into -1.
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            if (pi == null) {
                return -1;
            }

            if (pi.requestedPermissions == null) {
                return -1;
            }

            String[] permissions = pi.requestedPermissions;
            // When the flag is off, this returns 0 before the requested permission is looked at,
            // and checkPermission reports that as ENABLE.
            if (!isMeizuShortcutSupported()) {
                return 0;
            }

            boolean contains = containsPermission(permissions, "com.android.launcher.permission.INSTALL_SHORTCUT");
            if (!contains) {
                return -1;
            }

            int result = queryAppOps(context, requestedOp, packageName);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public Permission checkPermission(String packageName) {
        try {
            Context context = ContextHolder.getContext();
            // The fixed op 59 is passed through unchanged. A -1 from any failure falls through to
            // UNKNOW.
            int result = queryShortcutPermission(context, packageName, 59);
            if (result == 0) {
                return Permission.ENABLE;
            } else if (1 == result) {
                return Permission.DISABLE;
            } else if (2 == result) {
                return Permission.QUERY;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return Permission.UNKNOW;
    }
}
