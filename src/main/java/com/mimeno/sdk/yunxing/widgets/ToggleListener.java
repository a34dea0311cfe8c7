/*
 * Receives ToggleController click results, each call passed the toggled view.
 */
package com.mimeno.sdk.yunxing.widgets;

import android.view.View;

public interface ToggleListener {
    public void onToggleOn(View v);
    public void onToggleOff(View v);
    public void onToggleDisable(View v);
}
