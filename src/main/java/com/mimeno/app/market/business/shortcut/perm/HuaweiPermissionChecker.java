/*
 * Asks a vendor permission controller, reached by reflection through ReflectUtils, for the state
 * of one permission selection. The call passes a claim code, this app's own uid and the current
 * process id. checkPermission maps a reply of 1 to ENABLE and 2 to DISABLE. Anything else,
 * including -1 from a failed call, becomes UNKNOW.
 */
package com.mimeno.app.market.business.shortcut.perm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.business.shortcut.util.ReflectUtils;

public class HuaweiPermissionChecker extends PermissionChecker2 {
    /**
     * Returns this app's own uid, or 0 if the lookup throws.
     */
    private static int getUid(Context context) {
        int uid = 0;
        try {
            uid = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).uid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uid;
    }

    // 1 is on, 2 is off, -1 if it can't be read.
    public int queryHuaweiPermission(String packageName, int claim) {
        try {
            // The last argument is passed as null and packageName is not part of the call. A null
            // or non-Integer reply gives -1.
            Object obj = ReflectUtils.invokeStaticMethod("com.huawei.hsm.permission.StubController", "holdForGetPermissionSelection",
                    new Class[]{int.class, int.class, int.class, String.class},
                    new Object[]{claim, getUid(ContextHolder.getContext()), Process.myPid(), null});

            if (obj == null || !(obj instanceof Integer)) {
                return -1;
            } else {
                return (int) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public Permission checkPermission(String packageName) {
        try {
            int ret = queryHuaweiPermission(packageName, 16777216);
            if (1 == ret) {
                return Permission.ENABLE;
            } else if (2 == ret) {
                return Permission.DISABLE;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return Permission.UNKNOW;
    }
}
