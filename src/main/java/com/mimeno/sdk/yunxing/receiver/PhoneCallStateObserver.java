package com.mimeno.sdk.yunxing.receiver;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.mimeno.sdk.yunxing.AVChatGlobals;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the system phone: a NIM call is refused while the phone is in use, and a running
 * call ends when a phone call comes in or goes out. It listens to the telephony service once an
 * observer registers (with the context AVChatGlobals holds).
 */
public class PhoneCallStateObserver {

    public enum PhoneCallStateEnum {
        IDLE,           // 空闲
        INCOMING_CALL,  // 有来电
        DIALING_OUT,    // 呼出电话已经接通
        DIALING_IN      // 来电已接通
    }

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    private final List<Observer<Integer>> localPhoneObservers = new ArrayList<>();
    private PhoneCallStateEnum stateEnum = PhoneCallStateEnum.IDLE;
    private int phoneState = TelephonyManager.CALL_STATE_IDLE;
    private boolean listening;

    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            onPhoneStateChanged(state);
        }
    };

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    public PhoneCallStateEnum getPhoneCallState() {
        return stateEnum;
    }

    /**
     * Observers hear one event (the telephony state) when the phone rings or goes off hook.
     */
    public void observeLocalPhone(Observer<Integer> observer, boolean register) {
        synchronized (localPhoneObservers) {
            if (register) {
                if (!localPhoneObservers.contains(observer)) {
                    localPhoneObservers.add(observer);
                }
            } else {
                localPhoneObservers.remove(observer);
            }
        }
        if (register) {
            startListening();
        }
    }

    private void startListening() {
        if (listening) {
            return;
        }
        Context context = AVChatGlobals.getContext();
        if (context == null) {
            return;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return;
        }
        try {
            telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            listening = true;
        } catch (SecurityException e) {
            // without the phone-state permission the phone counts as idle
        }
    }

    void onPhoneStateChanged(int state) {
        int last = phoneState;
        phoneState = state;
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            stateEnum = PhoneCallStateEnum.IDLE;
            return;
        }
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            stateEnum = PhoneCallStateEnum.INCOMING_CALL;
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            stateEnum = last == TelephonyManager.CALL_STATE_RINGING
                    ? PhoneCallStateEnum.DIALING_IN : PhoneCallStateEnum.DIALING_OUT;
        }
        List<Observer<Integer>> copy;
        synchronized (localPhoneObservers) {
            copy = new ArrayList<>(localPhoneObservers);
        }
        for (Observer<Integer> observer : copy) {
            observer.onEvent(state);
        }
    }
}
