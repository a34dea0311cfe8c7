/*
 * Process-wide holder for one Callback2, created on the first getInstance call through a nested
 * holder class; setCallback replaces any earlier callback, and getCallback returns null until one
 * is set.
 */
package com.mimeno.app.market.util;

public class CallbackManager {

    public interface Callback2 {
        void onCallback();
    }


    public static CallbackManager getInstance() {
        return CallbackManagerHolder.instance;
    }

    private static class CallbackManagerHolder {
        static CallbackManager instance = new CallbackManager();
    }

    private CallbackManager() {
    }

    private Callback2 callback;

    public void setCallback(Callback2 callback2) {
        callback = callback2;
    }

    public Callback2 getCallback() {
        return callback;
    }
}
