package com.mimeno.app.redenvelope.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mimeno.circle.ui.home.activity.CircleRouteActivity;

/**
 * Hands a dycircle:// link to CircleRouteActivity, which dispatches it by its path
 * (/videoPlayer, /http, /api).
 */
public class CircleSchemeHandler {

    public static void handle(Context context, String url) {
        Intent intent = new Intent(context, CircleRouteActivity.class);
        intent.setData(Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
