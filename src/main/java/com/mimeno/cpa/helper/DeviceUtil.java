/*
 * Device helpers: a snapshot of screen size and density, a check that ends the process when a
 * debugger is attached, and a scan for an installed package by name.
 */
package com.mimeno.cpa.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

public class DeviceUtil {

    /**
     * Plain holder filled once by getScreenInfo; screenWidth and screenHeight come from the
     * Display, the other fields from the resources' DisplayMetrics.
     */
    public static class ScreenInfo {
        public int screenWidth;
        public int screenHeight;
        public float density;
        public int widthPixels;
        public int heightPixels;
        public float scaledDensity;
    }

    /**
     * 获取屏幕信息
     *
     * @param context 可以为 Application Context
     * @return
     */
    public static ScreenInfo getScreenInfo(Context context) {
        ScreenInfo info = new ScreenInfo();
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        info.screenWidth = display.getWidth();
        info.screenHeight = display.getHeight();

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        info.density = metrics.density;
        info.widthPixels = metrics.widthPixels;
        info.heightPixels = metrics.heightPixels;
        info.scaledDensity = metrics.scaledDensity;

        return info;
    }

    /**
     * Kills its own process and exits with status 1 only while a debugger is connected; otherwise
     * returns at once.
     */
    public static void killIfDebugging() {
        if (Debug.isDebuggerConnected()) {
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 判断是否安装APP
     * @param  context
     * @param pkgName
     * @return true:表示已安装，false表示未安装
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        boolean isInstalled = false;
        // Fetches every installed package and compares names without regard to case, stopping at
        // the first match; a null pkgName never matches, so the result is false.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            if (packageInfo.packageName.equalsIgnoreCase(pkgName)) {
                isInstalled = true;
                break;
            }
        }
        return isInstalled;
    }

}
