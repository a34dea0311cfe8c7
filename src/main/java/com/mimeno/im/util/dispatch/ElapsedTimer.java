/*
 * Counts time from start and reports it once per second as an "HH:MM:SS" string. A java.util.Timer
 * thread builds the string from SystemClock.elapsedRealtime, which keeps running through deep
 * sleep, and posts it to TickHandler. TickHandler then calls the listener on the thread whose
 * Looper the handler was bound to. stop cancels both the task and the timer thread. A TimerTask
 * can be scheduled only once, so each instance supports a single start, and a new ElapsedTimer is
 * needed after stop.
 */
package com.mimeno.im.util.dispatch;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class ElapsedTimer {

    private DecimalFormat formatter = new DecimalFormat("00");
    private StringBuilder builder = new StringBuilder();

    private Long startTime;
    private Timer timer = new Timer();
    private TickListener callback;

    /**
     * Runs on the Timer thread. It reads handler, which is declared further down, but only when it
     * first runs, by which time construction has finished.
     */
    private TimerTask tickTask = new TimerTask() {
        @Override
        public void run() {
            if(startTime != null && callback != null) {
                String elapsed = formatElapsed(startTime);
                Message msg = handler.obtainMessage();
                msg.obj = elapsed;
                handler.sendMessage(msg);
            }
        }
    };

    /**
     * Static, and holds the owner only through a WeakReference, so queued messages don't keep the
     * ElapsedTimer alive. Ticks that arrive after it has been collected are dropped.
     */
    private static class TickHandler extends Handler{

        private WeakReference<ElapsedTimer> ownerRef;

        public TickHandler(ElapsedTimer owner){
            ownerRef = new WeakReference<ElapsedTimer>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            String elapsed = (String)msg.obj;
            ElapsedTimer owner = ownerRef.get();
            if(owner != null) {
                TickListener listener = owner.callback;
                if (listener != null)
                    listener.onTick(elapsed);
            }
        }
    }

    /**
     * Uses the no-argument Handler constructor, so the ElapsedTimer must be created on a thread
     * with a Looper, and ticks are delivered on that thread.
     */
    private TickHandler handler = new TickHandler(this);

    private String formatElapsed(long startTime){
        builder.delete(0, builder.length());

        // For 3725 seconds: hours 3725/3600 = 1, minutes (3725%3600)/60 = 2, seconds 3725%60 = 5,
        // giving "01:02:05". Hours past 99 print in full, for example "100".
        int secondsElapsed = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        String hour = formatter.format(secondsElapsed / 3600);
        String minute = formatter.format((secondsElapsed % 3600) / 60);
        String second = formatter.format(secondsElapsed % 60);

        builder.append(hour);
        builder.append(":");
        builder.append(minute);
        builder.append(":");
        builder.append(second);

        return builder.toString();
    }

    public void start(TickListener callback){
        this.callback = callback;
        startTime = SystemClock.elapsedRealtime();
        timer.scheduleAtFixedRate(tickTask, 1000, 1000);
    }

    public void stop(){
        tickTask.cancel();
        timer.cancel();
    }

    public interface TickListener{
        void onTick(String formatElapsed);
    }
}
