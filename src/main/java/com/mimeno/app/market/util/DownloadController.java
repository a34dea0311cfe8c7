package com.mimeno.app.market.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.util.GameDownloadManager.DownloadListener2;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.common.download.IDownloadListener;

import java.io.File;
import java.util.List;

/**
 * Runs game package downloads on the download manager and keeps each download's record up to date
 * (status 1 started, 2 loading, 3 paused, 4 done, 0 failed): every callback is passed on to the
 * listeners registered for the download's URL, on the main thread (the downloader calls back on its
 * worker threads, and the listeners are the download buttons).
 */
public class DownloadController {

    private DownloadController() {
    }

    public static DownloadController getInstance() {
        return Holder.INSTANCE;
    }

    public void registerListener(String url, DownloadListener2 listener) {
        if (TextUtils.isEmpty(url) || listener == null) {
            return;
        }
        List<DownloadListener2> list = GameDownloadManager.getInstance().listenersOf(url);
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterListener(String url, DownloadListener2 listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GameDownloadManager.getInstance().listenersOf(url).remove(listener);
    }

    /** Drops every listener of the download at url. */
    public void removeFileDownloadListener(String url) {
        if (!TextUtils.isEmpty(url)) {
            GameDownloadManager.getInstance().removeListeners(url);
        }
    }

    public DownloadBean getLoaderBean(String packagePath) {
        return TextUtils.isEmpty(packagePath) ? null : GameDownloadManager.getInstance().loaderBeans().get(packagePath);
    }

    public void cacheLoaderBean(String packagePath, DownloadBean bean) {
        if (!TextUtils.isEmpty(packagePath) && bean != null) {
            GameDownloadManager.getInstance().loaderBeans().put(packagePath, bean);
        }
    }

    /** Keeps a listener on the download at url after the view that showed it has gone. */
    public void cacheLoaderBean(String url, DownloadListener2 listener) {
        registerListener(url, listener);
    }

    public void removeDownloaderBean(String packagePath) {
        if (!TextUtils.isEmpty(packagePath)) {
            GameDownloadManager.getInstance().loaderBeans().remove(packagePath);
        }
    }

    /** Holds every running download back, to go on with resumeDownloadTasks. */
    public void stopAllDownloadTasks() {
        DownloadManagerHolder.getInstance().init();
    }

    public void resumeDownloadTasks() {
        DownloadManagerHolder.getInstance().restoreTasks();
    }

    /** The downloaded file did not check out: delete it and set its record back to not loaded. */
    public void clearErrorData(DownloadBean record, File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
        if (record == null) {
            return;
        }
        DownloadManagerHolder.getInstance().cancel(record.getFileUrl());
        record.setFileStatus(0);
        record.setCurrentProgress(0);
        DaoFactory.createDownloadDao(BaseApplication.getInstance()).updateFile(record);
    }

    /**
     * Starts (or goes on with) the download of bean's package into bean's file path; the record is
     * stored first if it is new.
     */
    public void startDownloadApk(Context context, final DownloadBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getFileUrl()) || TextUtils.isEmpty(bean.getFilePath())) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final String url = bean.getFileUrl();
        final File target = new File(bean.getFilePath());
        final DownloadFileDao dao = DaoFactory.createDownloadDao(appContext);
        final Handler main = new Handler(Looper.getMainLooper());
        if (dao.findByUrl(url) == null) {
            dao.insertFile(bean);
        }
        DownloadManagerHolder.getInstance().initWithContext(appContext);
        DownloadManagerHolder.getInstance().preload(url, target.getParent(), target.getName(), bean.getSoFileMd5(),
                new IDownloadListener() {
                    @Override
                    public void onStart() {
                        main.post(() -> {
                            bean.setFileStatus(1);
                            dao.updateFile(bean);
                            for (DownloadListener2 l : GameDownloadManager.getInstance().listenersOf(url)) {
                                l.onStart(url);
                            }
                        });
                    }

                    @Override
                    public void onStateChange(String fileName, String realUrl, int fileLength) {
                        main.post(() -> {
                            if (fileLength > 0) {
                                bean.setFileSize(fileLength);
                                dao.updateFile(bean);
                            }
                            for (DownloadListener2 l : GameDownloadManager.getInstance().listenersOf(url)) {
                                l.onComplete(target.getAbsolutePath(), url, fileLength);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int finished) {
                        main.post(() -> {
                            bean.setFileStatus(2);
                            bean.setCurrentProgress(finished);
                            for (DownloadListener2 l : GameDownloadManager.getInstance().listenersOf(url)) {
                                l.onProgress(finished, bean.getFileSize(), url);
                            }
                        });
                    }

                    @Override
                    public void onPaused(int finished) {
                        main.post(() -> {
                            bean.setFileStatus(3);
                            bean.setCurrentProgress(finished);
                            dao.updateFile(bean);
                            for (DownloadListener2 l : GameDownloadManager.getInstance().listenersOf(url)) {
                                l.onPaused(finished, url);
                            }
                        });
                    }

                    @Override
                    public void onComplete(File file) {
                        main.post(() -> {
                            bean.setFileStatus(4);
                            bean.setFilePath(file.getAbsolutePath());
                            bean.setCurrentProgress((int) file.length());
                            dao.updateFile(bean);
                            for (DownloadListener2 l : GameDownloadManager.getInstance().listenersOf(url)) {
                                l.onFileDownloaded(file, url);
                            }
                        });
                    }

                    @Override
                    public void onError(int status, String error) {
                        main.post(() -> {
                            bean.setFileStatus(0);
                            dao.updateFile(bean);
                            for (DownloadListener2 l : GameDownloadManager.getInstance().listenersOf(url)) {
                                l.onError(status, error, url);
                            }
                        });
                    }
                });
    }

    private static class Holder {
        private static final DownloadController INSTANCE = new DownloadController();
    }
}
