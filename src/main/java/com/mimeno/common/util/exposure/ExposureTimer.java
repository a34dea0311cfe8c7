/*
 * Tracks views that must stay scheduled until an end time, sharing one CountDownTimer and one tick
 * interval across all pending views. schedule stores an item under the view's hash key. If less
 * than one interval remains, it reports the item exposed at once. Otherwise it starts a new
 * countdown only when the new end is later than the last one scheduled. Each tick rechecks every
 * pending item, sending progress or exposure and dropping exposed items. onFinish reports all
 * remaining items exposed and clears the map.
 */
package com.mimeno.common.util.exposure;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ExposureTimer {

    private final long interval;
    /**
     * Keyed by ViewKey.getKey(); scheduling the same view again replaces its item. Null before the
     * first stored item and after clearPending.
     */
    private SparseArray<ExposureItem> pending;
    private CountDownTimer tickTimer;
    /**
     * End time of the last countdown started; it is only raised, in schedule.
     */
    private long scheduledEnd;

    ExposureTimer(long interval) {
        this.interval = interval;
    }

    protected void schedule(View view,
                            long triggerTime,
                            ExposureCallback callback) {
        ViewKey viewKey = new ViewKey(view);
        // Adds interval minus 1: a trigger of 11,000 with interval 500 gives 11,499. handleItem
        // counts it exposed once 499 or less remain, so from 11,000.
        long endTime = endTimeFor(triggerTime);
        ExposureItem item = new ExposureItem(viewKey, endTime, callback);
        ensurePending();
        long now = now();
        /* Submit the item to clear the queue */
        int id = viewKey.getKey();
        // An item already due is reported now and not stored; removing its id also drops an older
        // item for the same view.
        if (handleItem(item, now)) {
            pending.remove(id);
            return;
        }
        pending.append(id, item);
        long countDownTime = endTime - now;
        // No new timer is started when the end is not in the future or when a countdown was
        // already started for an equal or later end. Items pending on such a countdown are checked
        // on its ticks.
        if (countDownTime <= 0 || endTime <= scheduledEnd) {
            return;
        }
        scheduledEnd = endTime;
        cancelTimer();
        // Runs until this item's end; items with earlier ends are handled on the ticks as they
        // come due.
        tickTimer = new CountDownTimer(countDownTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                dispatchTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                notifyAllExposed();
            }
        };
        tickTimer.start();
    }

    private void ensurePending() {
        if (pending == null) {
            pending = new SparseArray<>();
        }
    }

    private long endTimeFor(long triggerTime) {
        // extends the trigger time by one interval minus one millisecond
        return (triggerTime + interval - 1);
    }

    /**
     * Finished items are collected first and removed after the loop, because removing from the
     * SparseArray while indexing it by position would skip entries.
     */
    private void dispatchTick(long millisUntilFinished) {
        if (pending == null) {
            return;
        }
        List<ExposureItem> cancels = new ArrayList<>();
        long now = now();
        for (int i = 0; i < pending.size(); i++) {
            ExposureItem item = pending.valueAt(i);
            if (handleItem(item, now)) {
                cancels.add(item);
            }
        }
        if (cancels.isEmpty()) {
            return;
        }
        for (ExposureItem item : cancels) {
            int id = item.viewKey.getKey();
            pending.remove(id);
        }
    }

    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Handles an exposure item.
     * @param item The item to handle.
     * @param now Current system's elapsed realtime.
     * @return true if the item is finished; false to wait for the next dispatch.
     */
    private boolean handleItem(ExposureItem item, long now) {
        long exposureTime = item.endTime;
        // Waits while at least one interval remains: interval 500, end 11,499 and now 10,998
        // leave 501, so only progress is reported.
        if (exposureTime > now && (exposureTime - now) >= interval) {
            /* Not exposed yet */
            notifyProgress(item, now);
            return false;
        }
        notifyExposed(item);
        return true;
    }

    /**
     * Sends progress only while the view is still referenced and a callback exists. The value
     * counts down to the stored end, which includes the added interval minus one.
     */
    private void notifyProgress(ExposureItem item, long now) {
        long exposureTime = item.endTime;
        ExposureCallback callback = item.callback;
        View view = item.viewKey.getView();
        if (exposureTime > now
                && view != null
                && callback != null)
            callback.onProgress(view, exposureTime - now);
    }

    /**
     * A view already collected gets no callback, but handleItem still counts its item as finished.
     */
    private void notifyExposed(ExposureItem item) {
        View view = item.viewKey.getView();
        ExposureCallback callback = item.callback;
        if (view != null
                && callback != null) {
            callback.onExposed(view);
        }
    }

    /**
     * Runs when the countdown ends. Every remaining item is reported exposed, whatever its own end
     * time, and the map is dropped.
     */
    private void notifyAllExposed() {
        if  (pending == null) {
            return;
        }
        for (int i =0; i < pending.size(); i++) {
            notifyExposed(pending.valueAt(i));
        }
        clearPending();
    }

    /**
     * Looks the item up by the view's current hash, so that hash must still equal the one used in
     * schedule.
     */
    protected void removeView(View view) {
        int key = new ViewKey(view).getKey();
        if (pending != null) {
            ExposureItem removed = pending.get(key);
            if (removed != null) {
                pending.remove(key);
            }
        }
    }

    /**
     * Drops all pending items and stops the countdown without calling any callback.
     */
    protected void reset() {
        clearPending();
        cancelTimer();
    }
    private void clearPending() {
        if (pending != null) {
            pending.clear();
            pending = null;
        }
    }
    private void cancelTimer() {
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
    }

    private static class ExposureItem {
        ViewKey viewKey;
        long endTime;
        ExposureCallback callback;

        public ExposureItem(ViewKey viewKey, long endTime, ExposureCallback callback) {
            this.viewKey = viewKey;
            this.endTime = endTime;
            this.callback = callback;
        }
    }

    public interface ExposureCallback {
        void onExposed(View view);
        void onProgress(View view, long millisRemaining);
    }
}
