/*
 * Base type for the device-specific checkers, each of which maps a package name to a Permission
 * value.
 */
package com.mimeno.app.market.business.shortcut.perm;

public abstract class PermissionChecker2 {
    public abstract Permission checkPermission(String packageName);
}
