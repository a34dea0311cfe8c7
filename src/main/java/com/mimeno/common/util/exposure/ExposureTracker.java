package com.mimeno.common.util.exposure;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one timer per interval. Each view is bound to at most one timer at a time, keyed by its
 * hash code.
 */
public class ExposureTracker {

    /**
     * Both fields are created lazily with double-checked locking; volatile makes the new object
     * visible to other threads.
     */
    private volatile Map<Long, ExposureTimer> timers;
    private volatile SparseArray<ExposureTimer> timersByView; //track view;来判断view是否已经刷新

    /**
     * Create a new View exposure tracker.
     * @return A new tracker.
     */
    public static ExposureTracker create() {
        return new ExposureTracker();
    }

    /**
     * <p>Get the timer corresponding to the given interval.
     * <p>An interval corresponds to a single instance, that means, even if
     * called twice with the same interval values, the same object should be
     * returned.
     *
     * @param interval The interval value in milliseconds.
     * @param createIfNecessary Pass true to create the timer object if it does
     * not exist in cache.
     *
     * @return It can be null if <code>createIfNecessary</code> is false only.
     */
    protected ExposureTimer getTimer(long interval, boolean createIfNecessary) {
        ExposureTimer exposureTimer;
        if (!createIfNecessary) {
            // Read without the lock. This is null until something has been tracked.
            return timers != null ? timers.get(interval) : null;
        }
        if (timers == null) {
            synchronized (this) {
                if (timers == null) {
                    timers = Collections.synchronizedMap(new LinkedHashMap<Long, ExposureTimer>());
                }
            }
        }
        // Lookup and insert share one lock, so two threads asking for the same interval get the
        // same timer.
        synchronized (this) {
            exposureTimer = timers.get(interval);
            if (exposureTimer == null) {
                exposureTimer = new ExposureTimer(interval);
                timers.put(interval, exposureTimer);
            }
        }
        return exposureTimer;
    }

    public static long now() {
        return SystemClock.elapsedRealtime();
    }


    /**
     * Start tracking a view for exposable duration.
     * @param view The view is tracked.
     * @param duration The exposable duration until callback <code>onExposed()</code> is called.
     * @param interval The interval to check visibility in every tick.
     * @param callback The callback to call every <code>interval</code> milliseconds
     *                 until <code>duration</code> is reached.
     *                 Set to null if no callback is required.
     *
     * @return The tracker itself. Used to call tracking chain, e.g. {@link #track(View, long, long, ExposureTimer.ExposureCallback)}
     */
    public ExposureTracker track(View view,
                                 long duration,
                                 long interval,
                                 ExposureTimer.ExposureCallback callback) {
        ExposureTimer timer = getTimer(interval, true);
        bindView(view, timer);
        // The trigger time is absolute elapsed realtime: with now at 10,000 and a duration of
        // 1,000 it is 11,000.
        timer.schedule(view, now() + duration, callback);
        return this;
    }

    private ExposureTimer bindView(View view, ExposureTimer timer) {
        int key;
        ExposureTimer old;
        if (timersByView == null) {
            synchronized (this) {
                if (timersByView == null) {
                    timersByView = new SparseArray<>();
                }
            }
        }
        // Views with equal hash codes share one slot.
        key = new ViewKey(view).getKey();
        synchronized (this) {
            old = timersByView.get(key);
            // Tracking again with another interval moves the view off its old timer, so it is not
            // counted on both.
            if (old != timer) {
                if (old != null) {
                    old.removeView(view);
                }
                // append replaces the value when the key already exists.
                timersByView.append(key, timer);
            }
        }
        // Returns the previous timer, or null; track does not use it.
        return old;
    }

    /**
     * <p>Stop tracking of the given view. Tracking of any other view must
     * not be affected.
     *
     * @param view The view to stop tracking.
     */
    public void untrack(View view) {
        ExposureTimer timer = detachTimer(view);
        boolean allRemoved = false;
        if (timersByView != null) {
            synchronized (this) {
                allRemoved = timersByView.size() == 0;
            }
        }
        // Once no views remain, every timer is reset and dropped instead of removing just this
        // view.
        if (allRemoved) {
            // Already calling synchronized
            clearAll();
        } else if (timer != null) {
            timer.removeView(view);
        }
    }

    private ExposureTimer detachTimer(View view) {
        ExposureTimer timer = null;
        int key = new ViewKey(view).getKey();
        if (timersByView != null) {
            synchronized (this) {
                timer = timersByView.get(key);
                if (timer != null) {
                    timersByView.remove(key);
                }
            }
        }
        return timer;
    }

    /**
     * Clean all timers and removing all views from tracking.
     */
    public void clearAll() {
        if (timers != null) {
            synchronized (this) {
                // Each timer is reset before the map is cleared so its countdown stops.
                for (ExposureTimer timer : timers.values()) {
                    if (timer != null) {
                        timer.reset();
                    }
                }
                timers.clear();
            }
        }
        if (timersByView != null) {
            synchronized (this) {
                timersByView.clear();
            }
        }
    }
}
