/*
 * Singleton that pre-inflates views per activity and hands them out by layout resource.
 * registerPool records a ViewPool under its activity, attaches a destroy callback through a
 * headless fragment and queues an InflateTask on the executor. The task fills the activity's
 * layout-to-views map, which obtainView drains, inflating on the spot when nothing is cached. On
 * destroy, that activity's pools and cached views are cleared and dropped. Both maps are
 * concurrent because the executor thread writes them while callers read them.
 */
package com.mimeno.app.market.util.viewpool;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.mimeno.app.market.util.DyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ViewPoolManager {
    /**
     * Pools per activity; the presence of a key also tells InflateTask that the activity has not
     * been destroyed yet.
     */
    private static Map<Activity, CopyOnWriteArrayList<ViewPool>> poolsByActivity = new ConcurrentHashMap<>();

    /**
     * One worker thread, shared with PreInflater, so all inflation tasks run one after another in
     * submission order.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Cached views per activity, keyed by layout resource id.
     */
    private static Map<Activity, Map<Integer, CopyOnWriteArrayList<View>>> viewsByActivity = new ConcurrentHashMap<>();

    private ViewPoolManager() {
    }

    public static ViewPoolManager getInstance(){
        return SingletonHolder.INSTANCE;
    }
    /**
     * Picks the support or platform fragment flavour; the callback then has the activity's current
     * state replayed at once.
     */
    void attach(Activity activity, LifecycleCallback callback) {
        // A null activity only prints a stack trace here; the exception is caught, not thrown.
        if (activity == null) {
            try {
                throw new IllegalArgumentException("context is null");
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        if (activity instanceof FragmentActivity) {
            attachSupportFragment((FragmentActivity) activity, callback);
        } else {
            attachPlatformFragment(activity, callback);
        }
    }

    /**
     * 注册activity生命周期回调、回收
     */
    private void registerCleanup(final Activity activity) {
        // Each call adds a new callback, so several pools for one activity run this cleanup
        // several times; runs after the first find nothing left to clear.
        attach(activity, new LifecycleCallback() {
            @Override
            public void onDestroy() {
                DyLog.logDebug("ViewPoolManager","autoClean onDestory");
                if (poolsByActivity != null && !poolsByActivity.isEmpty()){
                    CopyOnWriteArrayList<ViewPool> viewPools = poolsByActivity.get(activity);
                    if (viewPools != null){
                        viewPools.clear();
                    }
                   // Removing the key also makes an InflateTask still queued for this activity
                   // skip its work.
                   poolsByActivity.remove(activity);
                }

                //删除相关的缓存
                if (viewsByActivity != null && !viewsByActivity.isEmpty()){
                    Map<Integer, CopyOnWriteArrayList<View>> map = viewsByActivity.get(activity);
                    if (map != null && !map.isEmpty()){
                        for (Map.Entry<Integer, CopyOnWriteArrayList<View>> entry : map.entrySet()) {
                            CopyOnWriteArrayList<View> viewLists = entry.getValue();
                            if (viewLists != null){
                                viewLists.clear();
                            }
                        }
                        map.clear();
                    }
                 viewsByActivity.remove(activity);
                }

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }
        });
    }

    //V4版本的实现
    private void attachSupportFragment(FragmentActivity activity, LifecycleCallback callback) {
        android.support.v4.app.FragmentManager manager = activity.getSupportFragmentManager();
        // A fixed tag is used, so every callback for one activity lands in the same fragment and
        // dispatcher.
        SupportViewPoolManagerFragment fragment = (SupportViewPoolManagerFragment) manager.findFragmentByTag("com.eklir.viewpool");
        if (fragment == null) {
            fragment = new SupportViewPoolManagerFragment();
            // commitAllowingStateLoss lets this run after the activity has saved its state without
            // an IllegalStateException.
            manager.beginTransaction().add(fragment, "com.eklir.viewpool").commitAllowingStateLoss();
        }
        fragment.getDispatcher().addCallback(callback);
    }
    //常规版本的实现
    private void attachPlatformFragment(Activity activity, LifecycleCallback callback) {
        android.app.FragmentManager manager = activity.getFragmentManager();
        ViewPoolManagerFragment fragment = (ViewPoolManagerFragment) manager.findFragmentByTag("com.eklir.viewpool");
        if (fragment == null) {
            fragment = new ViewPoolManagerFragment();
            manager.beginTransaction().add(fragment, "com.eklir.viewpool").commitAllowingStateLoss();
        }
        fragment.getDispatcher().addCallback(callback);
    }
    public Executor getExecutor() {
        return executor;
    }
    /**
     * Registering the same pool twice keeps a single list entry but still queues another
     * inflation, adding its views again.
     */
    public void registerPool(ViewPool pool) {
        Activity activity = pool.activity;
        CopyOnWriteArrayList<ViewPool> viewPools = poolsByActivity.get(activity);
        if (viewPools == null) {
            viewPools = new CopyOnWriteArrayList<>();
            poolsByActivity.put(activity, viewPools);
        }
        if (!viewPools.contains(pool)) {
            viewPools.add(pool);
        }
        //注册销毁监听
        registerCleanup(pool.activity);

        //预创新  view...
        preInflate(pool);


    }

    private void preInflate(ViewPool pool) {
        getExecutor().execute(new InflateTask(pool));
    }

    /**
     * A cache hit takes the oldest view for that activity and layout; a miss inflates without a
     * parent on the calling thread. A given provider replaces any params the view already has,
     * including those set during pre-inflation.
     */
    public View obtainView(Activity activity, @LayoutRes int layoutRes, LayoutParamsProvider provider) {
        View contentView = null;
        if (!viewsByActivity.isEmpty()){
            Map<Integer, CopyOnWriteArrayList<View>> activityViews = viewsByActivity.get(activity);
            if (activityViews != null && !activityViews.isEmpty()){
                CopyOnWriteArrayList<View> viewArrayList = activityViews.get(layoutRes);

                if (viewArrayList != null && !viewArrayList.isEmpty()){
                    contentView = viewArrayList.get(0);
                    viewArrayList.remove(contentView);
                    DyLog.logDebug("ViewPoolManager","hit cache");
                }
            }
        }
        if (contentView == null) {
            DyLog.logDebug("ViewPoolManager","hit inflate");
            contentView = LayoutInflater.from(activity).inflate(layoutRes, null);
        }
        if (provider != null) {

            contentView.setLayoutParams(provider.createLayoutParams(contentView));

        }
        return contentView;
    }
    /**
     * Lazy holder: INSTANCE is created when getInstance first loads this class, and class loading
     * ensures there is only one.
     */
    private static class SingletonHolder {
        private static final ViewPoolManager INSTANCE = new ViewPoolManager();
    }
    private class InflateTask implements Runnable {
        ViewPool pool;

        public InflateTask(ViewPool pool) {
            this.pool = pool;
        }

        @Override
        public void run() {
            Activity activity = pool.activity;
            List<ViewPoolEntry> entries = pool.entries;
            // There is nothing to do, or the activity was destroyed before this task ran; either
            // way the listener is still told the work is complete.
            if (activity == null || entries == null || entries.isEmpty() || !poolsByActivity.containsKey(activity)) {
                pool.notifyComplete();
                return;
            }
            Map<Integer, CopyOnWriteArrayList<View>> userMap = viewsByActivity.get(activity);
            if (userMap == null) {
                userMap = new ConcurrentHashMap<>();
                viewsByActivity.put(activity, userMap);
                // Re-checks after inserting: if cleanup removed the activity meanwhile, the new
                // map is dropped from the shared map, though this run still fills it locally.
                if (!poolsByActivity.containsKey(activity)) {
                    viewsByActivity.remove(activity);
                }
            }
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (ViewPoolEntry entry : entries) {
                CopyOnWriteArrayList<View> views = userMap.get(entry.layoutRes);
                if (views == null) {
                    views = new CopyOnWriteArrayList<>();
                    // Views accumulate per layout, so entries or pools with the same layout add to
                    // one list: counts 3 and 2 for one layout give five cached views.
                    userMap.put(entry.layoutRes, views);
                }
                LayoutParamsProvider provider = entry.provider;
                for (int i = 0; i < entry.count; i++) {
                    View createdView = inflater.inflate(entry.layoutRes, null, false);
                    if (provider != null) {
                        createdView.setLayoutParams(provider.createLayoutParams(createdView));
                    }

                    views.add(createdView);
                }

            }
            // Completion is reported on the executor thread, not posted to another thread.
            pool.notifyComplete();
        }
    }
}
