/*
 * Process-wide singleton that picks one shortcut-permission strategy from the DeviceRomUtils ROM
 * checks and delegates checkPermission to it. Devices at or below KitKat, and those matching the
 * isSamsung check, get Permission.DEFAULT without the strategy being consulted.
 */
package com.mimeno.app.market.business.shortcut;

import android.os.Build;

import com.mimeno.app.market.business.shortcut.perm.AppOpsPermissionChecker;
import com.mimeno.app.market.business.shortcut.perm.DefaultPermissionChecker;
import com.mimeno.app.market.business.shortcut.perm.HuaweiPermissionChecker;
import com.mimeno.app.market.business.shortcut.perm.OpsPermissionChecker;
import com.mimeno.app.market.business.shortcut.perm.Permission;
import com.mimeno.app.market.business.shortcut.perm.ProviderPermissionChecker;
import com.mimeno.app.market.business.shortcut.util.DeviceRomUtils;

public class PermissionChecker2 {
    /**
     * Its type shares this class's simple name but comes from the perm package, so it must be
     * fully qualified.
     */
    private com.mimeno.app.market.business.shortcut.perm.PermissionChecker2 permissionStrategy;

    /**
     * Created eagerly, so the ROM checks run once when the class loads, and the choice stays fixed
     * for the process.
     */
    private static PermissionChecker2 instance = new PermissionChecker2();

    public static PermissionChecker2 getInstance() {
        return instance;
    }

    private PermissionChecker2() {
        // The checks run in this order and the first match wins; a ROM that matches none gets
        // DefaultPermissionChecker.
        if (DeviceRomUtils.isMiui()) {
            permissionStrategy = new OpsPermissionChecker();
        } else if (DeviceRomUtils.isVivo()) {
            permissionStrategy = new ProviderPermissionChecker();
        } else if(DeviceRomUtils.isHuaweiOrHonor()) {
            permissionStrategy = new HuaweiPermissionChecker();
        } else if (DeviceRomUtils.isFlyme()) {
            permissionStrategy = new AppOpsPermissionChecker();
        }else {
            permissionStrategy = new DefaultPermissionChecker();
        }
    }

    public Permission checkPermission(String pkgName) {
        Permission isAvaible;
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT || DeviceRomUtils.isSamsung()) {
            isAvaible = Permission.DEFAULT;
        } else {
            isAvaible = permissionStrategy.checkPermission(pkgName);
        }
        return isAvaible;
    }
}
