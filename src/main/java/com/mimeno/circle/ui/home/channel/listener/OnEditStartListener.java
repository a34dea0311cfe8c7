/*
 * Callback fired when a long press switches EditableAdapter into edit mode.
 */
package com.mimeno.circle.ui.home.channel.listener;

public interface OnEditStartListener {
    void onEditStart();
}
