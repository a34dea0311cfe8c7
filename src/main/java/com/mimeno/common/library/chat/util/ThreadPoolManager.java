/*
 * Hands out one lazily built executor wrapper per tag string, so tasks submitted under the same
 * tag share one worker thread. getPool creates and caches a pool under a static lock on first use.
 * execute builds the underlying executor when needed and queues CallbackRunnable tasks on it.
 */
package com.mimeno.common.library.chat.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager {

    private static Map<String, ManagedPool> pools = new HashMap<>();
    private static final Object lock = new Object();

    public static ManagedPool getPool(String tag) {
        ManagedPool pool;
        synchronized (lock) {
            pool = pools.get(tag);
            if (pool == null) {
                // One core and one max thread with an unbounded queue means a tag's tasks run one
                // at a time in submission order; by default the 5 ms keep-alive does not apply to
                // the core thread.
                pool = new ManagedPool(1, 1, 5);
                pools.put(tag, pool);
            }
        }
        return pool;
    }

    public static class ManagedPool {
        private ThreadPoolExecutor executor;

        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        private ManagedPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        public synchronized void execute(CallbackRunnable callback) {
            if (callback == null) {
                return;
            }
            // The executor is created on the first execute and rebuilt if it has been shut down;
            // synchronized keeps two callers from building it twice.
            if (executor == null || executor.isShutdown()) {
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.AbortPolicy());
            }
            executor.execute(callback);
        }
    }
}
