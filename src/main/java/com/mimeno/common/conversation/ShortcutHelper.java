/*
 * Checks for a launcher shortcut by reading its name from a preferences XML file and querying the
 * launcher's favorites provider for rows with that title. A row counts only if its intent carries
 * four specific extras and targets one of two launcher classes. The provider authority comes from
 * scanning installed packages for a provider whose read or write permission matches a launcher
 * settings permission. If that finds nothing, a fixed authority chosen by API level is used. The
 * resolved URI is cached per instance.
 */
package com.mimeno.common.conversation;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.mimeno.common.combineso.ApkStorage;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortcutHelper {

    /**
     * Cached favorites URI; stays empty until a hasShortcut call with a non-empty name resolves
     * it.
     */
    private String authorityUri = "";

    //是否已安装快捷方式
    public boolean hasShortcut(Context ctx) {
        // The params text is JSON; a missing key or a parse error leaves the name empty, which
        // makes the result false.
        String shortcurtParma = readShortcutParams(ctx);
        String shortcutName = "";
        if (!TextUtils.isEmpty(shortcurtParma)) {
            try {
                JSONObject object = new JSONObject(shortcurtParma);
                if (object.has("short_cut_name")) {
                    shortcutName = object.getString("short_cut_name");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        boolean flag = false;

        // Without a name there is nothing to search for, so the launcher is never queried.
        if (ctx == null || TextUtils.isEmpty(shortcutName)) {
            return false;
        }
        if (TextUtils.isEmpty(authorityUri)) {
            authorityUri = getLauncherUri(ctx);
        }

        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = null;

        if (!TextUtils.isEmpty(authorityUri)) {
            try {
                // Matches on title through a selection argument, so the shortcut name is never
                // spliced into the query text.
                cursor = resolver.query(Uri.parse(authorityUri),
                        new String[]{"title", "intent"}, "title=?",
                        new String[]{shortcutName}, null);
                if (cursor != null && cursor.getCount() > 0) {
                    flag = false;
                    while (cursor.moveToNext()) {
                        // Each stored intent is a URI string; parseUri rebuilds it so its extras
                        // and component can be checked.
                        Intent intent = Intent.parseUri(cursor.getString(cursor
                                .getColumnIndex("intent")), 0);

                        // Example: a row with all four extras and component ApklLauncher2 sets
                        // flag and stops the loop; a row missing launchtype sets false and the
                        // loop moves to the next row.
                        if (intent.hasExtra("apkpath") && intent.hasExtra("packagename") && intent.hasExtra("hostpackagename")
                                && intent.hasExtra("launchtype")) {
                            if (intent.getComponent().getClassName().equals("com.apkl.sdk.ApklProxyLauncher")
                                    || intent.getComponent().getClassName().equals("com.apkl.sdk.ApklLauncher2")) {
                                flag = true;
                            } else {
                                flag = false;
                            }
                        } else {
                            flag = false;
                        }
                        if (flag) {
                            break;
                        }
                    }
                }

            } catch (Exception e) {
                // If the query or parsing throws before a match, flag is still false and the
                // method returns false.
                Log.e("isShortCutExist", e.getMessage());
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return flag;
    }

    /**
     * Reads .dyshortcut.xml from the shared_prefs folder beside the apkl root files directory. It
     * returns the first text inside the string element named dy_short_cut_params, or null.
     */
    public String readShortcutParams(Context context) {
        java.io.BufferedInputStream bis = null;
        try {
            File file = new File(ApkStorage.getFilesApklrootDir(context));
            // Example: a root dir of /a/b/root gives dataPath /a/b, so the file read is
            // /a/b/shared_prefs/.dyshortcut.xml.
            String dataPath = file.getParent();
            bis = new java.io.BufferedInputStream(
                    new java.io.FileInputStream(new File(new File(dataPath, "shared_prefs"), ".dyshortcut.xml")), 16384);

            final org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(bis, null);
            for (int eventType = parser.getEventType(); eventType != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == org.xmlpull.v1.XmlPullParser.START_TAG) {
                    String name = parser.getAttributeValue(null, "name");
                    // A missing file, a parse error or a start tag without a name attribute
                    // throws, and the empty catch turns that into null.
                    if (parser.getName().equals("string") && name.equals("dy_short_cut_params")) {
                        // Returns the first TEXT event after the matching start tag.
                        while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                            if (parser.getEventType() == org.xmlpull.v1.XmlPullParser.TEXT) {
                                String val = parser.getText();
                                return val;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (java.io.IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Uri 模板 content://com.android.launcher.settings/favorites?notify=true
     *
     * @param context
     * @return
     */
    public static String getLauncherUri(Context context) {
        // Tries the standard launcher permission first, then the current home app's own
        // READ_SETTINGS permission, and formats the result as a favorites URI.
        String authority = getLauncherAuthority(context);
        if (authority == null || authority.trim().equals(""))
            authority = findAuthorityByPermission(context, getHomePackageName(context) + ".permission.READ_SETTINGS");

        // The version checks belong to this if, so the fixed authorities are used only when both
        // scans found nothing. For example, on API 21 the authority is
        // com.android.launcher3.settings.
        if (TextUtils.isEmpty(authority))
            if (Build.VERSION.SDK_INT < 8) {
                authority = "com.android.launcher.settings";
            } else if (Build.VERSION.SDK_INT < 19) {
                authority = "com.android.launcher2.settings";
            } else {
                authority = "com.android.launcher3.settings";
            }
        String uri = "content://" + authority + "/favorites?notify=true";
        return uri;
    }

    public static String getLauncherAuthority(Context context) {
        return findAuthorityByPermission(context, "com.android.launcher.permission.READ_SETTINGS");
    }

    /**
     * Resolves the default HOME activity; returns "" when nothing resolves or the resolved package
     * is "android".
     */
    public static String getHomePackageName(Context context) {
        Intent localIntent = new Intent("android.intent.action.MAIN");
        localIntent.addCategory("android.intent.category.HOME");
        ResolveInfo localResolveInfo = context.getPackageManager().resolveActivity(localIntent, 0);
        if ((localResolveInfo != null) && (localResolveInfo.activityInfo != null)) {
            if (localResolveInfo.activityInfo.packageName.equals("android"))
                return "";
            return localResolveInfo.activityInfo.packageName;
        }
        return "";
    }

    /**
     * Returns the first provider authority containing ".launcher.settings" whose read or write
     * permission equals the given one. It returns "" when permission is empty, nothing matches or
     * the lookup throws.
     */
    public static String findAuthorityByPermission(Context context, String permission) {
        String str = "";
        if (TextUtils.isEmpty(permission))
            return str;
        try {
            List<PackageInfo> packInfos = context.getPackageManager().getInstalledPackages(8);
            if (packInfos == null)
                return str;
            // Packages are checked in list order, so with several matches the first one wins.
            Iterator<PackageInfo> it = packInfos.iterator();
            while (true) {
                if (!it.hasNext())
                    break;
                PackageInfo info = it.next();
                ProviderInfo[] providers = info.providers;
                if (providers == null)
                    continue;
                int providersLen = providers.length;
                for (int i = 0; i < providersLen; i++) {
                    ProviderInfo pi = providers[i];
                    if (((permission.equals(pi.readPermission)) || (permission.equals(pi.writePermission))) && (!TextUtils.isEmpty(pi.authority)) && (pi.authority.contains(".launcher.settings"))) {
                        str = pi.authority;

                        return str;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }
}
