/*
 * Runs an unbound service that schedules reminders and turns incoming intents into system
 * notifications or in-app prompts. Every command arrives through onStartCommand and is gated by
 * the red_push preference. The intent's extras choose between showing a notification, starting the
 * countdown and cancelling it. startCountDown hands four placeholder views to an ExposureTracker
 * with different delays. When one fires, onExposed restarts this same service with a notification
 * id, so the reminder comes back through onStartCommand and showNotification. The day-based delays
 * are fixed once in onCreate, and the tracker is cleared on a stop command and on destroy.
 */
package com.mimeno.app.redenvelope;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.circle.playback.DeepLinkUtil;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.PushBean;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.common.dialog.BackDialog;
import com.mimeno.common.entity.BackDialogBean;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.common.util.NotificationHelper;
import com.mimeno.common.util.exposure.ExposureTimer;
import com.mimeno.common.util.exposure.ExposureTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RedEnvelopeNotificationService extends Service implements ExposureTimer.ExposureCallback {
    private static final String TAG = "RedEnvelopeNotificationService";
    /**
     * Created in onCreate and never replaced, so the null checks before clearAll only matter if a
     * call lands before onCreate.
     */
    private ExposureTracker countDownHelper;
    private List<View> countDownViews;

    /**
     * Computed once in onCreate, so they count from when the service was created, not from when a
     * countdown starts.
     */
    private long secondsUntilNine, secondsUntilEleven;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        countDownHelper = ExposureTracker.create();
        countDownViews = new ArrayList<>();
        // These four views are never shown. They only serve as identity keys for the tracker, and
        // onExposed tells them apart by reference.
        for (int i = 0; i < 4; i++) {
            countDownViews.add(new View(this));
        }
        Calendar c = Calendar.getInstance();
        // Seconds left until midnight. For example, at 15:30:20 this is 9*3600 - 1800 - 20 =
        // 30580, and adding 9*3600 gives 62980, which is 09:00:00 the next day.
        long secondsUntilMidnight = (24 - c.get(Calendar.HOUR_OF_DAY)) * 3600 -
                c.get(Calendar.MINUTE) * 60 - c.get(Calendar.SECOND);

        secondsUntilNine = secondsUntilMidnight + 9 * 3600;
        secondsUntilEleven = secondsUntilMidnight + 11 * 3600;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DyLog.logDebug(TAG, "onDestroy");
        if (countDownHelper != null) {
            countDownHelper.clearAll();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        DyLog.logDebug("dev", "onStartService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Missing preference defaults to 1 (on); any other stored value makes every command below
        // a no-op.
        int isOpenRedPush = CommonPrefs.getInstance().getOrDefault("red_push", 1);
        if (isOpenRedPush == 1) {
            // The checks run in order, so if an intent has several of these extras,
            // notification_id wins. An intent with none of them is ignored.
            if (intent != null && intent.hasExtra("notification_id")) {
                DyLog.logDebug(TAG, "startNotification");
                showNotification(intent);
            } else if (intent != null && intent.hasExtra("countdowntask_time")) {
                DyLog.logDebug(TAG, "startCountDownTask");
                startCountDown(intent);
            } else if (intent != null && intent.hasExtra("countdowntask_stop")) {
                DyLog.logDebug(TAG, "cancelAllCountDownTimers");
                cancelCountDown();
            }
        }
        // The intent may be null here, for example after a sticky restart; the null checks above
        // make that a no-op.
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    private void startCountDown(Intent intent) {
        // Clears timers from an earlier start before new ones are set.
        cancelCountDown();
        long secondsUntilNow = intent.getLongExtra("countdowntask_time", 0);
        // A missing or zero time leaves all timers cleared, so it acts like a stop.
        if (secondsUntilNow == 0) {
            return;
        }
        countDownHelper.track(countDownViews.get(0), secondsUntilNow * 1000, 1000, this);
        // Fires two hours after the first; with countdowntask_time 600 the delays are 600000 ms
        // and 7800000 ms.
        countDownHelper.track(countDownViews.get(1), (secondsUntilNow + 2 * 3600) * 1000, 1000, this);
        // These two use the delays fixed in onCreate, independent of the time passed in the
        // intent.
        countDownHelper.track(countDownViews.get(2), secondsUntilNine * 1000, 1000, this);
        countDownHelper.track(countDownViews.get(3), secondsUntilEleven * 1000, 1000, this);
    }

    private void cancelCountDown() {
        if (countDownHelper != null) {
            countDownHelper.clearAll();
        }
    }

    private void showNotification(Intent intent) {
        int notificationId = intent.getIntExtra("notification_id", 0);
        int notificationType = intent.getIntExtra("notification_type", 0);

        String notificationContent = "";
        if (intent.hasExtra("notification_content")) {
            notificationContent = intent.getStringExtra("notification_content");
        }
        // May be null when the extra is absent; the empty checks below treat null and "" the same.
        String goUrl = intent.getStringExtra("notification_protocol");

        // Type 5 never posts a notification. Its content is forwarded as a warning only when an
        // activity is current and the content is non-empty.
        if (notificationType == 5) {
            if (BaseApplication.getInstance().getCurrentActivity() != null && !TextUtils.isEmpty(notificationContent)) {
                DyLog.logDebug(TAG, "notifyWelcomeDialog");
                ListenerRegistry.getInstance().notifyControlWarn(notificationContent);
            }
            return;
        }

        // With the global flag on, a system notification is built. With it off, only type 4 does
        // anything, by showing a dialog.
        if (RedEnvelopeState.getEnabled()) {
            DyLog.logDebug("dev", "NotificationService---后台id=" + notificationId);

            if (!TextUtils.isEmpty(goUrl)) {
                goUrl = DeepLinkUtil.decodeQuery(goUrl);
            }
            // When no usable URL came in, a type 302 PushBean is built. Its value is an
            // OpenPageBean picked by notificationType: 3 gives (5,0,0), 2 gives (5,1,0), and
            // anything else gives (4,0,0). The whole bean is serialized as the payload.
            if (TextUtils.isEmpty(goUrl)) {
                PushBean bean = new PushBean();
                bean.setType(302);
                if (notificationType == 3) {
                    bean.setValue(JsonHelper.getInstance().toJson(new OpenPageBean(5, 0, 0)));
                } else if (notificationType == 2) {
                    bean.setValue(JsonHelper.getInstance().toJson(new OpenPageBean(5, 1, 0)));
                } else {
                    bean.setValue(JsonHelper.getInstance().toJson(new OpenPageBean(4, 0, 0)));
                }
                goUrl = JsonHelper.getInstance().toJson(bean);
            }
            // Intent fired on tap; goUrl travels in mimeno_push_task_Info together with fixed
            // routing extras.
            Intent clickIntent = new Intent("com.mimeno.app.market.ACTION_PUSH_TO_APP");
            clickIntent.putExtra("hostpackagename", MimenoLancher.fetchHostPackageName());
            clickIntent.putExtra("apppackagename", "com.mimeno.app.market");
            clickIntent.putExtra("mimeno_push_extra", 200);
            clickIntent.putExtra("dyLaunchCountType", 105);
            clickIntent.putExtra("mimeno_push_task_Info", goUrl);

            DyLog.logDebug("dev", "发送goUrl=" + goUrl);

            if (TextUtils.isEmpty(notificationContent)) {
                // Default text by id: ids 1 and 3 share one text with unknown ids, and ids 2 and 4
                // get the other. onExposed sends 1 and 3 from views 0 and 2, and 2 and 4 from
                // views 1 and 3.
                if (notificationId == 1 || notificationId == 3) {
                    notificationContent = "红包熟啦，为免现金被偷，请及时领取。";
                } else if (notificationId == 2 || notificationId == 4) {
                    notificationContent = "您有一大波红包待领取，点击领取。";
                } else {
                    notificationContent = "红包熟啦，为免现金被偷，请及时领取。";
                }
            }

            // Logged-out users get nothing, and the built intent is dropped without any fallback.
            if (LoginUtil.isLoggedIn()) {
                NotificationHelper.showNotification(this, notificationId, notificationContent, "抢红包", notificationContent, clickIntent, true, true);
            }

        } else if (notificationType == 4) {
            BackDialogBean bean = new BackDialogBean();
            // The content is embedded as HTML with a colored font tag, so the dialog is expected
            // to render markup.
            bean.contentOne = String.format("您的<font color=\"#333333\">%s</font>红包已成熟", notificationContent);
            bean.contentThree = "为防止被偷，请尽快领取";
            bean.leftBtn = "过会儿收";
            bean.rightBtn = "立即收钱";
            Activity activity = BaseApplication.getInstance().getCurrentActivity();
            // Without a current activity the dialog is skipped silently.
            if (activity != null) {
                LinkifyUtil.showBackDialog(activity, bean, new BackDialog.BackDialogListener() {
                    @Override
                    public void onResult(int result) {
                        // Only result 1 opens the target page; any other result just closes the
                        // dialog.
                        if (result == 1) {
                            new PageNavigator().sendOpenPageBroadcast(getApplicationContext(), "com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE", new OpenPageBean(4, 0, 0));
                        }
                    }
                });
            }
        }
    }

    /**
     * Per-tick progress is ignored; only the final exposure matters here.
     */
    @Override
    public void onProgress(View v, long remainingMillis) {

    }

    @Override
    public void onExposed(View v) {
        // Routes the reminder back through onStartCommand, so the red_push preference is checked
        // again when the timer fires. A view other than the four adds no extra, and that intent is
        // then ignored.
        Intent service = new Intent(this, RedEnvelopeNotificationService.class);
        if (v == countDownViews.get(0)) {
            service.putExtra("notification_id", 1);
        } else if (v == countDownViews.get(1)) {
            service.putExtra("notification_id", 2);
        } else if (v == countDownViews.get(2)) {
            service.putExtra("notification_id", 3);
        } else if (v == countDownViews.get(3)) {
            service.putExtra("notification_id", 4);
        }
        startService(service);
    }

}
