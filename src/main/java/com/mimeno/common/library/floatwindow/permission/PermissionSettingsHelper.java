package com.mimeno.common.library.floatwindow.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page where the user grants this app its permissions (the app's details page
 * in the system settings).
 */
public class PermissionSettingsHelper {

    private static final PermissionSettingsHelper INSTANCE = new PermissionSettingsHelper();

    public static PermissionSettingsHelper getInstance() {
        return INSTANCE;
    }

    /** Opens the app's page in the system settings; falls back to the settings' start page. */
    public void openPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (RuntimeException ignored) {
                // no settings app
            }
        }
    }
}
