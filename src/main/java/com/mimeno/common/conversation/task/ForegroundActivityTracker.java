/*
 * Tracks the activity currently in the foreground and owns the task pipeline built around it. init
 * creates one TaskTrigger and an OperateTaskQueue that shares it, then registers lifecycle
 * callbacks on the Application. Incoming tasks enter through acceptTask. Popups that found no live
 * activity are parked with addPopupTask and replayed by flushSuspendTasks each time an activity
 * resumes. init must run before any task method, because taskQueue and trigger stay null until
 * then.
 */
package com.mimeno.common.conversation.task;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import com.mimeno.app.market.util.DYLogUtils;
import com.mimeno.common.conversation.floatwindow.FloatWindowManager;
import com.mimeno.common.entity.conversation.OperateTaskSC.OperateTaskData;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 跟踪当前的前台Activity
 */
public class ForegroundActivityTracker {
    private static final String TAG="";
    /**
     * Held weakly so that this process-lifetime singleton does not keep a finished activity alive;
     * it is replaced on every resume.
     */
    private WeakReference<Activity> currentActivity;
    private Context context;
    private TaskTrigger trigger;
    private OperateTaskQueue taskQueue;

    private ForegroundActivityTracker() {
    }

    public static ForegroundActivityTracker getInstance() {
        return TrackerHolder.INSTANCE;
    }

    public void init(Application context) {
        // context doubles as the "already initialised" flag, so only the first call builds
        // anything and later calls are ignored.
        if (this.context==null){
            this.context=context;
            this.trigger=new TaskTrigger(context);
            // The queue and this tracker hold the same TaskTrigger, so tasks triggered from either
            // place go through one TaskDispatcher.
            taskQueue=new OperateTaskQueue(context,trigger);
            registerLifecycleCallbacks(context);
        }
    }

    public void acceptTask(OperateTaskData task){
        taskQueue.acceptTask(task);
        DYLogUtils.logVerbose(TAG,"acceptTask");
    }

    public void removeTask(int taskId){
        taskQueue.removeTask(taskId);
    }

    public void addPopupTask(OperateTaskData task){
        taskQueue.addPopupTask(task);
    }

    public void flushSuspendTasks() {
        // This is the queue's live list, not a copy, so the clear below empties the queue's parked
        // popups. Re-dispatch reaches the screen through a main-thread handler message, so a task
        // that still finds no activity is parked again after this clear.
        List<OperateTaskData> popupTasks = taskQueue.getPopupTasks();
        if(popupTasks != null && popupTasks.size() > 0) {
            for (OperateTaskData task:popupTasks){
                trigger.triggerTask(task);
            }
            popupTasks.clear();
        }
    }

    private void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities that are started but not yet stopped. For example: A starts (1), B
            // starts (2), A stops (1). No background log is written until the count returns to 0.
            private int startedCount=0;
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                String name=activity.getClass().getSimpleName();
                DYLogUtils.logVerbose("LIFE", "onActivityStarted>>"+name);
                if(startedCount==0) {
                    DYLogUtils.logVerbose("LIFE", ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle-" + Process.myPid());
                }
                this.startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The activity is recorded first, so that the float window and the replayed popups
                // below both find it through getCurrentActivity.
                WeakReference<Activity> reference = new WeakReference<>(activity);
                currentActivity = reference;
                DYLogUtils.logVerbose("SuspendedWindow","onActivityResumed");
                FloatWindowManager.getInstance().show(reference.get());
                flushSuspendTasks();
            }

            @Override
            public void onActivityPaused(Activity activity){
                DYLogUtils.logVerbose("SuspendedWindow","onActivityPaused");
                // The window is hidden on every pause and shown again on the next resume, which
                // may be a different activity.
                FloatWindowManager.getInstance().hide();
            }
            @Override
            public void onActivityStopped(Activity activity) {
                String name=activity.getClass().getSimpleName();
                DYLogUtils.logVerbose("LIFE", "onActivityStopped>>"+name);
                this.startedCount--;
                if(this.startedCount == 0) {
                    DYLogUtils.logVerbose("LIFE",">>>>>>>>>>>>>>>>>>>切到后台  lifecycle-" + Process.myPid());
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Returns null before the first resume, or once the resumed activity has been
     * garbage-collected.
     */
    public Activity getCurrentActivity() {
        if (this.currentActivity == null) {
            return null;
        } else {
            Activity activity = this.currentActivity.get();
            return activity != null ? activity : null;
        }
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and the JVM's
     * class initialisation makes that creation thread-safe.
     */
    private static class TrackerHolder{
        static final ForegroundActivityTracker INSTANCE = new ForegroundActivityTracker();
    }
}
