package com.mimeno.app.market.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * Drops repeated clicks: a click within the interval of the last accepted one counts as fast.
 */
public class ClickGuard {

    /** Default interval between two accepted clicks, in milliseconds. */
    private static final long DEFAULT_INTERVAL = 500;

    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /**
     * True when the last accepted click was less than interval ms ago; otherwise the click is
     * accepted and its time kept.
     */
    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClickWithin(long interval) {
        return isFastClick(interval);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /** The listener, called only for clicks that are not fast. */
    public static View.OnClickListener wrapClickListener(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !isFastClick()) {
                    listener.onClick(v);
                }
            }
        };
    }

    public static AdapterView.OnItemClickListener wrapItemClickListener(final AdapterView.OnItemClickListener listener) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null && !isFastClick()) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        };
    }
}
