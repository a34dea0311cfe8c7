/*
 * Service used through binding: onBind returns a LocalBinder whose getService hands back this
 * instance, so a client in the same process can call the inherited startForegroundCompat and
 * stopForegroundCompat on it directly.
 */
package com.mimeno.app.market.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.mimeno.app.market.util.DyLog;

public class AssistService extends BaseForgroundService {
    private final static String TAG = "AssistService";

    public AssistService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        DyLog.logDebug(TAG, "AssistService: onBind()");
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public AssistService getService() {
            return AssistService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DyLog.logDebug(TAG, "AssistService: onDestroy()");
    }
}
