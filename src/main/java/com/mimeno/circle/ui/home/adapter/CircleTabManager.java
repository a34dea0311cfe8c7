/*
 * Keeps one process-wide list of distinct CircleTabItems and tells each registered
 * CircleTabChangeListener when an item is actually added or removed. getInstance creates the
 * instance on its first call.
 */
package com.mimeno.circle.ui.home.adapter;

import com.mimeno.app.circle.entity.CircleTabItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 保存条目，增删条目时通知监听者
 */
public class CircleTabManager {

    private static CircleTabManager instance;
    private ArrayList<CircleTabItem> items = new ArrayList<>();
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener may add or remove listeners
     * during a notification.
     */
    private List<CircleTabChangeListener> listeners = new CopyOnWriteArrayList<>();

    private CircleTabManager() {
    }

    public static CircleTabManager getInstance() {
        if (instance == null) {
            instance = new CircleTabManager();
        }
        return instance;
    }

    public void addListener(CircleTabChangeListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(CircleTabChangeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void addItem(CircleTabItem item) {
        // contains uses equals, so a duplicate is ignored and no listener hears of it.
        if (!items.contains(item)) {
            items.add(item);
            for (CircleTabChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onItemAdded(item);
                }
            }
        }
    }

    public void removeItem(CircleTabItem item) {
        if (items.contains(item)) {
            items.remove(item);
            for (CircleTabChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onItemRemoved(item);
                }
            }
        }
    }

    /**
     * Clearing notifies no listener.
     */
    public void clear() {
        items.clear();
    }

    /**
     * Returns the live list, so changes made through it skip the notifications.
     */
    public ArrayList<CircleTabItem> getItems() {
        return items;
    }
}
