/*
 * Started service that receives push-notification intents. For type 101 with non-empty content, it
 * parses the content JSON into liveness data, stores it in the float ball manager and then
 * notifies registered listeners. onBind returns null, so clients can start this service but cannot
 * bind to it. A null intent is ignored.
 */
package com.mimeno.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;

public class PlatformNotificationService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            intent.getIntExtra("notification_id", 0);
            int type = intent.getIntExtra("notification_type", 0);
            String content = intent.getStringExtra("notification_content");
            Log.i("DYPushBroadcastReceive", "service收到消息" + content + "type" + type);
            // Any other type, or empty content, is only logged.
            if (type == 101 && !TextUtils.isEmpty(content)) {
                UserTodayLivenessBean.UserTodayLivenessData livenessBean = JsonHelper.getInstance().fromJsonClass(content, UserTodayLivenessBean.UserTodayLivenessData.class);
                // A null parse result skips both the store and the notify; when parsing succeeds,
                // the manager is updated before the listeners are told.
                if (livenessBean != null) {
                    PlatformFloatBallManager.getInstance().setLivenessData(livenessBean, true);
                    //其他的逻辑通过listener
                    ListenerRegistry.getInstance().notifyLiveness(livenessBean);
                }
            }

        }
    }
}
