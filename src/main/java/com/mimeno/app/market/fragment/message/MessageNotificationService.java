package com.mimeno.app.market.fragment.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.PushBean;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.SloganProvider;
import com.mimeno.common.util.NotificationHelper;

/**
 * 消息推送：应用在后台时发出通知，点开进入"消息"标签；并通知消息标签显示红点
 */
public class MessageNotificationService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null && intent.hasExtra("notification_id")) {
            int notificationId = intent.getIntExtra("notification_id", 0);
            String notificationContent = intent.getStringExtra("notification_content");
            Log.i("DYPushBroadcastReceive", "service收到消息" + notificationContent);
            if (BaseApplication.getInstance().isForeground() && !TextUtils.isEmpty(notificationContent)) {
                PushBean pushBean = new PushBean();
                pushBean.setType(302);
                pushBean.setValue(JsonHelper.getInstance().toJson(new OpenPageBean(5, 0, 0)));
                Intent bintent = new Intent("com.mimeno.app.market.ACTION_PUSH_TO_APP");
                bintent.putExtra("hostpackagename", MimenoLancher.fetchHostPackageName());
                bintent.putExtra("apppackagename", "com.mimeno.app.market");
                bintent.putExtra("mimeno_push_extra", 200);
                bintent.putExtra("dyLaunchCountType", 105);
                bintent.putExtra("mimeno_push_task_Info", JsonHelper.getInstance().toJson(pushBean));
                NotificationHelper.showNotification(this, notificationId, notificationContent, SloganProvider.getSlogan(this),
                        notificationContent, bintent, true, true);
            }
            Intent newMessage = new Intent("message_home_new_message");
            sendBroadcast(newMessage);
        }
    }
}
