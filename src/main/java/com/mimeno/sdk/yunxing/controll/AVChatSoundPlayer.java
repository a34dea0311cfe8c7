package com.mimeno.sdk.yunxing.controll;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;

import com.mimeno.sdk.yunxing.AVChatGlobals;

/**
 * The sounds of a call: the phone's ringtone for an incoming call, and call-progress tones for
 * dialling out, a busy peer, a rejection and no answer. One sound plays at a time.
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        CONNECTING,
        NO_RESPONSE,
        PEER_BUSY,
        PEER_REJECT,
        RING
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();

    private Ringtone ringtone;
    private ToneGenerator toneGenerator;

    public static AVChatSoundPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        Context context = AVChatGlobals.getContext();
        try {
            if (type == RingerTypeEnum.RING) {
                if (context == null) {
                    return;
                }
                ringtone = RingtoneManager.getRingtone(context,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                if (ringtone != null) {
                    ringtone.play();
                }
            } else {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME / 2);
                toneGenerator.startTone(toneOf(type));
            }
        } catch (RuntimeException e) {
            // no audio device: the call goes on silently
            release();
        }
    }

    public synchronized void stop() {
        try {
            if (ringtone != null) {
                ringtone.stop();
            }
            if (toneGenerator != null) {
                toneGenerator.stopTone();
            }
        } catch (RuntimeException e) {
            // already stopped
        }
        release();
    }

    private void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
        }
        toneGenerator = null;
        ringtone = null;
    }

    private static int toneOf(RingerTypeEnum type) {
        switch (type) {
            case PEER_BUSY:
                return ToneGenerator.TONE_SUP_BUSY;
            case PEER_REJECT:
            case NO_RESPONSE:
                return ToneGenerator.TONE_PROP_BEEP2;
            case CONNECTING:
            default:
                return ToneGenerator.TONE_SUP_RINGTONE;
        }
    }
}
