package com.mimeno.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.mimeno.app.market.util.ActivityStack;

/**
 * Finds the Activity behind a Context (views and dialogs often hold a wrapper of it).
 */
public class ContextUtil {

    private static final ContextUtil INSTANCE = new ContextUtil();

    public static ContextUtil getInstance() {
        return INSTANCE;
    }

    /** The Activity the context wraps, null when it wraps none. */
    public static Activity getActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                break;
            }
            c = base;
        }
        return null;
    }

    /** The Activity behind the context, or the context itself when there is none. */
    public static Context getActivityContext(Context context) {
        Activity activity = getActivity(context);
        return activity != null ? activity : context;
    }

    /**
     * The Activity behind the context, for helpers that need an Activity (null when there is
     * none).
     */
    public static Activity getApplicationContext(Context context) {
        return getActivity(context);
    }

    public Context resolveContext(Context context) {
        return getActivityContext(context);
    }

    public Context getContext(Context context) {
        return getActivityContext(context);
    }

    /**
     * The Activity behind the context, else the newest open activity, else the context.
     */
    public Context getTopContext(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            return activity;
        }
        Activity top = ActivityStack.getTopActivity();
        return top != null ? top : context;
    }

    public Context getCurrentContext(Context context) {
        return getTopContext(context);
    }
}
