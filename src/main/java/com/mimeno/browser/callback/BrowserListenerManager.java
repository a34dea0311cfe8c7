package com.mimeno.browser.callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the screens that wait on the in-app browser which page the user added as a service
 * (its address and title).
 */
public class BrowserListenerManager {

    public interface BrowserCallback {
        void onUrlChanged(String url, String serviceName);
    }

    private static final BrowserListenerManager INSTANCE = new BrowserListenerManager();

    private final List<BrowserCallback> listeners = new CopyOnWriteArrayList<>();

    public static BrowserListenerManager getInstance() {
        return INSTANCE;
    }

    public void addBrowserListener(BrowserCallback callback) {
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public void removeBrowserListener(BrowserCallback callback) {
        listeners.remove(callback);
    }

    public void clearBrowserListeners() {
        listeners.clear();
    }

    /** Hands the page to every listener; false when no one listens. */
    public boolean notifyUrlChanged(String url, String serviceName) {
        for (BrowserCallback callback : listeners) {
            callback.onUrlChanged(url, serviceName);
        }
        return !listeners.isEmpty();
    }
}
