/*
 * Stand-in for the AigeStudio multi-thread downloader (cn.aigestudio.downloader, not served on
 * Maven Central), with the members DownloadManagerImpl calls. Each task downloads over HTTP on a
 * worker thread into dir/name, resuming with a Range request from the bytes already on disk; tasks
 * can be stopped, resumed and cancelled, one by one or all together.
 */
package cn.aigestudio.downloader.bizs;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.aigestudio.downloader.interfaces.IDListener;

public class DLManager {

    private static volatile DLManager instance;

    /** Tasks not finished yet: running, stopped or held back while downloads are disabled. */
    private final ConcurrentHashMap<String, DLInfo> tasks = new ConcurrentHashMap<>();
    /** Tasks handed to a worker (on the network, or waiting for a free worker). */
    private final ConcurrentHashMap<String, DLInfo> running = new ConcurrentHashMap<>();
    /** Tasks handed to a worker that has not begun them yet. */
    private final ConcurrentHashMap<String, DLInfo> queued = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, DLInfo> completed = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(3);

    private DLManager() {
    }

    public static DLManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DLManager.class) {
                if (instance == null) {
                    instance = new DLManager();
                }
            }
        }
        return instance;
    }

    /** Starts url into dir/name from the first byte. */
    public void dlStart(String url, String dir, String name, IDListener listener) {
        dlStart(url, dir, name, false, listener);
    }

    /** Starts url into dir/name; with resumeFromFile the bytes already in the file are kept. */
    public void dlStart(String url, String dir, String name, boolean resumeFromFile, IDListener listener) {
        DLInfo info = new DLInfo(url, dir, name, listener);
        if (!resumeFromFile) {
            info.file().delete();
        }
        completed.remove(url);
        DLInfo old = tasks.put(url, info);
        if (old != null) {
            old.stopped = true;
        }
        submit(info);
    }

    public void dlStop(String url) {
        DLInfo info = tasks.get(url);
        if (info != null) {
            info.stopped = true;
        }
    }

    public void dlResume(String url) {
        DLInfo info = tasks.get(url);
        if (info != null && !running.containsKey(url)) {
            info.stopped = false;
            submit(info);
        }
    }

    public void dlCancel(String url) {
        DLInfo info = tasks.remove(url);
        if (info != null) {
            info.stopped = true;
            info.file().delete();
        }
        completed.remove(url);
    }

    public boolean isDownloaded(String url) {
        DLInfo info = completed.get(url);
        return info != null && info.file().exists();
    }

    public DLInfo getCompletedInfo(String url) {
        return completed.get(url);
    }

    public boolean isRunning(String url) {
        return running.containsKey(url);
    }

    public DLInfo getDLInfo(String url) {
        return tasks.get(url);
    }

    /** false stops every running task (they stay in the task list); true starts every stopped one. */
    public void setDownloadEnabled(boolean enabled) {
        for (DLInfo info : tasks.values()) {
            if (enabled) {
                if (!running.containsKey(info.baseUrl)) {
                    info.stopped = false;
                    submit(info);
                }
            } else {
                info.stopped = true;
            }
        }
    }

    /** The tasks not finished yet, by URL. */
    public ConcurrentHashMap<String, DLInfo> getUnfinishedTasks() {
        return new ConcurrentHashMap<>(tasks);
    }

    /** Puts tasks taken from getUnfinishedTasks back; setDownloadEnabled(true) starts them. */
    public void restoreTasks(Map<String, DLInfo> restored) {
        for (Map.Entry<String, DLInfo> e : restored.entrySet()) {
            tasks.putIfAbsent(e.getKey(), e.getValue());
        }
    }

    public boolean hasRunningTasks() {
        return !running.isEmpty();
    }

    public boolean isWaiting(String url) {
        return queued.containsKey(url);
    }

    private void submit(final DLInfo info) {
        if (running.putIfAbsent(info.baseUrl, info) != null) {
            return;
        }
        queued.put(info.baseUrl, info);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                queued.remove(info.baseUrl, info);
                try {
                    download(info);
                } finally {
                    running.remove(info.baseUrl, info);
                }
            }
        });
    }

    private void download(DLInfo info) {
        IDListener listener = info.listener;
        if (listener != null) {
            listener.onPrepare();
        }
        File file = info.file();
        HttpURLConnection conn = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long start = file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(info.baseUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (start > 0) {
                conn.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = conn.getResponseCode();
            if (code == 416 && start > 0) {
                // The file on disk already holds every byte.
                finish(info, (int) start);
                return;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                fail(info, code, "HTTP " + code);
                return;
            }
            if (code == HttpURLConnection.HTTP_OK) {
                start = 0;
            }
            int length = conn.getContentLength();
            info.totalBytes = length < 0 ? -1 : (int) (start + length);
            info.currentBytes = (int) start;
            if (listener != null) {
                listener.onStart(info.fileName, conn.getURL().toString(), info.totalBytes);
            }
            byte[] buf = new byte[16 * 1024];
            long lastReport = start;
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(file, start > 0)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (info.stopped) {
                        out.flush();
                        if (listener != null) {
                            listener.onStop(info.currentBytes);
                        }
                        return;
                    }
                    out.write(buf, 0, n);
                    info.currentBytes += n;
                    if (listener != null && info.currentBytes - lastReport >= 64 * 1024) {
                        lastReport = info.currentBytes;
                        listener.onProgress(info.currentBytes);
                    }
                }
            }
            finish(info, info.currentBytes);
        } catch (IOException e) {
            fail(info, -1, String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void finish(DLInfo info, int bytes) {
        info.currentBytes = bytes;
        if (info.totalBytes <= 0) {
            info.totalBytes = bytes;
        }
        tasks.remove(info.baseUrl, info);
        completed.put(info.baseUrl, info);
        if (info.listener != null) {
            info.listener.onProgress(bytes);
            info.listener.onFinish(info.file());
        }
    }

    private void fail(DLInfo info, int status, String error) {
        // A failed task stays in the task list, so it can be resumed.
        info.stopped = true;
        if (info.listener != null) {
            info.listener.onError(status, error);
        }
    }
}
