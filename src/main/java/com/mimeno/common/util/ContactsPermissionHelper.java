/*
 * Holds one eagerly created instance whose PermissionHelper is built on the BaseApplication
 * instance. It reports a contacts-access flag worked out from that helper's READ_CONTACTS
 * permission check and its hasContacts check.
 */
package com.mimeno.common.util;

import android.Manifest;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.PermissionHelper;

public class ContactsPermissionHelper {

    private PermissionHelper permissionChecker;
    private static final ContactsPermissionHelper INSTANCE = new ContactsPermissionHelper();

    private ContactsPermissionHelper() {
        permissionChecker = new PermissionHelper(BaseApplication.getInstance());
    }

    public static ContactsPermissionHelper getInstance() {
        return INSTANCE;
    }

    public boolean hasContactsAccess() {
        if(permissionChecker.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
           return false;
        }

        if(permissionChecker.hasContacts(BaseApplication.getInstance())) {
            return true;
        }

        return false;
    }

}
