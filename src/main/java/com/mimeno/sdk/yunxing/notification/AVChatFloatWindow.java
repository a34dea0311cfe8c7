package com.mimeno.sdk.yunxing.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.mimeno.sdk.yunxing.AVChatGlobals;
import com.mimeno.sdk.yunxing.YunXingResources;
import com.mimeno.sdk.yunxing.listener.AVChatLifecycleListener;

/**
 * The notifications of a call with one peer: "in a call" while the call screen is hidden, and
 * "missed call" for an incoming call nobody answered. A tap opens the entrance activity that the
 * app gave AVChatGlobals (AVChatLifecycleListener.entranceActivityName).
 */
public class AVChatFloatWindow {

    private static final String CHANNEL_ID = "avchat";
    private static final int CALLING_NOTIFY_ID = 111;
    private static final int MISS_CALL_NOTIFY_ID = 112;

    private final Context context;
    private final NotificationManager notificationManager;
    private String account;
    private String displayName;

    public AVChatFloatWindow(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The peer of the call the notifications are about. */
    public void bindPeer(String account, String displayName) {
        this.account = account;
        this.displayName = displayName;
    }

    /** Shows or cancels the "in a call" notification. */
    public void setShowing(boolean showing) {
        if (showing) {
            notify(CALLING_NOTIFY_ID, build("通话中", displayName != null ? displayName : account, true));
        } else {
            cancel(CALLING_NOTIFY_ID);
        }
    }

    /** Shows or cancels the "missed call" notification. */
    public void markActive(boolean active) {
        if (active) {
            notify(MISS_CALL_NOTIFY_ID, build("未接来电", (displayName != null ? displayName : account), false));
        } else {
            cancel(MISS_CALL_NOTIFY_ID);
        }
    }

    private Notification build(String title, String text, boolean ongoing) {
        if (Build.VERSION.SDK_INT >= 26 && notificationManager != null
                && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "通话", NotificationManager.IMPORTANCE_DEFAULT));
        }
        AVChatLifecycleListener listener = AVChatGlobals.getListener();
        int icon = listener != null && listener.notificationSmallIconId != 0
                ? listener.notificationSmallIconId : YunXingResources.Drawable2.mimeno_notification_small_icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .setWhen(System.currentTimeMillis());
        if (listener != null && listener.entranceActivityName != null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), listener.entranceActivityName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    private void notify(int id, Notification notification) {
        AVChatGlobals.getNotifications().put(id, notification);
        if (notificationManager != null) {
            notificationManager.notify(id, notification);
        }
    }

    private void cancel(int id) {
        AVChatGlobals.getNotifications().remove(id);
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }
}
