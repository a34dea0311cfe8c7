/*
 * Static helpers for adding home-screen shortcuts and for locating the default launcher's shortcut
 * data. getDefaultLauncherInfo resolves the HOME activity to a package, and getProviderInfo picks
 * that package's exported settings provider. getShortcutAuthority falls back to a stock launcher
 * authority when no provider is found, and buildShortcutsUri turns the authority into a content
 * URI for the shortcut table. installShortcut requests a pinned shortcut through ShortcutManager
 * on Android O and later when the host supports it, and otherwise sends the legacy install
 * broadcast. isPermissionDisabled asks PermissionChecker2 whether the shortcut permission is off
 * for the host app.
 */
package com.mimeno.app.market.business.shortcut;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.business.shortcut.perm.Permission;
import com.mimeno.app.market.business.shortcut.util.AppDirResolver;
import com.mimeno.app.market.business.shortcut.util.DeviceRomUtils;
import com.mimeno.app.market.business.shortcut.util.LogUtils;
import com.mimeno.app.market.util.DyLog;

public class ShortcutHelper {

    /**
     * 获取默认桌面包信息
     */
    public static LauncherInfo getLauncherInfo(Context context) {
        // Stays null when no HOME activity resolves, so callers must null-check the result.
        LauncherInfo info = null;

        PackageInfo packageInfo = getDefaultLauncherInfo(context);

        if (packageInfo != null) {
            info = new LauncherInfo();
            info.sourceDir = packageInfo.applicationInfo.sourceDir;
            info.packageName = packageInfo.packageName;
            info.versionCode = packageInfo.versionCode;
            info.versionName = packageInfo.versionName;
        }

        return info;
    }

    /**
     * 获取默认桌面应用的包信息
     */
    public static PackageInfo getDefaultLauncherInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // An ACTION_MAIN intent with the HOME category resolves to the launcher activity the
            // system would start for the home screen.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory("android.intent.category.HOME");
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
            if (resolveInfo != null) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;

                LogUtils.logInfo("ShortCutHelper_Market", "DefaultLuancherPkgInfo"
                                                          + ">"
                                                          + "pkg="
                                                          + activityInfo.packageName
                                                          + ",LuanchAct = "
                                                          + activityInfo.name);
                // getLauncherInfo reads only the package name, sourceDir and versions, although
                // activities, receivers, permissions and providers are also requested here.
                packageInfo = packageManager.getPackageInfo(activityInfo.packageName,
                        PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS |
                                PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * 获取安卓快捷方式授权链接
     */
    private static String getShortcutAuthority(Context context) {
        // An empty result means no usable exported settings provider was found for the launcher.
        String authority = getDefaultLauncherAuthority(context);

        if (TextUtils.isEmpty(authority)) {
            // Fallback by SDK level: below FROYO (API 8) the oldest stock authority, below 19
            // (KitKat) the launcher2 one, and otherwise launcher3. For example, API 23 yields
            // com.android.launcher3.settings.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                authority = "com.android.launcher.settings";
            } else if (Build.VERSION.SDK_INT < 19) {
                authority = "com.android.launcher2.settings";
            } else {
                authority = "com.android.launcher3.settings";
            }
        }

        LogUtils.logInfo("ShortCutHelper_Market", "getShortcutSettingAuthority"
                                                  + ">"
                                                  + "authority="
                                                  + authority);

        return authority;
    }

    /**
     * 获取默认启动器Authority
     */
    private static String getDefaultLauncherAuthority(Context context) {
        // Starts empty, so a failure at any step returns an empty string and lets
        // getShortcutAuthority fall back.
        String sSettingsAuthority = "";

        LauncherInfo launcherInfo = getLauncherInfo(context);

        if (launcherInfo != null && !TextUtils.isEmpty(launcherInfo.packageName)) {
            ProviderInfo providerInfo = getProviderInfo(context, launcherInfo.packageName);

            if (providerInfo != null && !TextUtils.isEmpty(providerInfo.authority)) {
                sSettingsAuthority = providerInfo.authority;
                LogUtils.logInfo("ShortCutHelper_Market", "getDefaultLauncherAuthority"
                                                          + ">"
                                                          + "provider authority:"
                                                          + sSettingsAuthority);
                // A provider can declare several authorities separated by semicolons, and only the
                // first is kept; for example, a.settings;b.settings gives a.settings.
                String[] authorities = sSettingsAuthority.split(";");
                if (authorities != null && authorities.length > 0) {
                    sSettingsAuthority = authorities[0];
                }
            }
        }

        LogUtils.logInfo("ShortCutHelper_Market", "getDefaultLauncherAuthority"
                                                  + ">"
                                                  + "authority="
                                                  + sSettingsAuthority);

        return sSettingsAuthority;
    }

    public static Uri buildShortcutsUri(Context mContext, Integer id) {
        String authority = getShortcutAuthority(mContext);
        String tableName = DeviceRomUtils.isOppo() ? "singledesktopitems" : "favorites";
        return Uri.parse("content://" + authority + "/"
                         + tableName
                         + (id == null ? "" : "/" + id)
                         + "?" + "notify=true");
    }


    /**
     * URI for the whole table, with no row id.
     */
    public static Uri getShortcutsUri(Context context) {
        return buildShortcutsUri(context, null);
    }

    /**
     * 获取provider列表中设置快捷方式权限的provider
     */
    public static ProviderInfo getProviderInfo(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager
                    .getPackageInfo(pkgName,
                                    PackageManager.GET_PROVIDERS);
            ProviderInfo[] providers = packageInfo.providers;

            // Two candidates are kept: pi, for a provider guarded by a READ_SETTINGS or
            // WRITE_SETTINGS permission, and a fallback matched by provider class name.
            ProviderInfo pi = null;
            ProviderInfo pivideFromFolderName = null;
            if (providers != null) {
                // When several providers match the same test, the last one in the array wins.
                for (ProviderInfo providerInfo : providers) {
                    String readPermission = providerInfo.readPermission;
                    String wirtePermission = providerInfo.writePermission;
                    String providerName = providerInfo.name;

                    if ((!TextUtils.isEmpty(readPermission) && readPermission.endsWith(
                            ".READ_SETTINGS")) ||
                            (!TextUtils.isEmpty(wirtePermission) && wirtePermission.endsWith(
                                    ".WRITE_SETTINGS"))) {
                        pi = providerInfo;
                    } else if (providerName.endsWith(".LauncherProvider")) {
                        // 没有读写权限信息时，按provider类名识别
                        pivideFromFolderName = providerInfo;
                    }
                }
            }

            // A permission-based match takes precedence over a class-name match.
            if (pi == null && pivideFromFolderName != null) {
                pi = pivideFromFolderName;
            }

            if (pi != null) {
                LogUtils.logWarn("ShortCutHelper_Market", "SettingProvider "
                                                          + "android:authorities="
                                                          + pi.authority
                                                          + "\n"
                                                          + ",android:readPermission="
                                                          + pi.readPermission
                                                          + "\n"
                                                          + ", android:writePermission="
                                                          + pi.writePermission
                                                          + "\n"
                                                          + ", android:exported="
                                                          + pi.exported
                                                          + "\n"
                                                          + ",providerinfo="
                                                          + pi.toString()
                                                          + "\n"
                                                          + ",");
                // A provider that is not exported cannot be used by other apps, so it yields null
                // just as no match does.
                if (pi.exported) {
                    return pi;
                } else {
                    LogUtils
                            .logError("ShortCutHelper_Market", "SettingProvider not "
                                                               + "exported"
                                                               + "\n"
                                                               + ",");
                }
            }
        } catch (Exception e) {
            // Any exception, such as an unknown package, is printed, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("NewApi")
    public static void installShortcut(Context context, String shortCutName, Bitmap icon, Intent launchIntent) {
        // Pinned shortcuts need the ShortcutManager API from Android O. Below that, or when the
        // host context cannot be created or pinning is unsupported, control drops to the broadcast
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context hostContext = null;
            try {
                // ShortcutManager and the ShortcutInfo are obtained through the host package's
                // context rather than through the given context.
                hostContext = context.createPackageContext(MimenoLancher.fetchHostPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                DyLog.logException("ShortCutHelper::createPackageContext", e);
                e.printStackTrace();
            }
            if (hostContext != null) {
                ShortcutManager mShortcutManager = (ShortcutManager) hostContext.getSystemService(Context.SHORTCUT_SERVICE);
                if (mShortcutManager.isRequestPinShortcutSupported()) {
                    try {
                        // The ID joins the label and the intent's URI form, so the same name and
                        // intent always map to the same shortcut ID.
                        String shortcutId = buildShortcutId(shortCutName, launchIntent);
                        ShortcutInfo info = new ShortcutInfo.Builder(hostContext, shortcutId)
                                .setIcon(Icon.createWithBitmap(icon))
                                .setShortLabel(shortCutName)
                                .setIntent(launchIntent)
                                .build();


                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for
                        // every request; the callback targets PinShortcutReceiver.
                        PendingIntent pinnedShortcutCallbackIntent = PendingIntent.getBroadcast(hostContext, 0,
                                new Intent(hostContext, PinShortcutReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                        mShortcutManager.requestPinShortcut(info, pinnedShortcutCallbackIntent.getIntentSender());
                    } catch (Exception e) {
                        DyLog.logException("ShortCutHelper::intallShortcutIntent", e);
                    }
                    // Returns after a pin attempt even if it threw, so a failed request never also
                    // sends the legacy broadcast.
                    return;
                }
            }
        }


        // Legacy launcher broadcast carrying the target intent, icon and name. The duplicate extra
        // set to false asks launchers that honor it not to add a second copy.
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortCutName);
        intent.putExtra("duplicate", false);
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        context.sendBroadcast(intent);
    }

    /**
     * Target class of the callback PendingIntent built in installShortcut.
     */
    private static class PinShortcutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * For example, the name Game gives Game_ followed by launchIntent.toUri(0); a null
     * launchIntent throws here.
     */
    public static String buildShortcutId(String name, Intent launchIntent) {
        return name + "_" + launchIntent.toUri(0);
    }

    /**
     * Plain holder filled by getLauncherInfo from the launcher's PackageInfo.
     */
    public static class LauncherInfo {
        public String sourceDir;
        public String packageName;
        public int versionCode;
        public String versionName;
    }

    /**
     * 是否权限被屏蔽
     */
    public static boolean isPermissionDisabled(Context context) {
        // True only when the strategy reports Permission.DISABLE. At or below KitKat, or on a ROM
        // matching the isSamsung check, checkPermission returns DEFAULT, so this is false there.
        boolean isPermissionDisable = false;

        // The host directory name from AppDirResolver is passed as the package name to check.
        if (PermissionChecker2.getInstance().checkPermission(AppDirResolver.getAppDirName(context)) == Permission.DISABLE) {
            isPermissionDisable = true;
        }
        return isPermissionDisable;
    }

}
