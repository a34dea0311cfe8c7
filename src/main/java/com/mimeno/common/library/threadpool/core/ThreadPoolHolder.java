package com.mimeno.common.library.threadpool.core;

import com.mimeno.common.library.threadpool.ThreadPoolHolder.ThreadPool;

/**
 * The shared thread pools under the name some callers use: getInstance() is the app's default
 * pool of com.mimeno.common.library.threadpool.ThreadPoolHolder.
 */
public final class ThreadPoolHolder {

    private ThreadPoolHolder() {
    }

    public static ThreadPool getInstance() {
        return ThreadPool.getInstance();
    }
}
