/*
 * Listener with two action hooks, one plain and one carrying text.
 */
package com.mimeno.app.redenvelope.callback;

public interface ActionCallback {

    void onAction();

    void onActionWithText(String text);

}
