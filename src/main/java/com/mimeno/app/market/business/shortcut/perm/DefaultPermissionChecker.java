/*
 * Fallback checker that never looks at the package and always reports UNKNOW.
 */
package com.mimeno.app.market.business.shortcut.perm;

public class DefaultPermissionChecker extends PermissionChecker2 {
    @Override
    public Permission checkPermission(String packageName) {
        return Permission.UNKNOW;
    }
}
