package com.zalrivel.pay.sdk.app.common.async.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a queue's tasks in order on a background thread.
 */
public class TaskExecutor {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public void submit(final TaskQueue queue) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AbstractTask task;
                while ((task = queue.poll()) != null) {
                    try {
                        task.execute();
                    } finally {
                        task.onFinish();
                    }
                }
            }
        });
    }
}
