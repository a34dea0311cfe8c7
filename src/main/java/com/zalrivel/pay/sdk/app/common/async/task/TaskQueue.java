package com.zalrivel.pay.sdk.app.common.async.task;

import java.util.LinkedList;

/**
 * Tasks run one after another in the order they were added.
 */
public class TaskQueue {
    private final LinkedList<AbstractTask> tasks = new LinkedList<AbstractTask>();

    public synchronized void addTask(AbstractTask task) {
        tasks.add(task);
    }

    synchronized AbstractTask poll() {
        return tasks.poll();
    }
}
