/*
 * Called by MessageDispatcher with the sender id of a type 4 record.
 */
package com.mimeno.im.util.dispatch;

public interface ReplyListener {
    void onReply(String userId);
}
