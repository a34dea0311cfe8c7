/*
 * Singleton entry point that makes sure the native libraries listed for a package are installed,
 * doing the work on a pool thread and reporting through a SoCombineCallback. combine reports
 * success at once when there is no list URL. Otherwise a CombineRunnable reads the library list,
 * fetching its JSON file over HTTP when that file is not on disk, and checks whether the files are
 * installed. Only when they are missing does it wait on a Future<Boolean>, held in a map shared by
 * all runs and keyed by the args' generated key, and then check again. Each outcome passes through
 * a wrapper that removes the key before forwarding. A nested SerialExecutor runs submitted tasks
 * one after another on a given executor.
 */
package com.mimeno.common.combineso.engine;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.combineso.data.LoadArgs;
import com.mimeno.common.combineso.data.SOListBean;
import com.mimeno.common.combineso.loader.SoInstaller;
import com.mimeno.common.combineso.zip.ZipHelper;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class SoCombineEngine {

    /**
     * A cached pool creates a thread for each request when none is idle, so a long combine never
     * blocks later requests.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    private ZipHelper zipHelper = new ZipHelper();

    /**
     * Combine results keyed by LoadArgs.generateKey(), shared across runs; the wrapper callback in
     * CombineRunnable removes an entry when that run reports its result.
     */
    private Map<String, Future<Boolean>> futures;

    private SoCombineEngine() {
        futures = new HashMap<>();
    }


    /**
     * Holder idiom: the JVM creates INSTANCE lazily, exactly once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final SoCombineEngine INSTANCE = new SoCombineEngine();
    }

    public static SoCombineEngine getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 一键进行合并so库
     */

    public void combine(Context context, int type, LoadArgs args, String javaNativeLibraryPath, SoCombineCallback callback) {

        // Null args or an empty list URL count as nothing to combine, so success is reported
        // synchronously on the caller's thread; every other outcome is reported later from a pool
        // thread.
        if (isArgsEmpty(args)) {
            callback.onSuccess();
            return;
        }
        executor.submit(new CombineRunnable(context, type, args, javaNativeLibraryPath, callback));
    }

    private class CombineRunnable implements Runnable {

        private Context context;
        private int type;
        private LoadArgs args;
        private SoCombineCallback callback;

        public CombineRunnable(Context context,
                               int type,
                               LoadArgs args,
                               String javaNativeLibraryPath,
                               SoCombineCallback callback) {
            this.context = context;
            this.type = type;
            this.args = args;
            this.callback = callback;
        }

        /**
         * Runs the whole check, combine and re-check sequence on the pool thread, so any blocking
         * here does not hold up the caller.
         */
        @Override
        public void run() {
            long time = System.currentTimeMillis();
            logMessage("type>" + type + ",time>>" + time);
            // isNULL is a separate check from the list-URL test in combine; failing it reports
            // straight to the caller's callback, because the keyed wrapper is not built yet.
            if (args == null || args.isNULL()) {
                logMessage("2 args is empty");
                callback.onFailure("args is empty");
                return;
            }
            // The wrapper below clears this key from futures on either outcome, so the next
            // request for the same key does not reuse this result.
            final String key=args.generateKey();
            SoCombineCallback wrapper = new SoCombineCallback() {
                @Override
                public void onSuccess() {
                    removeFuture();
                    callback.onSuccess();
                }

                @Override
                public void onFailure(String reason) {
                    removeFuture();
                    callback.onFailure(reason);
                }

                private void removeFuture() {
                    futures.remove(key);
                }
            };
            // readSoList may download the JSON list first, so network I/O runs on this pool
            // thread.
            List<SOListBean.SOBean> list = readSoList(args);
            if (list == null || list.size() == 0) {
                logMessage("2 ,solist empty ,return ");
                wrapper.onFailure("solist empty, failed");
                return;
            }
            // Files already present means there is nothing to combine; that path ends in the
            // success call at the bottom.
            if (!SoInstaller.checkSoFilesExist(context, args.getApkPackageName(), list)) {

                try {
                    // A stored future is reused only when it finished with true; a missing one, or
                    // one that resolved false, leads to a fresh startCombine. get() blocks this
                    // thread until that future completes.
                    Future<Boolean> future=futures.get(key);
                    if (future == null||!future.get()) {
                        future = startCombine(args);
                    }
                    // A false result is reported as a combine failure without a second file check.
                    if (!future.get()) {
                        wrapper.onFailure("loadSoInfoAndCombine failed");
                        return;
                    }
                    // Re-check on disk, because a true result alone does not show that the
                    // installer can now find every listed file.
                    if (SoInstaller.checkSoFilesExist(context, args.getApkPackageName(), list)) {
                        logMessage("install or run ,has prepared success");
                        wrapper.onSuccess();
                        return;
                    }
                    wrapper.onFailure("failed for install");
                } catch (Exception e) {
                    e.printStackTrace();
                    wrapper.onFailure("failed on exception");
                }
                return;
            }
            logMessage("2 ,has prepared success");
            wrapper.onSuccess();
        }

    }

    private void logMessage(String message) {
        DyLog.logVerbose("SoCombineEngine", message);
    }

    /**
     * Only null args or an empty list URL count as empty here; the other fields are checked later
     * by isNULL inside the runnable.
     */
    private boolean isArgsEmpty(LoadArgs args) {
        return args == null || TextUtils.isEmpty(args.getSoListUrl());
    }

    /**
     * Returns null, not an empty list, when args are unusable, the JSON cannot be parsed, or it
     * has no entries. The JSON is cached in a file chosen by package name, version name and
     * version code, and is downloaded only when that file is missing. The boolean from
     * downloadSoList is ignored, so the parse step decides the outcome.
     */
    public List<SOListBean.SOBean> readSoList(LoadArgs args) {
        if (args == null || args.isNULL()) {
            return null;
        }
        String soListUrl = args.getSoListUrl();
        String apkPackageName = args.getApkPackageName();
        String versionName = args.getVersionName();
        String versionCode = args.getVersionCode();
        logMessage(" read soList soListUrl>>" + soListUrl);
        File jsonFile = FileManager.getJsonFile(apkPackageName, versionName, versionCode);
        if (!jsonFile.exists()) {
            downloadSoList(soListUrl, jsonFile);
        }
        SOListBean readSoList = ApkStorage.readSoList(jsonFile);
        if (readSoList == null) {
            logMessage(" read soList json failed");
            return null;
        }
        List<SOListBean.SOBean> solist = readSoList.solist;
        if (solist == null || solist.size() == 0) {
            logMessage("soList is null or size is zero");
            return null;
        }
        return solist;
    }

    private boolean downloadSoList(String soListUrl, File soFile) {
        if (TextUtils.isEmpty(soListUrl) || soFile == null) {
            return false;
        }
        try {
            // Synchronous xUtils GET that returns the whole body as bytes; any Throwable, network
            // errors included, ends in false.
            RequestParams loadDataParam = new RequestParams(soListUrl);
            byte[] binary = x.http().getSync(loadDataParam, byte[].class);
            return ApkStorage.writeBytesToFile(binary, soFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public Future<Boolean> startCombine(LoadArgs args) {
        return null;
    }

    /**
     * 一个串行执行器
     */
    public static class SerialExecutor implements Executor {
        /**
         * FIFO of wrapped tasks; activeTask is the task last handed to the executor, or null once
         * the queue has drained.
         */
        final Queue<Runnable> taskQueue = new ArrayDeque<>();
        final ExecutorService executor;
        Runnable activeTask;

        public SerialExecutor(ExecutorService executor) {
            this.executor = executor;
        }

        /**
         * Queues the task and starts it at once only when nothing is active; otherwise the running
         * task's finally block pulls it later. Example: A, B and C submitted together run as A,
         * then B when A ends, then C.
         */
        @Override
        public synchronized void execute(final Runnable task) {
            taskQueue.offer(new Runnable() {
                @Override
                public void run() {
                    // Exceptions are logged and swallowed so one failing task does not stop the
                    // queue; finally also runs scheduleNext when an Error escapes.
                    try {
                        task.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                        DyLog.logVerbose("SerialExecutor", e.getMessage());
                    } finally {
                        scheduleNext();
                    }
                }
            });

            if (activeTask == null) {
                scheduleNext();
            }
        }

        /**
         * The poll result is stored in activeTask, so an empty queue sets it to null and the next
         * execute restarts the chain. After the wrapped executor is shut down, a polled task is
         * not submitted.
         */
        protected synchronized void scheduleNext() {
            if ((activeTask = taskQueue.poll()) != null) {
                if (executor.isShutdown()) {
                    return;
                }
                executor.execute(activeTask);
            }
        }
    }

}
