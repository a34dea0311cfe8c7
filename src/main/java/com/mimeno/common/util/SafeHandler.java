/*
 * Wraps an Android Handler so that neither message callbacks nor posted runnables are kept alive
 * by the message queue. The inner static CallbackHandler forwards messages through a WeakReference
 * to the callback, and the strong `callback` field keeps that callback reachable only as long as
 * this SafeHandler is. Each runnable given to postDelayed is held strongly by a RunnableNode in a
 * doubly linked list anchored at `runnableQueue`. The queue itself receives only a RunnableWrapper
 * holding weak references. When the wrapper runs it unlinks its node first and then runs the
 * runnable if it still exists. One shared lock guards every list change, because posting and
 * running can happen on different threads.
 */
package com.mimeno.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SafeHandler {
    /**
     * Static nested subclass, so the Looper's pending messages refer to it and never to this outer
     * object.
     */
    private final CallbackHandler handler;
    /**
     * The only strong reference to the callback, pinning it for exactly as long as this
     * SafeHandler is reachable, since CallbackHandler holds it weakly.
     */
    private final Handler.Callback callback;

    /**
     * One lock shared by the anchor and every node, so links made by postDelayed and unlinks made
     * by the looper thread never interleave.
     */
    private Lock lock  = new ReentrantLock();
    /**
     * Sentinel node with no runnable; new nodes are inserted just before it, so its `prev` is
     * always the most recent post.
     */
    @VisibleForTesting
    final RunnableNode runnableQueue = new RunnableNode(lock,null);

    public SafeHandler() {
        this.callback = null;
        // No callback reference is given, so CallbackHandler.handleMessage drops every message
        // sent through this instance.
        handler = new CallbackHandler();
    }

    public SafeHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

    private static class CallbackHandler extends Handler {
        private final WeakReference<Callback> callbackRef;

        CallbackHandler() {
            this.callbackRef = null;
        }

        CallbackHandler(WeakReference<Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }

        CallbackHandler(Looper looper, WeakReference<Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Drops the message when no callback reference exists or the callback has been
            // collected.
            if(callbackRef == null) return;
            Callback callback = callbackRef.get();
            if(callback == null) return;
            callback.handleMessage(msg);
        }
    }


    /**
     * The wrapper goes to the queue while the node holding the real runnable stays in this
     * object's list, so the runnable lives only as long as this SafeHandler does.
     */
    public final boolean postDelayed(Runnable action, long delayMillis) {
        RunnableWrapper r = wrapRunnable(action);
        return this.handler.postDelayed(r, delayMillis);
    }
    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return this.handler.sendEmptyMessageDelayed(what, delayMillis);
    }
    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    private  RunnableWrapper wrapRunnable(@NonNull Runnable runnable) {
        RunnableNode node = new RunnableNode(lock,runnable);
        runnableQueue.linkNode(node);
        return node.wrapper;
    }


    static class RunnableWrapper implements Runnable{
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<RunnableNode> nodeRef;
        RunnableWrapper(WeakReference<Runnable> runnableRef, WeakReference<RunnableNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            RunnableNode node = nodeRef.get();
            // Unlinking comes before running, so the node leaves the list even if the runnable
            // throws or was already collected.
            if(node !=null){
                node.unlink();
            }
            if(runnable ==null) return;
            runnable.run();
        }
    }

    static class RunnableNode{
        /**
         * Strong reference that keeps a queued runnable alive while the node is linked from
         * `runnableQueue`.
         */
        @NonNull
        final Runnable runnable;
        @NonNull
        Lock lock;
        @Nullable
        RunnableNode prev;
        @Nullable
        RunnableNode next;

        @NonNull
        final RunnableWrapper wrapper;
        public RunnableNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // Both references in the wrapper are weak, so the pending message alone cannot keep
            // the node or the runnable alive.
            this.wrapper = new RunnableWrapper(new WeakReference<>(runnable),new WeakReference<>(this));

        }
        /**
         * Splices the neighbours together and clears this node's links. A second call finds both
         * links null and changes nothing.
         */
        public RunnableWrapper unlink() {
            this.lock.lock();
            try {
                if(this.next!=null)
                    this.next.prev = this.prev;
                if(this.prev !=null)
                    this.prev.next = this.next;
                this.next = null;
                this.prev = null;
            }finally {
                this.lock.unlock();
            }
            return this.wrapper;
        }
        /**
         * Inserts `that` just before this node. Example: the list is A<->sentinel and B is linked;
         * A.next becomes B, B.prev A, sentinel.prev B, and B.next sentinel, giving
         * A<->B<->sentinel.
         */
        public void linkNode(@NonNull RunnableNode that){
            this.lock.lock();
            try {
                if(this.prev!=null)
                    this.prev.next = that;
                that.prev = this.prev;
                this.prev =that;
                that.next = this;
            }finally {
                this.lock.unlock();
            }
        }

    }

}
