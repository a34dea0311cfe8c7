/*
 * Builds the Intent a shortcut will fire. It targets a proxy launcher activity inside the host
 * package and carries this app's APK path and package names as extras. When a JPEG named after the
 * host directory sits beside the APK, the intent also asks for a loading image. isLandscape then
 * reads only that image's bounds to choose the landscape or the portrait extras.
 */
package com.mimeno.app.market.business.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.mimeno.app.market.business.shortcut.util.AppDirResolver;
import com.mimeno.app.market.util.DyLog;

import java.io.File;

public class ShortcutIntentFactory {

    public static Intent createLaunchIntent(Context context) {
        String appDirName = AppDirResolver.getAppDirName(context);
        String apkpath = context.getApplicationInfo().sourceDir;

        Intent launchIntent = new Intent();
        launchIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // The component is looked up in the host package named by AppDirResolver, not in this
        // context's package.
        launchIntent.setClassName(appDirName, "com.apkl.sdk.ApklProxyLauncher");
        launchIntent.putExtra("launchType", 101);
        launchIntent.putExtra("apkpath", apkpath);
        launchIntent.putExtra("packagename", context.getPackageName());
        launchIntent.putExtra("hostpackagename", appDirName);
        launchIntent.putExtra("launchtype","shortcut");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The action differs by SDK: ACTION_CREATE_SHORTCUT on O and later, and ACTION_VIEW
            // below.
            launchIntent.setAction(Intent.ACTION_CREATE_SHORTCUT);
        } else {
            launchIntent.setAction(Intent.ACTION_VIEW);
        }
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        if (!TextUtils.isEmpty(apkpath)) {
            File apkFile = new File(apkpath);
            File parentDir = apkFile.getParentFile();

            // 加载图与apk同目录，以宿主目录名命名
            File destPath = new File(parentDir, appDirName + ".jpg");

            // Without the image file, no loading extras are added at all.
            if (destPath.exists()) {
                launchIntent.putExtra("show-loading", true);

                // For example, a 1920x1080 image is landscape and gets orientation true, value 0
                // and the landscape image extra. A 1080x1920 image gets the portrait set.
                boolean isLand = isLandscape(destPath);
                if (!isLand) {
                    launchIntent.putExtra("orientation", false);
                    launchIntent.putExtra("orientation-value", 1);
                    launchIntent.putExtra("show-loading-image", destPath.getAbsolutePath());
                } else {
                    launchIntent.putExtra("orientation", true);
                    launchIntent.putExtra("orientation-value", 0);
                    launchIntent.putExtra("show-loading-image-landscape", destPath.getAbsolutePath());
                }

                DyLog.logVerbose("loadImg", "isLand>>" + isLand + ",destPath>>" + destPath.getAbsolutePath());
            }
        }

        return launchIntent;
    }

    public static boolean isLandscape(File imgFile) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. On a decode
        // error both are set to -1, so an unreadable file counts as portrait.
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile.getAbsolutePath(), bitmapOptions);
        int w = bitmapOptions.outWidth;
        int h = bitmapOptions.outHeight;
        // A square image counts as portrait, because only a width strictly greater than the height
        // returns true.
        if (w > h) {
            return true;
        }
        return false;
    }
}
