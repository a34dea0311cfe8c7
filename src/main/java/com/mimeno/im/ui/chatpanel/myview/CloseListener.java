/*
 * Callback a view calls to ask to be closed, as the question card does.
 */
package com.mimeno.im.ui.chatpanel.myview;

public interface CloseListener {
    void close();
}
