/*
 * A single notification that a user has asked to take remote control.
 */
package com.mimeno.forward.client.socket.callback;

public interface BeControledListener {
    void onSomeOneRequestRemoteControl(String userId);
}
