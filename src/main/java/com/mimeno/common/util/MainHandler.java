/*
 * One Handler bound to the main looper, created eagerly when the class loads, through which any
 * thread can post work or idle callbacks to the UI thread. Because the looper is fixed at
 * construction, posted runnables run on the main thread whichever thread posts them.
 */
package com.mimeno.common.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

/**
 * 类描述：方便从子线程发任务到主线程中
 */

public class MainHandler extends Handler {
    private static MainHandler instance = new MainHandler();

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        return instance;
    }

    /**
     * 往主线程发布一个任务。
     */
    public static void postToMain(Runnable run) {
        instance.post(run);
    }

    /**
     * 往主线程发布一个任务（稍后再执行）
     */
    public static void postToMainDelayed(Runnable run, long delayMillis) {
        instance.postDelayed(run, delayMillis);
    }

    /**
     * Below API 23 this does nothing, so callers must not rely on the idle handler running there.
     */
    public static void addIdleHandler2(MessageQueue.IdleHandler queueIdleHandler) {
        if (Build.VERSION.SDK_INT >= 23) {
            instance.getLooper().getQueue().addIdleHandler(queueIdleHandler);
        }
    }

    /**
     * Below API 23 this is also a no-op, matching addIdleHandler2.
     */
    public static void removeIdleHandler2(MessageQueue.IdleHandler queueIdleHandler) {
        if (Build.VERSION.SDK_INT >= 23) {
            instance.getLooper().getQueue().removeIdleHandler(queueIdleHandler);
        }
    }
}
