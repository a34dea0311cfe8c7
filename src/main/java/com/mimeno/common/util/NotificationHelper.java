/*
 * Builds, posts and cancels notifications. The shorter showNotification delegates to the full one
 * with no delete intent. The full one bumps the BadgeCounter, wraps the content intent and the
 * optional delete intent as broadcast PendingIntents, and sets priority, colour and icons
 * according to the API level. applyNotificationFlags then sets cancel behaviour, lights and
 * defaults on the built notification before it is posted under the given id.
 */
package com.mimeno.common.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.mimeno.app.market.util.badge.BadgeCounter;
import com.mimeno.common.res.ResourceIds;

/**
 * 类描述：发通知统一封装
 */

public class NotificationHelper {
	public static void showNotification(Context context, int id , String ticker , String title , String content , Intent contentIntent,boolean ring,boolean vibrate){
		showNotification(context,id,ticker,title,content,contentIntent,null,ring,vibrate);
	}

	public static void showNotification(Context context, int id , String ticker , String title , String content , Intent contentIntent,Intent deleteIntent,
										boolean ring,boolean vibrate){
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
        	// The badge count is incremented before building, so setNumber below shows the updated
        	// value.
        	BadgeCounter.updateCount();
            // 检查震动权限
            boolean allowVibrate = context.getPackageManager().checkPermission("android.permission.VIBRATE", context.getPackageName()) == 0;
            int applicationIcon = context.getApplicationInfo().icon;
            // The content intent is sent as a broadcast, not started as an activity, so it must
            // target a receiver. With id as the request code and FLAG_UPDATE_CURRENT, a later
            // notification with the same id replaces the extras of the earlier pending intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), id, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            android.app.Notification.Builder noticeBuilder = new android.app.Notification.Builder(context);
            noticeBuilder.setContentTitle(title)
                	.setContentText(content).setContentIntent(pendingIntent).setSmallIcon(ResourceIds.DrawableRes.mimeno_notification_small_icon)
                    .setNumber(BadgeCounter.getCount())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), applicationIcon))
                    .setTicker(ticker);
            
            if(deleteIntent != null){
            	// Shares the request code with the content pending intent, so if the two intents
            	// match under Intent.filterEquals, they resolve to the same PendingIntent.
            	PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), id, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            	noticeBuilder.setDeleteIntent(deletePendingIntent);
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                noticeBuilder.setPriority(Notification.PRIORITY_HIGH);
            }

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				noticeBuilder.setColor(context.getResources().getColor(ResourceIds.ColorRes.mimeno_notification_color));
			}

			// From API 23 on, the small icon is replaced by an Icon made from the decoded bitmap,
			// overriding the resource id set earlier.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
				noticeBuilder.setSmallIcon(Icon.createWithBitmap(BitmapFactory.decodeResource(context.getResources(), ResourceIds.DrawableRes.mimeno_notification_small_icon)));
			}

            Notification noticeAlert;
                noticeAlert = noticeBuilder.getNotification();
            // On API 22 and below, the legacy icon field is overwritten with the application icon
            // after building.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                noticeAlert.icon = applicationIcon;
            }
            // Flags are applied to the built Notification because they are plain fields on it, not
            // builder calls.
            applyNotificationFlags(ring, vibrate, allowVibrate, noticeAlert);

            manager.notify(id, noticeAlert);
        }
	}

	/**
	 * Id -1 cancels every notification of this app; any other value cancels only that id.
	 */
	public static void cancelNotification(Context context,int id){
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
        	if(id == -1){
        		manager.cancelAll();
        	}else{
        		manager.cancel(id);
        	}
        }
	}
	
	/**
	 * ring=true makes the notification auto-cancel on tap, while ring=false makes it ongoing and
	 * not clearable. With vibrate set, defaults become DEFAULT_ALL if the VIBRATE permission was
	 * granted, otherwise lights and sound only. Without vibrate, the defaults are left unchanged.
	 */
	private static void applyNotificationFlags(boolean ring, boolean vibrate, boolean allowVibrate,
			Notification noticeAlert) {
		if (ring) {
		    noticeAlert.flags |= Notification.FLAG_AUTO_CANCEL;
		} else {
		    noticeAlert.flags |= Notification.FLAG_ONGOING_EVENT;
		    noticeAlert.flags |= Notification.FLAG_NO_CLEAR;
		}
		noticeAlert.flags |= Notification.FLAG_SHOW_LIGHTS;

		if (vibrate) {
		    noticeAlert.defaults = allowVibrate ? Notification.DEFAULT_ALL : (Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND);
		}

		noticeAlert.ledARGB = Color.BLUE;
		noticeAlert.ledOnMS = 5 * 1000;

        noticeAlert.when = System.currentTimeMillis();
	}
}
