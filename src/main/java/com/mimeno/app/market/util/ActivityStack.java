package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first, as BaseActivity adds and removes them.
 */
public class ActivityStack {

    private static final String MAIN_ACTIVITY = "MainTabActivity";

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void add(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized boolean isEmpty() {
        return activities.isEmpty();
    }

    /** The newest activity, null when none is open. */
    public static synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** Whether an activity of the given simple class name is open. */
    public static synchronized boolean contains(String simpleName) {
        for (Activity a : activities) {
            if (a.getClass().getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open activity but those of the given class. */
    public static synchronized void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() != cls) {
                finish(a);
            }
        }
    }

    /** Finishes the given activity. */
    public static synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            finish(activity);
        }
    }

    public static synchronized void finishAll() {
        for (Activity a : new ArrayList<>(activities)) {
            finish(a);
        }
    }

    /** Finishes every activity but the main tabs. */
    public static synchronized void finishAllExceptMain() {
        for (Activity a : new ArrayList<>(activities)) {
            if (!MAIN_ACTIVITY.equals(a.getClass().getSimpleName())) {
                finish(a);
            }
        }
    }

    /** Finishes every activity above the oldest one. */
    public static synchronized void clearTop() {
        for (int i = activities.size() - 1; i > 0; i--) {
            finish(activities.get(i));
        }
    }

    /** Forgets the open activities without finishing them. */
    public static synchronized void clearStack() {
        activities.clear();
    }

    /** Brings the activity of the given class to the front, or starts it. */
    public static void openClass(Class<? extends Activity> cls) {
        Activity top = getTopActivity();
        Context context = top != null ? top : ContextHolder.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void initStatusBar(Activity activity) {
        StatusBarUtil.initStatusBar(activity);
    }

    private static void finish(Activity a) {
        activities.remove(a);
        if (!a.isFinishing()) {
            a.finish();
        }
    }
}
