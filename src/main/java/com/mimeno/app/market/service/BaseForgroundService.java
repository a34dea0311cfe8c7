/*
 * Base service that moves itself into and out of the foreground through whichever API the platform
 * offers. onCreate looks up startForeground(int, Notification) and stopForeground(boolean) by
 * reflection and, if either is missing, looks up setForeground(boolean) instead.
 * startForegroundCompat and stopForegroundCompat call whichever methods were found, and the
 * fallback also posts or cancels the notification through NotificationManager, so onCreate must
 * run before either is called.
 */
package com.mimeno.app.market.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.mimeno.app.market.util.DyLog;

import java.lang.reflect.Method;

public class BaseForgroundService extends Service {
	private static final Class<?>[] stopForegroundSignature = new Class[] {
			boolean.class
	};
	private static final Class<?>[] startForegroundSignature = new Class[] {
			int.class,
			Notification.class
	};
	private static final Class<?>[] setForegroundSignature = new Class[] {
			boolean.class
	};
	private NotificationManager notificationManager;
	private Method setForegroundMethod;
	private Method startForegroundMethod;
	private Method stopForegroundMethod;
	/**
	 * These argument arrays are reused across calls and refilled right before each reflective
	 * invoke.
	 */
	private Object[] setForegroundArgs = new Object[1];
	private Object[] startForegroundArgs = new Object[2];
	private Object[] stopForegroundArgs = new Object[1];


	public BaseForgroundService() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		try {
			startForegroundMethod = getClass().getMethod("startForeground",startForegroundSignature);
			stopForegroundMethod = getClass().getMethod("stopForeground", stopForegroundSignature);
		} catch (NoSuchMethodException e) {
			// Both are cleared together, so the compat methods take the fallback branch whenever
			// either lookup failed.
			startForegroundMethod = stopForegroundMethod = null;
			try {
				setForegroundMethod = getClass().getMethod("setForeground",setForegroundSignature);
			} catch (NoSuchMethodException e2) {
				DyLog.logDebug("BaseForgroundService", "OS doesn't have Service.startForeground OR Service.setForeground!>>" + e2);
			}
		}
	}


	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	void invokeMethod(Method method, Object[] args) {
		if (method != null) {
			try {
				// Invocation errors are only logged, so a failed foreground switch never reaches
				// the caller.
				method.invoke(this, args);
			} catch (Exception e) {
				DyLog.logDebug("ApiDemos", "Unable to invoke method>>" + e);
			}
		}
	}

	void startForegroundCompat(int id, Notification notification) {
		if (startForegroundMethod != null) {
			startForegroundArgs[0] = Integer.valueOf(id);
            startForegroundArgs[1] = notification;
			invokeMethod(startForegroundMethod, startForegroundArgs);
		} else {
			setForegroundArgs[0] = Boolean.TRUE;
			invokeMethod(setForegroundMethod, setForegroundArgs);
			// Runs even when setForeground was not found, so the notification is still posted; if
			// onCreate has not run, notificationManager is null here and this throws.
			notificationManager.notify(id, notification);
		}
	}

	void stopForegroundCompat(int id) {
		if (stopForegroundMethod != null) {
			// stopForeground(true) also removes the foreground notification, so id is not used on
			// this path.
			stopForegroundArgs[0] = Boolean.TRUE;
			invokeMethod(stopForegroundMethod, stopForegroundArgs);
		} else {
			notificationManager.cancel(id);
			setForegroundArgs[0] = Boolean.FALSE;
			invokeMethod(setForegroundMethod, setForegroundArgs);
		}
	}
}
