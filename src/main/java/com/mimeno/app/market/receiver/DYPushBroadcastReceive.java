/*
 * Filters push broadcasts and forwards valid ones to a notification service chosen by push type. A
 * broadcast passes only if its action matches and its host and package extras equal, ignoring
 * case, the running host package and this app's package. It must also carry a non-empty pushType
 * and pushContent JSON that parses to a bean with a message. The chosen service receives the
 * bean's fields as intent extras, together with a new notification id.
 */
package com.mimeno.app.market.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.entity.PushContentBean;
import com.mimeno.app.market.fragment.message.MessageNotificationService;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.RedEnvelopeNotificationService;
import com.mimeno.circle.CircleNotificationService;
import com.mimeno.common.PlatformNotificationService;

/**
 * 处理宿主推送过来的消息通知
 * 根据pushType=2/5/6/7分别启动不同Service处理
 */

public class DYPushBroadcastReceive extends BroadcastReceiver {

    private static String logTag = "DYPushBroadcastReceive";
    /**
     * Next notification id to hand out. It is static, so it keeps increasing across broadcasts for
     * the life of the process: it starts at 5 and grows by one for each service started.
     */
    private static int notificationId = 5;

    @Override
    public void onReceive(Context context, Intent intent) {
        DyLog.logDebug(logTag, "收到推送");
        if (!"com.mimeno.app.market.ACTION_OPERATE_PUSH_MSG_DISPATCH".equals(intent.getAction())){
            return;
        }

        String hostPkgName = intent.getStringExtra("HOST_PKG_NAME");
        String pkgName = intent.getStringExtra("PKG_NAME");
        String hostPackageName = MimenoLancher.fetchHostPackageName();

        // An empty host name from MimenoLancher rejects every push, because the broadcast cannot
        // then be matched to a host.
        if (TextUtils.isEmpty(hostPackageName) || !hostPackageName.equalsIgnoreCase(hostPkgName)
                || !context.getPackageName().equalsIgnoreCase(pkgName)){
            return;
        }

        // Missing extras and empty values are both rejected. The parsed bean must also carry a
        // message, because that becomes the notification text.
        if (!intent.hasExtra("pushType") || !intent.hasExtra("pushContent")){
            return;
        }

        String type = intent.getStringExtra("pushType");
        String content = intent.getStringExtra("pushContent");
        DyLog.logDebug(logTag, "推送-type="+type+">>>content="+content);
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(content)){
            return;
        }

        PushContentBean contentBean = JsonHelper.getInstance().fromJsonClass(content, PushContentBean.class);
        if (contentBean == null || TextUtils.isEmpty(contentBean.message)){
            return;
        }

        // Types are compared as strings, so "2" matches but "02" falls to the default case and no
        // service is started.
        switch (type){
            case "2":
                DyLog.logDebug(logTag, "启动红包RedEnvelopeNotificationService");
                Intent redEnvelopeIntent = new Intent(context, RedEnvelopeNotificationService.class);
                startNotificationService(context, redEnvelopeIntent, contentBean);
                break;
            case "5":
                DyLog.logDebug(logTag, "启动消息MessageNotificationService");
                Intent msgIntent = new Intent(context, MessageNotificationService.class);
                startNotificationService(context, msgIntent, contentBean);
                break;
            case "6":
                DyLog.logDebug(logTag, "启动圈子CircleNotificationService");
                Intent circleIntent = new Intent(context, CircleNotificationService.class);
                startNotificationService(context, circleIntent, contentBean);
                break;
            case "7":
                DyLog.logDebug(logTag, "启动平台PlatformNotificationService");
                Intent platformIntent = new Intent(context, PlatformNotificationService.class);
                startNotificationService(context, platformIntent, contentBean);
                break;
            default:
                DyLog.logDebug(logTag, "not found NotificationService");
                break;
        }
    }

    /**
     * Copies the bean into extras under notification_* keys. The number and protocol extras are
     * left out when empty, so the receiving services must handle their absence. The id is read and
     * then incremented: the first call uses 5 and leaves 6 for the next.
     */
    private void startNotificationService(Context context, Intent intent, PushContentBean bean){
        intent.putExtra("notification_id", notificationId++);
        intent.putExtra("notification_content", bean.message);
        intent.putExtra("notification_type", bean.type);
        if (!TextUtils.isEmpty(bean.messageNum)){
            intent.putExtra("notification_number", bean.messageNum);
        }
        if (!TextUtils.isEmpty(bean.protocol)){
            intent.putExtra("notification_protocol", bean.protocol);
        }
        context.startService(intent);

    }
}
