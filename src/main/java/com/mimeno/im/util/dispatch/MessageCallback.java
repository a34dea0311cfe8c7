/*
 * Receives MessageDispatcher's type 3 records through onMessage and type 2 records through
 * onMessageValue.
 */
package com.mimeno.im.util.dispatch;

public interface MessageCallback {
    void onMessage(String jsonObject);
    void onMessageValue(String userId,String value);
}
