package com.mimeno.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a screen in front when the system closes its dialogs (the user pressed home or recent
 * apps), so a page shown as a dialog over a game can go with them. One registration per context.
 */
public final class ReceiverUtil {

    public interface Callback {
        void onReceive();
    }

    private static final Map<Context, BroadcastReceiver> RECEIVERS = new HashMap<>();

    private ReceiverUtil() {
    }

    public static void register(Context context, final Callback callback) {
        unregister(context);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                callback.onReceive();
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        RECEIVERS.put(context, receiver);
    }

    public static void unregister(Context context) {
        BroadcastReceiver receiver = RECEIVERS.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
