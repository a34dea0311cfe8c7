/*
 * Handles circle push messages delivered as service start intents. onStart reads the notification
 * extras and, while BaseApplication reports isForeground, posts a system notification whose intent
 * routes back into the app. It then calls dispatchNotification in either case, which updates
 * circle red-point state by type and uses openTargetPage to raise the stored count.
 */
package com.mimeno.circle;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.circle.playback.DeepLinkUtil;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.PushBean;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.SloganProvider;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleRedPointUtil;
import com.mimeno.common.util.NotificationHelper;

public class CircleNotificationService extends Service {
    /**
     * Returns null, so the service can be started but not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Intents without a notification_id extra are ignored. A missing type defaults to 0, which
        // dispatchNotification leaves unhandled.
        if (intent!=null&&intent.hasExtra("notification_id")){
            int notificationId=intent.getIntExtra("notification_id",0);
            int notificationType=intent.getIntExtra("notification_type",0);
            String notificationContent=intent.getStringExtra("notification_content");
            String notificationNumber=intent.getStringExtra("notification_number");
            String notificationProtocol=intent.getStringExtra("notification_protocol");
            Log.i("DYPushBroadcastReceive", "service收到消息"+notificationContent+"type"+notificationType);
            if (BaseApplication.getInstance().isForeground()){
                DyLog.logDebug("dwj","CircleNotificationService---后台id="+notificationId);
                String goUrlEncode=null;
                // An empty or absent protocol leaves goUrlEncode null, so the fallback below takes
                // over.
                if (!TextUtils.isEmpty(notificationProtocol)){
                    goUrlEncode= DeepLinkUtil.decodeQuery(notificationProtocol);
                }
                String goUrl=goUrlEncode;
                // Fall back to opening the circle page when no target was supplied
                if (TextUtils.isEmpty(goUrl)){
                    PushBean pushBean=new PushBean();
                    pushBean.setType(302);
                    OpenPageBean openPageBean=new OpenPageBean(2,0,0);
                    pushBean.setValue(JsonHelper.getInstance().toJson(openPageBean));
                    goUrl=JsonHelper.getInstance().toJson(pushBean);
                }
                // The payload in mimeno_push_task_Info is either the decoded protocol or a JSON
                // PushBean whose value is itself the JSON of an OpenPageBean.
                Intent bintent = new Intent("com.mimeno.app.market.ACTION_PUSH_TO_APP");
                bintent.putExtra("hostpackagename", MimenoLancher.fetchHostPackageName());
                bintent.putExtra("apppackagename", "com.mimeno.app.market");
                bintent.putExtra("mimeno_push_extra",200);
                bintent.putExtra("dyLaunchCountType",105);
                bintent.putExtra("mimeno_push_task_Info",goUrl);
                DyLog.logDebug("dwj","发送goUrl="+goUrl);
                NotificationHelper.showNotification(this,notificationId,notificationContent , SloganProvider.getSlogan(this),
                        notificationContent, bintent, true, true);
            }
            // Runs whether or not a notification was shown, so red-point state also updates when
            // isForeground returns false.
            dispatchNotification(notificationType,notificationNumber);

        }

    }

    /**
     * Type 1 raises the stored count before broadcasting it, so the dispatched total includes this
     * message. Type 2 only flags the attention red point.
     */
    private void dispatchNotification(int type,String number){
        if (type==1){
            openTargetPage(this,number);
            CircleEventDispatcher.getInstance().notifyPublishCount(CircleRedPointUtil.getRedPointCount());
        }
        if (type==2){
            CircleRedPointUtil.setAttentionRedPoint(this,true);
        }

    }
    /**
     * Adds the parsed number to the count, or 1 when it is absent; for example "3" adds 3. A
     * non-numeric string makes Integer.valueOf throw.
     */
    private void openTargetPage(Context context,String number){
        if (!TextUtils.isEmpty(number)){
            CircleRedPointUtil.addRedPointCount(context,Integer.valueOf(number));
        }else{
            CircleRedPointUtil.addRedPointCount(context,1);
        }
    }

}
