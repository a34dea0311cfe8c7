/*
 * Helps with runtime permissions in three ways. It checks whether a permission is still missing
 * and requests the first missing one through RxPermissions. On denial it shows either a refusal
 * dialog with a settings shortcut or a location guide dialog. Both request methods return at once,
 * before the user answers, and return true only when nothing is missing. It also checks contacts
 * access by reading the phone contacts provider, opens a permission or app settings screen, and
 * maps a permission name to the text used in the refusal dialog.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;

import com.mimeno.app.market.business.shortcut.util.AppDirResolver;
import com.mimeno.apkl.MimenoLancher;
import com.mimeno.common.dialog.LocationPermissionGuideDialogFragment;
import com.mimeno.common.dialog.RefusePermissionsDialog;
import com.mimeno.common.res.ResourceIds.StringRes;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 6.0权限申请辅助类
 */
public class PermissionHelper {
    private final Context context;

    public PermissionHelper(Context context) {
        // Only the application context is kept, so the helper holds no activity; methods that need
        // one take it as an argument.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns true when the permission is missing and false when it is granted. Below SDK 23 it
     * always returns false, so every permission counts as granted.
     */
    public boolean isPermissionGranted(String permission) {
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.getApplicationInfo().targetSdkVersion >= 23) {
                // -1 is PERMISSION_DENIED, so a granted permission gives false.
                granted = ContextCompat.checkSelfPermission(context, permission) == -1 ? true : false;
            } else {
                // Apps targeting below 23 go through PermissionChecker, where any nonzero result,
                // including an app-op denial, counts as missing.
                granted = PermissionChecker.checkSelfPermission(context, permission) != 0 ? true : false;
            }

        }
        return granted;
    }

    /**
     * @return true---已经授权，false---未授权
     */
    public boolean requestPermissions(final Activity activity, String... permissionString) {
        // Starts true, so an empty list or all-granted permissions return true without any
        // request.
        boolean hasPermission = true;
        for (String permission : permissionString) {
            if (isPermissionGranted(permission)) {
                //当前权限未授权
                hasPermission = false;
                // With a null activity nothing is requested, but the method still returns false.
                if (activity != null) {
                    new RxPermissions(activity).request(permission).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            handleResult(aBoolean);
                        }

                        public void handleResult(Boolean aBoolean) throws Exception {
                            // A denial builds the dialog text from the host app name and the
                            // permission's description; when getPermissionMessage has no entry,
                            // String.format inserts "null".
                            if (!aBoolean) {
                                final String appName = MimenoLancher.getHostApplicationName(activity, MimenoLancher.fetchHostPackageName());
                                String message = String.format(activity.getResources().getString(StringRes.mimeno_permissions_dialog_text),
                                        appName, com.mimeno.app.market.util.PermissionHelper.getPermissionMessage(activity, permission));
                                final RefusePermissionsDialog permissionsDialog = new RefusePermissionsDialog(activity);
                                permissionsDialog.setContent(message);
                                permissionsDialog.setListener(new RefusePermissionsDialog.PermissionListener() {
                                    @Override
                                    public void onResult(int resultCode) {
                                        // Code 0 only dismisses and code 1 opens settings before
                                        // dismissing; any other code leaves the dialog showing.
                                        if (resultCode == 0) {
                                            permissionsDialog.dismiss();
                                        } else if (resultCode == 1) {
                                            com.mimeno.app.market.util.PermissionHelper.openAppSettings(activity);
                                            permissionsDialog.dismiss();
                                        }
                                    }
                                });
                                permissionsDialog.show();
                            }
                        }

                    });
                }
                // Stops at the first missing permission, so one call requests at most one; later
                // ones need another call after this one is granted.
                break;
            }
        }
        return hasPermission;
    }

    /**
     * Same flow as requestPermissions, but a denial shows the location guide dialog through fm
     * instead of the refusal dialog.
     */
    public boolean requestPermissionsWithGuide(final Activity activity, final FragmentManager fm, String... permissionString) {
        boolean hasPermission = true;
        for (String permission : permissionString) {
            if (isPermissionGranted(permission)) {
                //当前权限未授权
                hasPermission = false;
                if (activity != null) {
                    new RxPermissions(activity).request(permission).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            handleResult(aBoolean);
                        }

                        public void handleResult(Boolean aBoolean) throws Exception {
                            if (!aBoolean) {
                                showLocationGuide(fm);
                            }
                        }
                    });
                }
                break;
            }
        }
        return hasPermission;
    }

    private void showLocationGuide(FragmentManager fm) {
        LocationPermissionGuideDialogFragment fragment = LocationPermissionGuideDialogFragment.newInstance("app_setting");
        // Not cancelable, so back presses and outside taps don't close it.
        fragment.setCancelable(false);
        fragment.showAllowingStateLoss(fm, "fragment_show_location");
    }

    private DialogInterface.OnDismissListener dismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Requests read storage first; write storage is requested only on a later call, once read is
     * granted.
     */
    public boolean requestStoragePermissions(Activity activity) {
        return requestPermissions(activity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    // 应用的读取通讯录信息
    public boolean hasContacts(Context context) {
        boolean flag = true;
        try {
            // 取得电话本中开始一项的光标
            Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "sort_key");
            // Returns false when the query gives no cursor or throws, and when any row has an
            // empty contact_id; zero rows, or rows whose ids are all filled, give true.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("contact_id"));
                    // The cursor is closed before this early return as well as after the loop.
                    if (TextUtils.isEmpty(id)) {
                        cursor.close();
                        return false;
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                flag = false;
            }
        } catch (Exception e) {
            flag = false;
        }

        return flag;
    }

    /**
     * Tries targets in order and starts the first one found: a vendor security app's launch
     * intent, then an explicit permission list activity in a second vendor package, and finally
     * the system app details screen. Exceptions from any start are caught and printed.
     */
    public static void openAppSettings(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
            if (intent != null) {
                context.startActivity(intent);
                return;
            }
            intent = context.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
            if (intent != null) {
                // The installed launch intent only serves as a presence test; it is replaced by an
                // explicit component.
                intent = new Intent("android.intent.action.MAIN");
                intent.setComponent(new ComponentName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity"));
                context.startActivity(intent);
                return;
            }
            intent = new Intent();
            // Only this fallback adds FLAG_ACTIVITY_NEW_TASK; the package in the settings Uri
            // comes from AppDirResolver.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", AppDirResolver.getAppDirName(context), null);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a permission to one of the dialog texts, and some groups share a text: body sensors and
     * calendar both use mimeno_permissions_call_phone, while phone, call log and storage all use
     * mimeno_permissions_storage_phone. Unlisted permissions return null.
     */
    public static String getPermissionMessage(Activity activity, String permission) {
        String message = null;
        // A null permission throws NullPointerException at the switch.
        switch (permission) {
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                message = activity.getResources().getString(StringRes.mimeno_permissions_location);
                break;
            case "android.permission.BODY_SENSORS":
                message = activity.getResources().getString(StringRes.mimeno_permissions_call_phone);
                break;
            case "android.permission.READ_CONTACTS":
            case "android.permission.GET_ACCOUNTS":
            case "android.permission.WRITE_CONTACTS":
                message = activity.getResources().getString(StringRes.mimeno_permissions_read_contacts);
                break;
            case "android.permission.READ_CALENDAR":
            case "android.permission.WRITE_CALENDAR":
                message = activity.getResources().getString(StringRes.mimeno_permissions_call_phone);
                break;
            case "android.permission.CALL_PHONE":
            case "android.permission.READ_PHONE_STATE":
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
            case "android.permission.USE_SIP":
            case "android.permission.PROCESS_OUTGOING_CALLS":
                message = activity.getResources().getString(StringRes.mimeno_permissions_storage_phone);
                break;
            case "android.permission.READ_CALL_LOG":
            case "android.permission.WRITE_CALL_LOG":
                message = activity.getResources().getString(StringRes.mimeno_permissions_storage_phone);
                break;
            case "android.permission.CAMERA":
                message = activity.getResources().getString(StringRes.mimeno_permissions_camera);
                break;
            case "android.permission.READ_SMS":
            case "android.permission.RECEIVE_MMS":
            case "android.permission.RECEIVE_SMS":
            case "android.permission.RECEIVE_WAP_PUSH":
            case "android.permission.SEND_SMS":
                message = activity.getResources().getString(StringRes.mimeno_permissions_send_sms);
                break;
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                message = activity.getResources().getString(StringRes.mimeno_permissions_storage_phone);
                break;
            case "android.permission.RECORD_AUDIO":
                message = activity.getResources().getString(StringRes.mimeno_permissions_record_audio);
                break;
        }
        return message;
    }
}
