/*
 * Service that on creation tries to enter the foreground with an empty ongoing, non-clearable
 * notification and ignores any failure. On each start whose action is
 * ACTION_OPEN_MIMENO_GAME_CENTER, it rebroadcasts the Intent stored in the GAME_CENTER_INTENT
 * extra.
 */
package com.mimeno.app.market.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.annotation.Nullable;

public class OpenGameCenterServices extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Notification notification = new Notification();
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            startForeground(0, notification);
        } catch (Throwable e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
       final String action = intent != null ? intent.getAction() : null;
       if("ACTION_OPEN_MIMENO_GAME_CENTER".equals(action)){
            forwardGameCenterIntent(intent);
       }
        // 0 is the value of START_STICKY_COMPATIBILITY.
        return 0;
    }
    private void forwardGameCenterIntent(Intent intent){
        try{
            Parcelable parcelableExtra = intent.getParcelableExtra("GAME_CENTER_INTENT");
            // An extra that is absent or is not an Intent is ignored, and any exception while
            // reading it is swallowed.
            if (parcelableExtra instanceof Intent) {
                Intent originalIntent = (Intent) parcelableExtra;
                sendBroadcast(originalIntent);
            }
        }catch (Exception e){
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
