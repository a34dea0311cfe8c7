/*
 * Process-wide registry of event listeners: objects register a Callback2, and notifyCallbacks
 * passes an event code and a string to each registered one on the caller's thread.
 */
package com.mimeno.app.market.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {

    /**
     * Copy-on-write so a callback may add or remove listeners while notifyCallbacks iterates; the
     * loop sees the list as it was when iteration began.
     */
    private List<Callback2> listeners = new CopyOnWriteArrayList<>();

    /**
     * The holder class delays creating the instance until getInstance first runs, and JVM class
     * initialization ensures only one instance is made.
     */
    private static class SingletonHolder {
        private static CallbackRegistry INSTANCE = new CallbackRegistry();
    }

    private CallbackRegistry() {}

    public static CallbackRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Skips a callback that is already present (by equals), so registering the same object twice
     * still gives one notification per event.
     */
    public void addCallback(Callback2 callback) {
        if (listeners != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public void removeCallback(Callback2 callback) {
        if (listeners != null) {
            listeners.remove(callback);
        }
    }

    public void notifyCallbacks(int what,String data) {
        if (listeners != null) {
            for (Callback2 callback : listeners) {
                callback.onEvent(what,data);
            }
        }
    }

    public interface Callback2{
        void onEvent(int what,String data);
    }

}
