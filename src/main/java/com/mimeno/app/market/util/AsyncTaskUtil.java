/*
 * Runs background work through AsyncTask on its shared thread pool, so tasks can run in parallel
 * instead of queuing on the serial default executor. execute only runs a Runnable on a pool
 * thread. executeWithCallback runs the callback's run() on a pool thread, then calls its onResult
 * on the UI thread once that step has finished.
 */
package com.mimeno.app.market.util;

import android.os.AsyncTask;

/**
 * 处理繁多的Async Task
 *
 */
public class AsyncTaskUtil {

    /**
     * 执行一个runnable
     */
    public static void execute(Runnable r) {
        new RunnableTask(r).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 执行一个runnable，之后回传执行结果到UI线程
     */
    public static void executeWithCallback(ResultCallback callback) {
        new CallbackTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runable with onResult callback in UI thread
     */
    public interface ResultCallback extends Runnable {
        public void onResult(Object obj);
    }

    private static class CallbackTask extends AsyncTask<Object, Integer, Object> {

        private ResultCallback callback;

        public CallbackTask(ResultCallback callback) {
            super();
            this.callback = callback;
        }

        @Override
        protected Object doInBackground(Object... params) {
            if (callback != null) {
                callback.run();
            }
            // The return value is always null, so onResult always receives null; a callback that
            // needs a result must keep it itself during run().
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    private static class RunnableTask extends AsyncTask<Object, Integer, Object> {

        private Runnable task;

        public RunnableTask(Runnable r) {
            super();
            this.task = r;
        }

        @Override
        protected Object doInBackground(Object... params) {
            if (task != null) {
                task.run();
            }
            return null;
        }
    }

}
