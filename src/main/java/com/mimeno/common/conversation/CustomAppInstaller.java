/*
 * Manages a custom apk kept in ApkStorage's custom app directory. It decides whether to guide the
 * user to install it, caches its package name in a marker file, and reacts to package-added
 * events. The name is parsed from the apk once and saved in .ctmAppPkg, so later lookups read that
 * file. When the matching package appears, its version is reported to the server and a broadcast
 * asks the host package to delete a shortcut. Installed checks ignore system packages.
 */
package com.mimeno.common.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.conversation.act.GuideInstallActivity;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CustomAppInstaller {


    /**
     * @return 自定义app 的 apk 文件
     */
    public static File getCustomApkFile() {
        return new File(ApkStorage.getCustomAppDir(), "customApp.apk");
    }

    /**
     * 自定义app 的 apk 已存在但尚未安装时，需要引导安装
     */
    public static boolean needsCustomAppInstall(Context ctx) {
        // All three must hold, and short-circuiting skips the package scan when the apk file is
        // absent.
        return ApkStorage.isInApklRootDir(ctx) && hasCustomApkFile() && !isCustomPackageInstalled(ctx);
    }

    /**
     * Takes an Activity, so startActivity works without adding a new-task flag.
     */
    public static void startGuideInstallActivity(Activity context) {
        Intent toGuideIntent = new Intent(context, GuideInstallActivity.class);
        context.startActivity(toGuideIntent);
    }


    /**
     * Gives false when no package name is known, for example when neither the marker nor the apk
     * exists.
     */
    public static boolean isCustomPackageInstalled(Context ctx) {
        String customAppPkgName = getCustomPackageName(ctx);
        if (!TextUtils.isEmpty(customAppPkgName)) {
            return isPackageInstalled(ctx, customAppPkgName);
        } else {
            return false;
        }
    }

    private static boolean hasCustomApkFile() {
        return getCustomApkFile().exists();
    }

    private static File getPackageMarkerFile() {
        return new File(ApkStorage.getCustomAppDir(), ".ctmAppPkg");
    }

    /**
     * 包名记录文件不存在时，先从 apk 中读取包名并记录
     *
     * @return 自定义app 的包名
     */
    public static String getCustomPackageName(Context ctx) {
        File pkgFile = getPackageMarkerFile();

        // Without a marker the apk is parsed to create one; if parsing fails, no marker is written
        // before readFileText is called.
        if (!pkgFile.exists()) {
            File file = getCustomApkFile();
            if (!file.exists()) {
                return null;
            }
            CustomAppInstaller.recordPackageName(ctx, file);
        }
        // Once the marker exists it wins over the apk, so an apk replaced by one with a different
        // package keeps the old name until the marker is removed.
        return ApkStorage.readFileText(pkgFile);
    }

    /**
     * Any failure, such as an unreadable apk, is swallowed and leaves no marker.
     */
    public static void recordPackageName(Context ctx, File file) {
        try {
            PackageInfo packageInfo = getApkPackageInfo(ctx, file);
            if (packageInfo != null) {
                String apkPkgName = packageInfo.applicationInfo.packageName;
                writeTextToFile(getPackageMarkerFile().getAbsolutePath(), apkPkgName);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Scans the whole installed list; system apps are skipped, so a system package with the same
     * name counts as not installed.
     */
    private static boolean isPackageInstalled(Context ctx, String customAppPkgName) {

        try {
            List<PackageInfo> installedPackages = ctx.getPackageManager().getInstalledPackages(0);
            int packageSize = installedPackages.size();
            if (installedPackages != null) {
                for (int i = 0; i < packageSize; i++) {
                    PackageInfo pi = installedPackages.get(i);
                    //如果为系统应用，则直接不判断
                    if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                        continue;
                    }
                    if (pi.applicationInfo.packageName.equals(customAppPkgName)) {
                        return true;
                    }
                }
            }

        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Creates the file if needed, overwrites it with the text as UTF-8 bytes, logs any error and
     * closes the stream in finally.
     */
    private static void writeTextToFile(String fileName, String fileContent) {

        FileOutputStream fos = null;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            byte[] contentInBytes = fileContent.getBytes("UTF-8");
            fos.write(contentInBytes);
            fos.close();
        } catch (Exception e) {
            DyLog.logException("saveContentToFile", e);
        } finally {
            if (fos != null) {
                FileManager.closeQuietly(fos);
            }
        }
    }

    /**
     * Parses the archive without installing it; returns null if the file is missing, there is no
     * PackageManager, or parsing throws.
     */
    private static PackageInfo getApkPackageInfo(Context ctx, File apkFile) {

        try {
            if (apkFile != null && apkFile.exists()) {
                PackageManager pm = ctx.getPackageManager();
                if (pm != null) {
                    PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                    return info;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * packageData is compared with the trimmed stored name, so stray whitespace in the marker does
     * not block a match; packageData must be non-null.
     */
    public static void onPackageAdded(final Context context, String packageData) {
        String customAppPackageName = CustomAppInstaller.getCustomPackageName(context);
        if (TextUtils.isEmpty(customAppPackageName)) {
            DyLog.logVerbose("AppInstall", "watchAppInstall ACTION_PACKAGE_ADDED >>customAppPkgname empty");
            return;
        }
        DyLog.logVerbose("AppInstall", "watchAppInstall =customAppPkgname >" + customAppPackageName + "," + customAppPackageName.trim().equals(packageData));
        // Only the custom package triggers the report and the shortcut removal; other installs are
        // ignored.
        if (packageData.equals(customAppPackageName.trim())) {
            CustomAppInstaller.reportCustomPackageInstall(context, customAppPackageName);
            CustomAppInstaller.sendDeleteShortcutBroadcast(context);
        }
    }

    protected static void sendDeleteShortcutBroadcast(Context ctx) {
        Intent intent = new Intent();
        intent.setAction("com.mimeno.sdk.module.ACTION_DELETE_SHORT_CUT");
        // setPackage limits delivery to the host package named by MimenoLancher.
        String hostPackageName = MimenoLancher.fetchHostPackageName();
        intent.setPackage(hostPackageName);
        ctx.sendBroadcast(intent);
    }


    /**
     * 上报自定义app 的安装记录
     */
    protected static void reportCustomPackageInstall(Context context, String pkgName) {

        // -1 and "" act as "unknown" until the package lookup fills them in.
        int versionCode = -1;
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Nothing is reported without both a non-negative version code and a non-empty version
        // name, for example when the package is not found.
        if (versionCode < 0 || TextUtils.isEmpty(versionName)) {
            DyLog.logVerbose("GuideFileTool", "customPackInstallRecord>> return versioncode or name empty >>");
            return;
        }

        // The outcome is only logged; a failure is not retried here.
        HttpClient.customPackInstallRecord(versionCode, versionName, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleRecordResult((ApiError) data);
            }

            public void handleRecordResult(ApiError data) {
                DyLog.logVerbose("GuideFileTool", "customPackInstallRecord>>onSuccess");
            }

            @Override
            public void onFailure(Throwable tr, int code, String rawData, boolean isNetworkError) {
                DyLog.logVerbose("GuideFileTool", "customPackInstallRecord>>onFailure");
            }
        });
    }
}
