package com.mimeno.common.library.threadpool;

import android.util.SparseArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用共用的线程池：ThreadPool.getInstance() 是默认池，ThreadPool.select(id) 按编号取一个
 * 单独的池（同一编号总是同一个池），build 之后的新线程带上 setName 给的名字
 */
public final class ThreadPoolHolder {

    private ThreadPoolHolder() {
    }

    public static final class ThreadPool {
        /** The id of the default pool that getInstance() returns. */
        private static final int DEFAULT_ID = 0;
        private static final SparseArray<ThreadPool> pools = new SparseArray<>();

        private final ExecutorService executor;
        private volatile String name;

        private ThreadPool(int id) {
            name = "ThreadPool-" + id;
            final AtomicInteger count = new AtomicInteger();
            executor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }

        public static ThreadPool getInstance() {
            return poolOf(DEFAULT_ID);
        }

        public static Builder select(int id) {
            return new Builder(poolOf(id));
        }

        private static synchronized ThreadPool poolOf(int id) {
            ThreadPool pool = pools.get(id);
            if (pool == null) {
                pool = new ThreadPool(id);
                pools.put(id, pool);
            }
            return pool;
        }

        public ExecutorService getExecutor() {
            return executor;
        }
    }

    public static final class Builder {
        private final ThreadPool pool;
        private String name;

        private Builder(ThreadPool pool) {
            this.pool = pool;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public ExecutorService build() {
            if (name != null) {
                pool.name = name;
            }
            return pool.executor;
        }
    }
}
