package com.mimeno.common.util;

import android.content.Context;

import com.mimeno.component.share.modelmsg.CGProtocolObject;
import com.mimeno.common.entity.MediaMessageBean;

/**
 * Opens what a shared protocol message points at: the page path it carries, with its
 * parameters (a JSON map of strings), through the app's router.
 */
public class ShareMediaHelper {

    public static void shareMedia(Context context, MediaMessageBean<CGProtocolObject> message) {
        if (context == null || message == null || message.mediaObject == null) {
            return;
        }
        PageRouter.openRouteWithJsonParams(context, message.mediaObject.path, message.mediaObject.params);
    }
}
