package com.mimeno.common.library.floatwindow.a;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The float windows on screen now: a float window records its view here while it shows, and
 * isAnyShowing() tells whether any does.
 */
public final class FloatWindowRegistry {

    private static final Set<View> SHOWN = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private FloatWindowRegistry() {
    }

    public static void setShowing(View floatView, boolean showing) {
        if (showing) {
            SHOWN.add(floatView);
        } else {
            SHOWN.remove(floatView);
        }
    }

    public static boolean isAnyShowing() {
        return !SHOWN.isEmpty();
    }
}
