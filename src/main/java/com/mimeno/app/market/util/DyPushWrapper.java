package com.mimeno.app.market.util;

import android.content.Context;

/**
 * The app's push: pushes arrive from the host through MsgFromApklReceiver's broadcast; this keeps
 * whether push is on and whether its debug log is.
 */
public class DyPushWrapper {

    private static boolean initialized;
    private static boolean debug;

    public static void initPush(Context context) {
        initialized = true;
        DyLog.logDebug("DyPushWrapper", "push on for " + context.getPackageName());
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
