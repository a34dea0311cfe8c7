package com.mimeno.app.redenvelope.ui.task.callback;

/**
 * 任务在Activity中的消息回调
 *
 */

public interface TaskBadgeListener {
    /**
     * 更新消息数量
     * @param tabId     第几个Tab
     * @param num       数量
     */
    public void updateBadge(int tabId, int num);
}
