/*
 * Runs tasks such as DownloadTask on one shared cached thread pool, which reuses idle threads and
 * creates new ones when all are busy.
 */
package com.mimeno.common.conversation.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtils {
    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
