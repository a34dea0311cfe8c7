/*
 * Keeps static state shared by the call code: the app context, a label, the lifecycle listener and
 * a notification map. It also owns the incoming-call observer. Setting the listener is what
 * registers that observer, so no incoming call is handled before setListener runs.
 */
package com.mimeno.sdk.yunxing;

import android.app.Notification;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.mimeno.sdk.yunxing.listener.AVChatLifecycleListener;
import com.mimeno.sdk.yunxing.receiver.PhoneCallStateObserver;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

public class AVChatGlobals {

    private static final String TAG = "a";
    private static Context appContext;
    private static String label;
    /**
     * Read by AVChatProfile.launchCall, which keeps deferring the call screen while this is true.
     */
    private static boolean enabled;
    private static AVChatLifecycleListener listener;
    /**
     * Keyed by int and returned as is by getNotifications, so callers change this map directly.
     */
    private static SparseArray<Notification> notifications = new SparseArray<>();

    private static Observer<AVChatData> incomingCallObserver = new Observer<AVChatData>() {
        @Override
        public void onEvent(AVChatData avChatData) {
            Log.e("Extra", "Extra Message->" + avChatData.getExtra());
            // A call is accepted only when the phone is idle, no call is active and the SDK has no
            // current chat. Otherwise control command 9 is sent back for that chat id.
            if (
                    PhoneCallStateObserver.getInstance().getPhoneCallState() == PhoneCallStateObserver.PhoneCallStateEnum.IDLE
                            && !AVChatProfile.getInstance().isActive()
                            && AVChatManager.getInstance().getCurrentChatId() == 0
                    ) {

                // Marked active before the delayed launch, so a second call arriving meanwhile
                // takes the other branch; AVChatControlService.onDestroy clears the flag.
                AVChatProfile.getInstance().setActive(true);
                AVChatProfile.getInstance().launchCall(avChatData, avChatData.getAccount(), 0);
            } else {
                AVChatManager.getInstance().sendControlCommand(avChatData.getChatId(), (byte) 9, null);
            }
        }
    };

    public static void setListener(AVChatLifecycleListener mlistener) {
        listener = mlistener;
        // Each call registers the observer again with the SDK.
        registerIncomingObserver(true);
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getLabel() {
        return label;
    }

    public static void setLabel(String label) {
        AVChatGlobals.label = label;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static SparseArray<Notification> getNotifications() {
        return notifications;
    }

    public static AVChatLifecycleListener getListener() {
        return listener;
    }

    private static void registerIncomingObserver(boolean register) {
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, register);
    }

}
