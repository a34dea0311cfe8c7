package com.mimeno.app.market.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Feeds the activities' creation and first resume to AppStartupTimer, which measures the cold
 * start.
 */
public class AppStartupHelper {

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new BaseLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppStartupTimer.getInstance().recordActivityCreateStart(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AppStartupTimer.getInstance().onActivityPrepared(activity);
            }
        });
    }
}
