package com.mimeno.app.market.util;

import com.mimeno.app.market.bean.DownloadBean;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State of the game downloads that the screens share: the download records cached by package path
 * and the listeners registered per download URL. DownloadController drives the downloads and tells
 * these listeners; the main screen clears the cache when it goes away.
 */
public class GameDownloadManager {

    /**
     * What a screen hears about one download; url is the download's resolved URL, so a listener
     * that sees several games can tell them apart.
     */
    public interface DownloadListener2 {
        void onStart(String url);

        /** Connected: the file's path, the URL and the file's length. */
        void onComplete(String filePath, String url, long fileLength);

        void onProgress(long finished, long total, String url);

        void onPaused(long finished, String url);

        void onFileDownloaded(File file, String url);

        void onError(int errorCode, String msg, String url);
    }

    /** A listener that ignores every callback; subclasses override the ones they need. */
    public static class EmptyDownloadListener implements DownloadListener2 {
        @Override
        public void onStart(String url) {
        }

        @Override
        public void onComplete(String filePath, String url, long fileLength) {
        }

        @Override
        public void onProgress(long finished, long total, String url) {
        }

        @Override
        public void onPaused(long finished, String url) {
        }

        @Override
        public void onFileDownloaded(File file, String url) {
        }

        @Override
        public void onError(int errorCode, String msg, String url) {
        }
    }

    private final Map<String, DownloadBean> loaderBeans = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, List<DownloadListener2>> listeners = new ConcurrentHashMap<>();

    private GameDownloadManager() {
    }

    public static GameDownloadManager getInstance() {
        return Holder.INSTANCE;
    }

    Map<String, DownloadBean> loaderBeans() {
        return loaderBeans;
    }

    List<DownloadListener2> listenersOf(String url) {
        List<DownloadListener2> list = listeners.get(url);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            List<DownloadListener2> old = listeners.putIfAbsent(url, list);
            if (old != null) {
                list = old;
            }
        }
        return list;
    }

    void removeListeners(String url) {
        listeners.remove(url);
    }

    /** Forgets the cached records and every listener. */
    public void clearCache() {
        loaderBeans.clear();
        listeners.clear();
    }

    private static class Holder {
        private static final GameDownloadManager INSTANCE = new GameDownloadManager();
    }
}
