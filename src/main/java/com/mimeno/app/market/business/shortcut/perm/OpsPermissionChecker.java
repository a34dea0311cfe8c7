/*
 * Reads an app-op mode for this app through the platform app-ops service and turns it into a
 * Permission. checkPermission gets the current application through ActivityThread reflection.
 * checkOpInt then resolves this app's uid and calls checkOp, which invokes the service's
 * checkOp(int, int, String) by reflection on API 19 and above. Mode 0 gives ENABLE, 1 DISABLE and
 * 4 QUERY; any other value, including -1 from a failed read, gives UNKNOW.
 */
package com.mimeno.app.market.business.shortcut.perm;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public class OpsPermissionChecker extends PermissionChecker2 {
    /**
     * Returns this app's own uid, or 0 when the package isn't found.
     */
    private static int getUid(Context context) {
        int uid = 0;
        try {
            uid = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }

    /**
     * Returns the app-op mode for the given op code, or -1 if it can't be read.
     */
    public static int checkOpInt(Context context, int ops) {
        Object obj = checkOp(context, ops, getUid(context));
        if (obj != null && obj instanceof Integer) {
            return (int) obj;
        }

        return -1;
    }

    @TargetApi(19)
    private static Object checkOp(Context context, int ops, int uid) {
        Object obj = null;
        // Below API 19 nothing is queried and null is returned, which checkOpInt turns into -1.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                obj = context.getSystemService(Context.APP_OPS_SERVICE);
                Method cop = obj.getClass().getMethod("checkOp", int.class, int.class, String.class);

                // If getMethod or invoke throws, obj still holds the service object. That is not
                // an Integer, so checkOpInt still returns -1.
                obj = cop.invoke(obj, ops, uid, context.getPackageName());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    @Override
    public Permission checkPermission(String packageName) {
        Permission permission = Permission.UNKNOW;
        try {
            // The op code 10017 is fixed and packageName is not used. The mode read is always for
            // the calling app's own package.
            int ret = checkOpInt(getCurrentApplication(), 10017);
            if (ret == 0) {
                permission = Permission.ENABLE;
            } else if (1 == ret) {
                permission = Permission.DISABLE;
            } else if (4 == ret) {
                permission = Permission.QUERY;
            } else {
                return Permission.UNKNOW;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            permission = Permission.UNKNOW;
        }

        return permission;
    }

    /**
     * Returns null when reflection fails. getUid then throws a NullPointerException that its catch
     * doesn't cover, and checkPermission's catch turns it into UNKNOW.
     */
    private Context getCurrentApplication() {
        Object application = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method m = activityThread.getDeclaredMethod("currentApplication");
            application = m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (Context) application;
    }
}
