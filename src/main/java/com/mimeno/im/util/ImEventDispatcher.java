/*
 * Process-wide hub that relays IM events to registered listeners: refresh requests, group-created
 * events, share-dialog requests and progress values. Each notify method calls every listener of
 * its kind on the calling thread, in the order they were added. The single instance keeps strong
 * references to its listeners, so a screen stays registered until it calls the matching remove
 * method.
 */
package com.mimeno.im.util;

import com.mimeno.im.entity.ShareFriendsOrGroupsBean;
import com.mimeno.im.event.ImCreateGroupEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImEventDispatcher {

    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners while a notify loop runs. The
     * loop walks a snapshot, so a listener removed mid-loop still gets that round's call.
     */
    private List<RefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    private List<GroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private List<ProgressListener> progressListeners = new CopyOnWriteArrayList<>();

    private ImEventDispatcher() {
    }

    public static ImEventDispatcher getInstance() {
        return InstanceHolder.instance;
    }

    public void addRefreshListener(RefreshListener listener) {
        // The contains check keeps one listener from being registered twice and then called twice
        // for each event.
        if (!refreshListeners.contains(listener)) {
            refreshListeners.add(listener);
        }
    }

    public void removeRefreshListener(RefreshListener listener) {
        refreshListeners.remove(listener);
    }

    public void notifyRefresh() {
        for (RefreshListener listener : refreshListeners) {
            listener.onRefresh();
        }
    }

    public void addGroupListener(GroupListener listener) {
        if (!groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(GroupListener listener) {
        groupListeners.remove(listener);
    }

    public void notifyGroupCreated(ImCreateGroupEvent event) {
        for (GroupListener listener : groupListeners) {
            listener.onSucceed(event);
        }
    }

    public void notifyShareDialog(ShareFriendsOrGroupsBean shareFriendsOrGroupsBean) {
        // Share-dialog requests go to the same group listeners as group creation, so each
        // GroupListener has to implement both callbacks.
        for (GroupListener listener : groupListeners) {
            listener.showDialog(shareFriendsOrGroupsBean);
        }
    }

    public void notifyProgress(int total, int fileSize) {
        for (ProgressListener listener : progressListeners) {
            listener.onProgress(total, fileSize);
        }
    }

    private static class InstanceHolder {
        private static ImEventDispatcher instance = new ImEventDispatcher();
    }

    /**
     * 全局事件监听器
     */
    public interface RefreshListener {
        void onRefresh();
    }

    public interface GroupListener {
        void onSucceed(ImCreateGroupEvent bean);

        void showDialog(ShareFriendsOrGroupsBean shareFriendsOrGroupsBean);
    }

    public interface ProgressListener {
        void onProgress(int total, int fileSize);
    }
}
