/*
 * Holds the lifecycle callbacks of one headless fragment and passes its start, stop and destroy
 * events on to each of them. It also remembers the latest state, so callbacks added later catch up
 * at once.
 */
package com.mimeno.app.market.util.viewpool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class LifecycleDispatcher {

    private final Set<LifecycleCallback> callbacks = new HashSet<>();
    private boolean started;
    private boolean destroyed;

    /**
     * A callback added late is told the current state at once: destroyed takes precedence over
     * started, and otherwise it gets onStop, even before any start has happened.
     */
    public void addCallback(LifecycleCallback callback) {
        callbacks.add(callback);
        if (destroyed) {
            callback.onDestroy();
        } else if (started) {
            callback.onStart();
        } else {
            callback.onStop();
        }
    }

    void start() {
        started = true;
        for (LifecycleCallback callback : snapshot(callbacks)) {
            callback.onStart();
        }
    }

    void stop() {
        started = false;
        for (LifecycleCallback callback : snapshot(callbacks)) {
            callback.onStop();
        }
    }

     void destroy() {
        destroyed = true;
        for (LifecycleCallback callback : snapshot(callbacks)) {
            callback.onDestroy();
        }
    }
    /**
     * Dispatch iterates over this copy, so a callback that registers another during dispatch does
     * not change the set being iterated.
     */
    public static <T> List<T> snapshot(Collection<T> collection) {
        List<T> list = new ArrayList<>(collection.size());
        for (T object : collection) {
            list.add(object);
        }
        return list;
    }

}
