package com.mimeno.app.market.util;

import android.support.v4.content.FileProvider;

/**
 * The file provider of the authority AppUpdateChecker hands the app's update to the installer
 * through ("com.dute.dutenews.explore.fileprovider"). A class of its own beside the one
 * FileAppUtil names, since the manifest declares each provider class once.
 */
public class AppUpdateFileProvider extends FileProvider {
}
