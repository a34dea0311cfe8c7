/*
 * Reacts to a broadcast by posting a notification when the application reports itself in the
 * foreground, then opens a page through PageRouter in every case. The notification carries an
 * intent built from a PushBean whose value is a serialized OpenPageBean. Tapping it re-broadcasts
 * the push action to the app with the same extras a server push would carry.
 */
package com.mimeno.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.PushBean;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.util.NotificationHelper;
import com.mimeno.common.util.PageRouter;

public class AlarmManagerReceiver extends BroadcastReceiver {
	public AlarmManagerReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		{
			// The notification is shown only when the app is in the foreground; the logging and
			// page-opening calls below run regardless.
			if(BaseApplication.getInstance().isForeground()){
                Intent toApp = new Intent("com.mimeno.app.market.ACTION_PUSH_TO_APP");
                PushBean pb = new PushBean();
                pb.setType(302);//红包活动开始
                OpenPageBean opb = new OpenPageBean(4,0,0);
                pb.setValue(JsonHelper.getInstance().toJson(opb));

                // The PushBean is serialized last, after its value already holds the OpenPageBean
                // JSON, so the extra nests one JSON string inside another.
                String extra = JsonHelper.getInstance().toJson(pb);

                toApp.putExtra("hostpackagename", MimenoLancher.fetchHostPackageName());
                toApp.putExtra("apppackagename", "com.mimeno.app.market");
                toApp.putExtra("mimeno_push_extra",200);
                toApp.putExtra("dyLaunchCountType",105);

                toApp.putExtra("mimeno_push_task_Info",extra);
                // Id 0 makes a later run replace this notification instead of stacking another
                // one. ring=true makes it auto-cancel on tap, and vibrate=true sets the default
                // effects in applyNotificationFlags.
                NotificationHelper.showNotification(BaseApplication.getInstance(),0,"红包雨活动已开始","红包雨活动已开始",
                        "红包雨活动已开始", toApp,true,true);
            }
            DyLog.logDebug("AlarmManagerReceiver","AlarmManagerReceiver");
			PageRouter.openShower(context, 5000L, 60000);
		}
	}
}
