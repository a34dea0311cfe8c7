package com.mimeno.im.opensource.greenrobot.event;

/**
 * Each event handler method has a thread mode, which determines in which thread the method is to
 * be called by EventBus.
 */
public enum ThreadMode {
    /** Subscriber will be called in the same thread is being posted */
    PostThread,

    /**
     * Subscriber will be called in Android's main thread (sometimes referred to as UI thread).
     */
    MainThread,

    /**
     * Subscriber will be called in a background thread.
     */
    BackgroundThread,

    /**
     * Subscriber will be called in a separate thread.
     */
    Async,
}
