/*
 * Process-wide singleton that fans out position and reset events to registered listeners. The
 * copy-on-write list lets a listener add or remove itself during a dispatch; each loop iterates a
 * snapshot.
 */
package com.mimeno.smallvideo.list;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分发播放状态的类
 */
public class VideoStateDispatcher {
    private List<Listener> listeners;

    private VideoStateDispatcher(){
        listeners = new CopyOnWriteArrayList<>();
    }

    private static class Holder{
        /**
         * Holder idiom: the instance is created on the first getInstance call, and JVM class
         * initialization runs that creation once.
         */
        private static VideoStateDispatcher INSTANCE = new VideoStateDispatcher();
    }

    public static VideoStateDispatcher getInstance(){
        return Holder.INSTANCE;
    }

    public void addListener(Listener listener){
        // Duplicates, judged by equals, are ignored, so each listener is called at most once per
        // dispatch.
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener){
        if(listeners.contains(listener)){
            listeners.remove(listener);
        }
    }

    /**
     * Both values pass unchanged, in order, to onPosition(videoHeight, bottomMargin).
     */
    public void dispatchPosition(int outSideHeight,int outSideBottomMargin) {
        if(listeners != null && listeners.size()>0){
            for(Listener listener: listeners){
                listener.onPosition(outSideHeight,outSideBottomMargin);
            }
        }

    }

    public void dispatchReset() {
        if(listeners != null && listeners.size()>0){
            for(Listener listener: listeners){
                listener.onReset();
            }
        }
    }

    public interface Listener{
        void onReset();
        void onPosition(int videoHeight,int bottomMargin);
    }
}
