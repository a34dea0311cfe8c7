/*
 * Runs a one-shot timed job that opens the red-shower page. schedule(interval) with a positive
 * interval clears jobDone. On API 23+ it may open the system battery-optimization exemption screen
 * for the host package, then enqueues a "job_redshower_tag" job, which RedEnvelopeJobCreator maps
 * back to this class. When the job runs, it finishes a RedShowerActivity at the top of the stack
 * and sets jobDone. notifyAndReschedule then notifies while the app is in the foreground and opens
 * the page through PageRouter. A non-positive interval skips the job and opens the page at once.
 */
package com.mimeno.app.redenvelope.job;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.redshower.activity.RedShowerActivity;
import com.mimeno.common.util.PageRouter;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.Random;

public class RedEnvelopeShowerJob extends Job {

    /**
     * Static, so one value is shared by every instance and caller. It is cleared by a positive
     * schedule, set by onRunJob, and left alone when schedule opens the page directly.
     */
    private static boolean jobDone = false;

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        DyLog.logDebug("job_redshower_tag","onRunJob");

        Activity activity = ActivityStack.getTopActivity();
        String className = "";
        if (activity != null) {
            className = activity.getClass().getCanonicalName();
        }
        // Matches a substring of the canonical class name. getCanonicalName is null for anonymous
        // or local classes, and TextUtils.isEmpty covers both null and empty, so those are never
        // finished.
        if (!TextUtils.isEmpty(className)&&className.contains("RedShowerActivity")) {
            DyLog.logDebug("job_redshower_tag","RedShowerActivity finish");
            activity.finish();
        }

        jobDone = true;
        notifyAndReschedule(ContextHolder.getContext());
        // SUCCESS ends this request; the linear backoff set in schedule only applies to a
        // RESCHEDULE result.
        return Result.SUCCESS;
    }

    /**
     * The interval is in milliseconds, as android-job takes it; for example, schedule(30000) asks
     * for the job about 30 s later.
     */
    public static void schedule(long interval){


        if (interval<=0){
            PageRouter.openShower(BaseApplication.getInstance().getCurrentActivity(),0L,60000);
            return;
        }

        // Cleared before enqueuing so getJobDone reads false until the job runs.
        jobDone = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查该应用是否在白名单内
            PowerManager powerManager = (PowerManager) BaseApplication.getInstance().getSystemService(Context.POWER_SERVICE);
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(MimenoLancher.fetchHostPackageName());
            DyLog.logDebug("job_redshower_tag","ignoringBatteryOptimizations :"+isIgnoring);
            // startActivity does not block, so the job is scheduled below whatever the user picks
            // on that screen.
            if (!isIgnoring) {
                @SuppressLint("BatteryLife")
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + MimenoLancher.fetchHostPackageName()));
                BaseApplication.getInstance().getCurrentActivity().startActivity(intent);
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            new JobRequest.Builder("job_redshower_tag")
                    .setExact(interval)
                    .setBackoffCriteria(1000L, JobRequest.BackoffPolicy.LINEAR)
                    .build()
                    .schedule();
        }else {
            // The window's start and end are both interval. The job needs some network connection,
            // a requirement the library enforces.
            new JobRequest.Builder("job_redshower_tag")
                    .setExecutionWindow(interval,interval)
                    .setBackoffCriteria(1000L, JobRequest.BackoffPolicy.LINEAR)
                    .setRequiredNetworkType(JobRequest.NetworkType.ANY)
                    .setRequirementsEnforced(true)
                    .setRequiresCharging(false)
                    .build()
                    .schedule();
        }
    }

    private void notifyAndReschedule(Context context){

        // Only the notification depends on the foreground check; the page is opened below in both
        // cases.
        if (BaseApplication.getInstance().isForeground()){
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    getContext(),
                    0,
                    new Intent(getContext(), RedShowerActivity.class),
                    0);

            // Channels exist only from API 26. Recreating an existing channel just updates its
            // name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel =
                        new NotificationChannel("job_redshower_tag", "红包雨活动", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription("红包雨活动");
                getContext().getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
            }

            Notification notification = new NotificationCompat.Builder(getContext(),"job_redshower_tag")
                    .setContentTitle("红包雨活动已开始")
                    .setContentText("红包雨活动已开始")
                    .setAutoCancel(true)
                    .setChannelId("job_redshower_tag")
                    .setSound(null)
                    .setSmallIcon(RedEnvelopeRes.DrawableRes.mimeno_notification_small_icon)
                    .setShowWhen(true)
                    .setLocalOnly(true)
                    .build();

            // A new random id per call keeps earlier notifications from being replaced, unless two
            // ids collide.
            NotificationManagerCompat.from(getContext()).notify(new Random().nextInt(), notification);
        }

        DyLog.logDebug("job_redshower_tag","AlarmManagerReceiver");
        PageRouter.openShower(context,5000L,60000);
    }

    public static boolean getJobDone(){
        return jobDone;
    }
}
