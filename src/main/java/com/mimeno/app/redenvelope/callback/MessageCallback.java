/*
 * Listener that receives three distinct string messages, one hook each.
 */
package com.mimeno.app.redenvelope.callback;

public interface MessageCallback {

    void onFirstMessage(String msg);

    void onSecondMessage(String msg);

    void onThirdMessage(String msg);

}
