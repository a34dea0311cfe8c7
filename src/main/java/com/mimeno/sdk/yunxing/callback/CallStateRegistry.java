package com.mimeno.sdk.yunxing.callback;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring timeout of a call. Registering an observer starts the countdown (an incoming call rings
 * longer than an outgoing one waits); when it runs out every registered observer hears it.
 * Unregistering the last observer stops the countdown, so a call that is answered or ended does
 * not time out later.
 */
public class CallStateRegistry {

    /** How long an outgoing call waits for an answer. */
    static final long OUTGOING_TIMEOUT_MS = 45 * 1000L;
    /** How long an incoming call rings. */
    static final long INCOMING_TIMEOUT_MS = 55 * 1000L;

    private static final CallStateRegistry INSTANCE = new CallStateRegistry();

    private final List<Observer<Integer>> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            List<Observer<Integer>> copy;
            synchronized (observers) {
                copy = new ArrayList<>(observers);
            }
            for (Observer<Integer> observer : copy) {
                observer.onEvent(0);
            }
        }
    };

    public static CallStateRegistry getInstance() {
        return INSTANCE;
    }

    public void registerObserver(Observer<Integer> observer, boolean register, boolean incoming) {
        synchronized (observers) {
            if (register) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, incoming ? INCOMING_TIMEOUT_MS : OUTGOING_TIMEOUT_MS);
            } else {
                observers.remove(observer);
                if (observers.isEmpty()) {
                    handler.removeCallbacks(timeoutTask);
                }
            }
        }
    }
}
