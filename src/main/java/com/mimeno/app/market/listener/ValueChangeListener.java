/*
 * Callback for an int value change that receives both the previous and the new value.
 */
package com.mimeno.app.market.listener;

public interface ValueChangeListener {
    void onValueChanged(int oldValue, int newValue);
}
