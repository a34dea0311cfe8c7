/*
 * Called by MessageDispatcher with the sender id of a type 1 record when cpaMode is off.
 */
package com.mimeno.im.util.dispatch;

public interface TipListener {
    void onTip(String userId);
}
