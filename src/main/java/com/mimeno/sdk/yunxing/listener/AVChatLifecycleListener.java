package com.mimeno.sdk.yunxing.listener;

import android.content.Context;

/**
 * What the app tells the call module (AVChatGlobals.setListener): the activity a call
 * notification opens, the notification's small icon, and what to do when the account is kicked
 * out or its login becomes invalid during a call.
 */
public abstract class AVChatLifecycleListener {

    /** Class name of the activity that a tap on a call notification opens. */
    public String entranceActivityName;

    /** Small icon of the call notifications. */
    public int notificationSmallIconId;

    /**
     * The login ended and the SDK will not log in again by itself (kicked out, or the token is no
     * longer valid). The call screens stop the call before this is called.
     */
    public void onKickOut(Context context) {
    }
}
