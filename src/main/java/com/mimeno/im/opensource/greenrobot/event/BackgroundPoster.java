/*
 * Runs posted events through a single task on the bus's executor service, one event after another.
 * enqueue adds a pending post and schedules the task only when none is active; run takes posts,
 * waiting up to a second for new ones, and clears the running flag before it exits.
 */
package com.mimeno.im.opensource.greenrobot.event;

import com.mimeno.app.market.util.DyLog;

final class BackgroundPoster implements Runnable {

    private final PendingPostQueue queue;
    private final EventBus eventBus;

    /**
     * Set only while holding this object's lock, so at most one task drains the queue at a time.
     */
    private volatile boolean executorRunning;

    BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!executorRunning) {
                executorRunning = true;
                eventBus.getExecutorService().execute(this);
            }
        }
    }

    public void run() {
        try {
            try {
                while (true) {
                    PendingPost pendingPost = queue.poll(1000);
                    if (pendingPost == null) {
                        // Polling again under the lock that enqueue uses means a post added after
                        // the timed poll is either taken here or finds the flag cleared and
                        // schedules a new task.
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                executorRunning = false;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                DyLog.logErrorWith("Event", Thread.currentThread().getName() + " was interruppted", e);
                Thread.currentThread().interrupt();
            }
        } finally {
            executorRunning = false;
        }
    }

}
