/*
 * Holds one process-wide static switch, true until set, read when notifications are handled.
 */
package com.mimeno.app.redenvelope;

public class RedEnvelopeState {

    private static boolean enabled = true;

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        RedEnvelopeState.enabled = enabled;
    }

}
