/*
 * Bundles an activity, the layouts to pre-inflate for it and an optional completion listener;
 * ViewPoolManager reads these package fields when registering and inflating.
 */
package com.mimeno.app.market.util.viewpool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ViewPool {
    Activity activity;
    List<ViewPoolEntry> entries;
    InflateListener listener;

    private ViewPool(Builder builder) {
        this.activity = builder.activity;
        // Shares the builder's list instead of copying it, so entries added to the builder after
        // build also reach this pool.
        this.entries = builder.entries;
        this.listener = builder.listener;
    }

    /**
     * Calls the listener on whatever thread invokes this; ViewPoolManager does so on its executor
     * thread.
     */
    void notifyComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    public static class Builder {

        Activity activity;
        List<ViewPoolEntry> entries;
        InflateListener listener;

        public Builder(Activity activity) {
            this.entries = new ArrayList<>();
            this.activity = activity;
        }

        public Builder addEntry(ViewPoolEntry entry) {
            this.entries.add(entry);
            return this;
        }

        public Builder setListener(InflateListener listener) {
            this.listener = listener;
            return this;
        }

        public ViewPool build() {
            return new ViewPool(this);
        }
    }
}
