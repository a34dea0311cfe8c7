/*
 * Keeps an in-memory, process-wide cache of chat history entries keyed by an int, and tells
 * listeners when it changes. addHistory stores an entry unless the manager is disabled or the
 * entry belongs to the table set through setTableName. It then refreshes the float ball and
 * listeners, either inline or posted to the main thread. removeHistory and clearHistory notify
 * only when something was actually removed, and getHistoryList copies the cached values into a new
 * list sorted newest first.
 */
package com.mimeno.im.util;

import android.util.SparseArray;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.common.util.MainHandler;
import com.mimeno.im.entity.ChatHistoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatHistoryManager {
    private String tableName;
    private boolean disabled = false;
    /**
     * Orders by dataTime descending: a later time sorts before an earlier one, and equal times
     * compare as 0.
     */
    private Comparator<ChatHistoryBean> timeComparator = new Comparator<ChatHistoryBean>() {
        @Override
        public int compare(ChatHistoryBean o1, ChatHistoryBean o2) {
            // 倒序排序
            return o1.dataTime == o2.dataTime ? 0 : (o1.dataTime < o2.dataTime ? 1 : -1);
        }
    };
    /**
     * SparseArray keyed by the caller's int key; putting an existing key replaces the earlier
     * entry, so one key holds at most one history.
     */
    private SparseArray<ChatHistoryBean> historyCache = new SparseArray<>();

    private ChatHistoryManager() {
    }

    private static class InstanceHolder {
        private static final ChatHistoryManager instance = new ChatHistoryManager();
    }

    public static ChatHistoryManager getInstance() {
        return InstanceHolder.instance;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * async_post true defers refreshBadge to the main thread through MainHandler; false runs it on
     * the calling thread.
     */
    public void addHistory(int key, final ChatHistoryBean history, boolean async_post) {
        // Nothing is cached while disabled, nor when the entry's tableName equals the one set by
        // setTableName; history.tableName must be non-null here or equals throws.
        if (historyCache == null || disabled) {
            return;
        } else if (history.tableName.equals(tableName)) {
            return;
        }

        historyCache.put(key, history);
        if (async_post) {
            MainHandler.postToMain(new Runnable() {
                @Override
                public void run() {
                    refreshBadge();
                }
            });
        } else {
            refreshBadge();
        }

    }

    /**
     * Does nothing while the application reports itself in the foreground; otherwise attaches the
     * float ball to the current activity and then notifies the registered listeners.
     */
    private void refreshBadge() {
        if (BaseApplication.getInstance().isForeground()) return;

        PlatformFloatBallManager.getInstance().attachToActivity(BaseApplication.getInstance().getCurrentActivity());
        ListenerRegistry.getInstance().notifyRun();
    }

    public void removeHistory(int key) {
        if (historyCache == null) {
            return;
        }

        ChatHistoryBean history = historyCache.get(key);
        if (history != null) {
            historyCache.delete(key);
            ListenerRegistry.getInstance().notifyRun();
        }
    }

    public void clearHistory() {
        if (historyCache == null) {
            return;
        }

        // Only a non-empty cache is cleared, so repeated calls notify listeners and call
        // onAppForeground at most once.
        if (historyCache.size() > 0) {
            historyCache.clear();
            ListenerRegistry.getInstance().notifyRun();
            PlatformFloatBallManager.getInstance().onAppForeground();
        }
    }

    public int getCount() {
        return historyCache != null ? historyCache.size() : 0;
    }

    /**
     * Returns a fresh list on each call, so sorting or changing it does not reorder the cache.
     */
    public List<ChatHistoryBean> getHistoryList() {
        List<ChatHistoryBean> resultList = new ArrayList<>();
        int size = historyCache.size();
        for (int i = 0; i < size; i++) {
            resultList.add(historyCache.valueAt(i));
        }

        //排序
        Collections.sort(resultList, timeComparator);

        return resultList;
    }
}
