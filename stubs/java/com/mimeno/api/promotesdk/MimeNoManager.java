/*
 * Stand-in for the plug-in host's SDK manager (com.mimeno.api.promotesdk, not in the first
 * commit), which DYAPLApplication tells of the app's life when it runs inside the apkl host.
 * There is no host here: no SDK is loaded, and the life events are only logged.
 */
package com.mimeno.api.promotesdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public final class MimeNoManager {

    private static final String TAG = "MimeNoManager";
    private static final MimeNoManager INSTANCE = new MimeNoManager();

    private MimeNoManager() {
    }

    public static MimeNoManager getInstance() {
        return INSTANCE;
    }

    public void loadSdkIfMainProcess(Context context) {
        Log.d(TAG, "no host SDK to load for " + context.getPackageName());
    }

    public void onAppCreate() {
        Log.d(TAG, "onAppCreate");
    }

    public void onAppTerminate() {
        Log.d(TAG, "onAppTerminate");
    }

    public void onConfigChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigChanged " + newConfig);
    }
}
