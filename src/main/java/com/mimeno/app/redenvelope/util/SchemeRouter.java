/*
 * Dispatches a URL by its scheme: "dycircle" goes to CircleSchemeHandler, and "dypush" goes to
 * ProtocolIntentHelper. Empty URLs, URLs without a scheme and other schemes do nothing.
 */
package com.mimeno.app.redenvelope.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class SchemeRouter {

    public static void route(Context context, String url){
        // Logs before the empty check, so a null url is logged as "null ".
        Log.i("产品服务", url + " ");
        if (TextUtils.isEmpty(url)){
            return;
        }
        Uri schemeUri = Uri.parse(url);
        if (schemeUri != null) {
            String scheme = schemeUri.getScheme();
            if (TextUtils.isEmpty(scheme)) {
                return;
            }
            if (scheme.equals("dycircle")) {
                CircleSchemeHandler.handle(context, url);
            }else if (scheme.equals("dypush")){
                ProtocolIntentHelper.startActivityByUri(context, url);
            }
        }
    }
}
