/*
 * Reads the launcher's shortcut permission from the shortcuts content provider at
 * ShortcutHelper.getShortcutsUri. checkPermission first queries rows whose title equals the target
 * app's label. If none come back, it retries with the label of this app's own launcher activity.
 * queryPermissionList collects the shortcutPermission column of every matching row. The low bits
 * of the first row holding 0, 1 or 2 decide ENABLE, DISABLE or QUERY; no rows, or only other
 * values, give UNKNOW.
 */
package com.mimeno.app.market.business.shortcut.perm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.text.TextUtils;

import com.mimeno.app.market.business.shortcut.ShortcutHelper;
import com.mimeno.app.market.business.shortcut.util.AppLabelUtils;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;

import java.util.ArrayList;
import java.util.List;

public class ProviderPermissionChecker extends PermissionChecker2 {
    /**
     * Never returns null. The list is empty when intent or context is null or the cursor is null,
     * and holds only the rows read so far if the query throws. The intent is only checked for null
     * and is not used in the query.
     */
    public static List<Integer> queryPermissionList(Context context, String packageName, Intent intent) {
        List<Integer> resultList = new ArrayList<>();

        if (intent == null) {
            return resultList;
        }

        if (context == null) {
            return resultList;
        }

        Cursor cursor = null;
        try {
            String selection = null;
            String[] selectionArgs = null;

            // An empty label means no selection, so every row of the provider is read.
            if (!TextUtils.isEmpty(packageName)) {
                selection = String.format("title=?");
                selectionArgs = new String[1];
                selectionArgs[0] = packageName;
            }

            cursor = context.getContentResolver().query(ShortcutHelper.getShortcutsUri(context),
                    new String[]{"shortcutPermission"}, selection, selectionArgs, null);
            if (cursor == null) {
                return resultList;
            }

            int columnIndex = cursor.getColumnIndex("shortcutPermission");
            while (cursor.moveToNext()) {
                int permission = cursor.getInt(columnIndex);
                resultList.add(permission);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally covers the early return on a null cursor, a normal finish and a
            // thrown exception.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        return resultList;
    }

    @Override
    public Permission checkPermission(String packageName) {
        try {
            Context context = ContextHolder.getContext();
            // A package without a launcher activity yields a null intent, so both lookups then
            // return empty lists.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            List<Integer> list = queryPermissionList(context, AppLabelUtils.getAppLabel(context, packageName), intent);

            if (list == null || list.size() <= 0) {
                // The fallback searches by this app's own launcher label, not the target's.
                list = queryPermissionList(context, getLauncherLabel(context), intent);
            }

            if (list != null && list.size() > 0) {
                int shortPermission = -1;

                // the low four bits hold the shortcut permission state
                for (int perm : list) {
                    // Example: a stored 0x12 masks to 2 and ends the loop as QUERY, and 0x31 masks
                    // to 1 and returns DISABLE. Other values keep the loop going.
                    shortPermission = perm & 0xF;
                    if (shortPermission == 0) {
                        return Permission.ENABLE;
                    }
                    if (shortPermission == 1) {
                        return Permission.DISABLE;
                    }
                    if (shortPermission == 2) {
                        break;
                    }
                }

                if (shortPermission == 2) {
                    return Permission.QUERY;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return Permission.UNKNOW;
    }

    /**
     * Resolves this app's own launch intent to its activity and returns that activity's label, or
     * an empty string when nothing resolves.
     */
    private String getLauncherLabel(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        ResolveInfo resolveActivity = pm.resolveActivity(intent, 0);

        if (resolveActivity != null) {
            return resolveActivity.activityInfo.loadLabel(pm).toString();
        } else {
            return "";
        }
    }
}
