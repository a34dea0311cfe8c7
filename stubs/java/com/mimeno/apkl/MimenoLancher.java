/*
 * Stand-in for the apkl plug-in host library (com.mimeno.apkl.MimenoLancher, not in the first
 * commit): the host that installs and runs game APKs inside its own process. Here the app runs
 * on its own, with no plug-in host: it is its own host package, nothing is installed into a
 * host, and the host broadcasts go out as ordinary broadcasts that no host receives.
 */
package com.mimeno.apkl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

public final class MimenoLancher {

    private static final String TAG = "MimenoLancher";
    private static final String ACTION_PREFIX = "com.mimeno.apkl.";

    private MimenoLancher() {
    }

    private static Application application() {
        try {
            Method m = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Application) m.invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The name of the current process ("package" for the main process). */
    public static String getProcessName() {
        try {
            Method m = Class.forName("android.app.ActivityThread").getMethod("currentProcessName");
            String name = (String) m.invoke(null);
            if (name != null && !name.isEmpty()) {
                return name;
            }
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "currentProcessName", e);
        }
        Application app = application();
        return app == null ? "" : app.getPackageName();
    }

    /** The host's package: with no plug-in host, the app's own. */
    public static String fetchHostPackageName() {
        Application app = application();
        return app == null ? "" : app.getPackageName();
    }

    /** The label of the given package, "" when it is not installed. */
    public static String getHostApplicationName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the package is installed on the device (there is no host to install into). */
    public static boolean appIsIntall(String packageName) {
        Application app = application();
        if (app == null || packageName == null) {
            return false;
        }
        try {
            app.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the image file is wider than high. */
    public static boolean isLandImage(File image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        return options.outWidth > options.outHeight;
    }

    /** No plug-in host runs the APK here; the request is only logged. */
    public static void installAndStartApp(Context context, String apkPath, Object gameModel) {
        Log.i(TAG, "no plug-in host to install and start " + apkPath);
    }

    /** The same without a game model (the circle's live rooms). */
    public static void installAndStartApp(Context context, String apkPath) {
        installAndStartApp(context, apkPath, null);
    }

    public static void apklUnInstallApp(Context context, String packageName) {
        Log.i(TAG, "no plug-in host to uninstall " + packageName);
    }

    public static void updateInstalledPackages(Context context, String packageName, boolean installed) {
        broadcast(context, "UPDATE_INSTALLED", packageName, null, null, installed);
    }

    /** Refreshes the whole installed list; with no host, the same broadcast for no one package. */
    public static void updateInstalledPackages() {
        broadcast(application(), "UPDATE_INSTALLED", null, null, null, false);
    }

    public static void sendApklInstallBroadcast(Context context, String apkPath) {
        broadcast(context, "INSTALL", null, apkPath, null, false);
    }

    public static void sendDeleteGamePageBroadcast(Context context, String packageName) {
        broadcast(context, "DELETE_GAME_PAGE", packageName, null, null, false);
    }

    public static void sendCreateGameShortCutBroadcast(Context context, String packageName, String apkPath, String hostPackageName) {
        broadcast(context, "CREATE_SHORTCUT", packageName, apkPath, hostPackageName, false);
    }

    public static void sendForceAddGameShortCutBroadcast(Context context, String packageName, String fileName, String hostPackageName) {
        broadcast(context, "FORCE_ADD_SHORTCUT", packageName, fileName, hostPackageName, true);
    }

    public static void sendDeleteGameShortCutBroadcast(Context context, String packageName, String hostPackageName) {
        broadcast(context, "DELETE_SHORTCUT", packageName, null, hostPackageName, false);
    }

    private static void broadcast(Context context, String action, String packageName, String path, String host, boolean flag) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ACTION_PREFIX + action);
        intent.putExtra("packageName", packageName);
        intent.putExtra("path", path);
        intent.putExtra("hostPackageName", host);
        intent.putExtra("flag", flag);
        context.sendBroadcast(intent);
    }
}
