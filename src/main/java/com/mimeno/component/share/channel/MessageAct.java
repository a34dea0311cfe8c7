package com.mimeno.component.share.channel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mimeno.component.share.modelmsg.SendMessageToCG;
import com.mimeno.component.share.utils.Base64Util;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;

public final class MessageAct {
    private static final String TAG = "MessageAct";

    private static final String SDK_PACKAGE_NAME = "com.mimeno.app.market";
    private static final String APP_PACKAGE_NAME = "com.mimeno.app.market.dyclient";

    private static final String META_NAME_APP_TYPE = "com.mimeno.game.api.APP_TYPE";
    private static final String TYPE_PURE_APP = "TYPE_PURE_APP";

    /**
     * When true, send always targets APP_PACKAGE_NAME instead of working out the host package.
     */
    public static boolean sDebug = false;

    private MessageAct() {
    }

    public static boolean send(Context context, SendMessageToCG.Req req) {
        if (context == null || req == null) {
            return false;
        }

        String packageName;
        if (sDebug) {
            packageName = APP_PACKAGE_NAME;
        } else {
            packageName = fetchHostPackageName(context);
        }
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        // Sharing is allowed when the target is one of the two known packages, or when the calling
        // app declares TYPE_PURE_APP in its own manifest meta-data.
        if (!APP_PACKAGE_NAME.equals(packageName) &&
                !SDK_PACKAGE_NAME.equals(packageName) &&
                !getAppType(context)) {
            return false;
        }

        // A scene outside the four Req constants leaves mode null, and send returns false.
        String mode = null;
        switch (req.scene) {
            case SendMessageToCG.Req.CGSceneSession://会话
                mode = "/im";
                break;
            case SendMessageToCG.Req.CGSceneTimeline://朋友圈
                mode = "/circle";
                break;
            case SendMessageToCG.Req.CGSceneBoth://组合分享
            case SendMessageToCG.Req.CGSceneWebView://WebView分享
                mode = "/dialog";
                break;
        }
        if (TextUtils.isEmpty(mode)) {
            return false;
        }

        String message = new Gson().toJson(req);
        try {
            String uri = "dyshare://" + packageName + mode + "?" +
                    Base64Util.base64Encode(message);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // NEW_TASK is required because context may not be an Activity. MULTIPLE_TASK allows
            // another task to be created even if one already exists.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                    addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent);
            return true;
        } catch (UnsupportedEncodingException e) {
            Log.w(TAG, e);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, e);
        }
        return false;
    }

    /**
     * 获取当前应用类型
     *
     * @return true 元数据中的应用类型为 TYPE_PURE_APP
     * false 不是该类型或者获取包管理出错
     */
    private static boolean getAppType(Context ctx) {
        try {
            // Reads the meta-data of the calling app's own package, not the target's.
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    return TYPE_PURE_APP.equals(metaData.getString(META_NAME_APP_TYPE));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            //ignore
            return false;
        }
        return false;
    }

    /**
     * If the files directory path contains "app_apklroot", the host package is taken from the
     * directory just before that segment. For example, /data/data/host.pkg/app_apklroot/x/files
     * gives /data/data/host.pkg/, which is trimmed to /data/data/host.pkg and named host.pkg.
     * Otherwise the app's own package name is returned.
     */
    private static String fetchHostPackageName(Context context) {
        String packageName = context.getPackageName();
        String path = context.getFilesDir().getAbsolutePath();
        int index = path.indexOf("app_apklroot");
        if (index < 0) {
            return packageName;
        }
        String left = path.substring(0, index);
        left = left.substring(0, left.length() - 1);
        File rootDir = new File(left);
        path = rootDir.getName();

        Log.d(TAG, path);
        return path;
    }
}
