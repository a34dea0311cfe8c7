/*
 * A callback with two methods for dialogs that offer a first and a second action.
 */
package com.mimeno.common.dialog;

public interface DialogActionListener {
    void onFirstAction();
    void onSecondAction();
}
