/*
 * Turns a protocol URI string into a view intent and starts it, after rewriting the placeholder
 * host defaultpackage to the running app's package name; buildProtocolIntent only builds the
 * intent, and startActivityByUri builds and launches it.
 */
package com.mimeno.app.redenvelope.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;

/**
 * 跳转协议辅助类
 */
public class ProtocolIntentHelper {

    /**
     * <li>根据Uri打开对应的Activity, 会自动将dypush://defaultpackage/protocolpath 转换成 dypush://目标packageName/protocolpath 格式
     */
    public static void startActivityByUri(Context context, String uri) {
        // Any exception from building or starting the intent, such as no activity matching the
        // URI, is logged and dropped, so the caller never sees a failure.
        try {
            Intent intent = buildProtocolIntent(context, uri);
            if (intent != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            DyLog.logException("toActivityByUri", e);
        }
    }

    public static Intent buildProtocolIntent(Context context, String uri) {
        // Null or empty input yields null, which startActivityByUri treats as nothing to launch.
        if (TextUtils.isEmpty(uri)) return null;
        String parseUrl = uri.replace("dypush://defaultpackage/", "dypush://" + context.getPackageName() + "/");
        DyLog.logDebug("buildProtocolIntent", "onReceivePassThroughMessage>>101010>>" + parseUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(parseUrl));
        // The new-task flag lets the intent start from a non-Activity context such as the
        // application context, which Android otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

}
