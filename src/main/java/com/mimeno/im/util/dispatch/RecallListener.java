/*
 * Called by MessageDispatcher with the sender id of a type 5 record.
 */
package com.mimeno.im.util.dispatch;

public interface RecallListener {
    void onRecall(String userId);
}
