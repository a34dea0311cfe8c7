/*
 * Application class that sets UI defaults once at class load, records itself as the global
 * instance in onCreate, and exposes a main-thread Handler, a weakly held current Activity, a
 * foreground flag and a separately initialised static Context. getInstance and getHandler return
 * null until onCreate has run, and getAppContext returns null until initContext is called.
 */
package com.mimeno.app.market;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.support.v7.app.AppCompatDelegate;

import com.mimeno.app.market.util.AutoLoginHelper;
import com.mimeno.browser.BrowserApp;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.smartrefresh.header.MaterialHeader;
import com.mimeno.common.library.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

public class BaseApplication extends BrowserApp {

    private static BaseApplication sInstance;

    static {
        // 开启矢量图机制
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //自定义SmartRefreshLayout的刷新Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            layout.setPrimaryColorsId(ResourceIds.color.colorPrimary);
            return new MaterialHeader(context).setColorSchemeColors(context.getResources().getColor(ResourceIds.color.colorPrimary));
        });
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    protected boolean foreground = true;
    /**
     * Held weakly so a finished Activity can be collected; getCurrentActivity then returns null.
     */
    protected WeakReference<Activity> activityRef;
    protected AutoLoginHelper updateChecker;

    private Handler mainHandler;

    public Handler getHandler() {
        return mainHandler;
    }

    public Activity getCurrentActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    public boolean isForeground() {
        return foreground;
    }

    public void checkUpdate(){
        // Nothing in this class assigns updateChecker, so checkUpdate does nothing until other
        // code sets it.
        if (updateChecker != null) {
            updateChecker.resetState();
        }
    }

    /**
     * 上下文context
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void initContext(Context context) {
        // Each call replaces the previous wrapper; a MutableContextWrapper lets its base context
        // be swapped later.
        appContext = new MutableContextWrapper(context);
    }


    @Override
    public void onCreate(){
        super.onCreate();
        sInstance = this;
        mainHandler = new Handler(getMainLooper());
    }
}
